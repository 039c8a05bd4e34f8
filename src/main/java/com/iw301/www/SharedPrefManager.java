/*
 * Keeps the signed-in user's session and several temporary lists in Android SharedPreferences,
 * normally reached through getInstance. Session values live in the SHARED_PREF_NAME file and
 * temporary maps and lists in the TEMP_DATA file. The export lists live in a file named "shared
 * preferences". Maps and lists are stored as JSON text made by Gson and parsed back with a
 * TypeToken. Every write ends with apply(), which updates the in-memory values at once and saves
 * to disk in the background. Every getter reads its file again rather than relying on an earlier
 * read.
 */
package com.iw301.www;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharedPrefManager {
    /**
     * Renaming this file name or KEY_MOBILE orphans values already saved on devices, and
     * isLoggedIn then returns false for users who were signed in.
     */
    private static final String SHARED_PREF_NAME = "mysharedpref12ss";
    private static final String KEY_USER_ID = "userideeddd";
    private static final String KEY_MOBILE = "mobileaaaa";
    private static final String KEY_USER_EMAIL = "useremailaaaasdd";
    private static final String KEY_USERNAME = "usernameaaa";
    private static final String TEMP_DATA = "TEMP_DATA";
    private static final String CLUB_ID = "CLUB_ID";
    private static final String ROLE = "ROLE";
    private static final String CLUB_NAME = "CLUB_NAME";
    private static final String temp_level = "temp_level";
    private static final String temp_club = "temp_club";
    private static final String temp_comm = "temp_comm";
    private static final String temp_all_data = "temp_all_data";
    private static final String comm_list = "comm_list";
    private static final String EXPORT_NEW_LIST = "EXPORT_NEW_LIST";


    /**
     * This is static, so every instance, including ones made with the package-private constructor,
     * works through the context most recently passed to a constructor.
     */
    private static Context mCtx;
    private static SharedPrefManager mInstance;

    SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * The instance is created on the first call only, and the context given on later calls is
     * ignored. synchronized keeps two threads from both seeing null and each building an instance.
     */
    static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    //this method will store the user data in shared preferences
    void userLogin(String id, String mobile, String username, String role, String clubid, String clubname) {
        // All six values go through one editor and one apply(), so they are stored together. The
        // email key is not written here. Passing null for any value removes that key instead of
        // storing null.
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_ID, id);
        editor.putString(KEY_MOBILE, mobile);
        editor.putString(KEY_USERNAME, username);
        editor.putString(ROLE, role);
        editor.putString(CLUB_ID, clubid);
        editor.putString(CLUB_NAME, clubname);
        editor.apply();
    }

    //this method will checker whether user is already logged in or not
    boolean isLoggedIn() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Logged in means a mobile value is stored, so a login made with a null mobile counts as
        // logged out.
        return sharedPreferences.getString(KEY_MOBILE, null) != null;
    }

    //this method will logout the user
    void logout() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each removal runs through its own editor and apply(). The editor made above carries no
        // changes, so its final apply() changes nothing. Only session keys are removed; the
        // TEMP_DATA and export files keep their contents after logout.
        sharedPreferences.edit().remove(KEY_USER_ID).apply();
        sharedPreferences.edit().remove(KEY_MOBILE).apply();
        sharedPreferences.edit().remove(KEY_USER_EMAIL).apply();
        sharedPreferences.edit().remove(KEY_USERNAME).apply();
        sharedPreferences.edit().remove(ROLE).apply();
        sharedPreferences.edit().remove(CLUB_ID).apply();
        sharedPreferences.edit().remove(CLUB_NAME).apply();
        editor.apply();
    }

    public String getUserId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USER_ID, null);
    }

    public String getMobile() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_MOBILE, null);
    }

    public String getRole() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns "GUEST" when no role is stored, for example before userLogin or after logout.
        return sharedPreferences.getString(ROLE, "GUEST");
    }

    public String getUserEmail() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // No method in this class writes KEY_USER_EMAIL, and an absent key yields null.
        return sharedPreferences.getString(KEY_USER_EMAIL, null);
    }

    public String getClubId() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The fallback is the key text itself, so with nothing stored this returns "CLUB_ID"
        // rather than null, and callers must test for that value. getClubName below falls back the
        // same way to "CLUB_NAME".
        return sharedPreferences.getString(CLUB_ID, CLUB_ID);
    }

    public String getClubName() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(CLUB_NAME, CLUB_NAME);
    }

    public String getUsername() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USERNAME, null);
    }


    //temp_level

    void setTemp_level(HashMap<String, String> hashMap) {
        // The whole map is replaced on each call; for example, a map with one entry is stored as a
        // one-member JSON object. setTemp_club and setTemp_comm below do the same under their own
        // keys.
        Gson gson = new Gson();
        String json_hash_map = gson.toJson(hashMap);

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(temp_level, json_hash_map);
        editor.apply();
    }

    public HashMap<String, String> getTemp_level() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        // With nothing stored, json is null and Gson returns null, so callers get null rather than
        // an empty map. getTemp_club and getTemp_comm behave the same way.
        String json = sharedPreferences.getString(temp_level, null);
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }
    //temp_club

    void setTemp_club(HashMap<String, String> hashMap) {
        Gson gson = new Gson();
        String json_hash_map = gson.toJson(hashMap);

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(temp_club, json_hash_map);
        editor.apply();
    }

    public HashMap<String, String> getTemp_club() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(temp_club, null);
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }
    //temp_comm

    void setTemp_comm(HashMap<String, String> hashMap) {
        Gson gson = new Gson();
        String json_hash_map = gson.toJson(hashMap);

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(temp_comm, json_hash_map);
        editor.apply();
    }

    public HashMap<String, String> getTemp_comm() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(temp_comm, null);
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    //temp_comm
    void clearTemp_comm() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only temp_comm is removed, and the other TEMP_DATA keys stay. The clear methods below
        // each remove a single key in the same way.
        sharedPreferences.edit().remove(temp_comm).apply();
        editor.apply();
    }

    //temp_club
    void clearTemp_club() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove(temp_club).apply();
        editor.apply();
    }
    //temp_level

    void clearTemp_level() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove(temp_level).apply();
        editor.apply();
    }

    void clearTemp_all_data() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove(temp_all_data).apply();
        editor.apply();
    }


//temp_all_data

    void setTemp_all_data(ArrayList<EventList> arraylist) {
        Gson gson = new Gson();
        // The EventList objects are stored as a JSON array under temp_all_data, replacing any
        // earlier value. clearTemp_all_data removes that key.
        String json_hash_map = gson.toJson(arraylist);

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(temp_all_data, json_hash_map);
        editor.apply();
    }

    /**
     * A list of strings is stored as a JSON array under comm_list in TEMP_DATA.
     */
    void setComm_list(List<String> arraylist) {
        Gson gson = new Gson();
        String json_hash_map = gson.toJson(arraylist);

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(comm_list, json_hash_map);
        editor.apply();
    }

    public List<String> getComm_list() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(comm_list, null);
        // Returns null, not an empty list, when comm_list was never set or has been cleared.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    void clearComm_list() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove(comm_list).apply();
        editor.apply();
    }


    // --------------------- EXPORT NEW LIST------------------------------

    void setExportNewList(String json) {

        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(TEMP_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The given text is stored as is under EXPORT_NEW_LIST in TEMP_DATA. saveExportNewList
        // writes to another file and key, so neither method reads what the other wrote.
        editor.putString(EXPORT_NEW_LIST, json);
        editor.apply();
    }


    /**
     * This field is static, so all instances share it, and each loadExportNewList call replaces
     * it. Any code holding the earlier list keeps the old object.
     */
    public static ArrayList<ExportNewList> exportNewList = new ArrayList<>();


    public void saveExportNewList(ArrayList<ExportNewList> exportNewList) {
        // The whole list is serialized and overwrites exportNewList_data. The static exportNewList
        // is not updated here.
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(exportNewList);
        editor.putString("exportNewList_data", json);
        editor.apply();
    }

    public ArrayList<ExportNewList> loadExportNewList() {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("exportNewList_data", null);
        Type type = new TypeToken<ArrayList<ExportNewList>>() {
        }.getType();
        // A missing key gives null json and so a null result, which the next lines replace with a
        // new empty list. Callers therefore get an empty list rather than null.
        exportNewList = gson.fromJson(json, type);
        if (exportNewList == null) {
            exportNewList = new ArrayList<>();
        }
        return exportNewList;
    }


    void clearExportNewList() {
        // Only exportNewList_data is removed. The static exportNewList keeps whatever it last
        // loaded until the next load.
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove("exportNewList_data").apply();

        editor.apply();
    }

    // --------------------- EXPORT NEW LIST END------------------------------


    // --------------------- EXPORT NEW LIST Committee------------------------------

    public ArrayList<ExportNewListCommittee> committeLists = new ArrayList<>();

    /**
     * The committee, level and club lists follow the same save, load and clear pattern as the
     * export list, each under its own key in the "shared preferences" file. Their cached fields
     * belong to each instance rather than being static.
     */
    public void saveCommitteeList(ArrayList<ExportNewListCommittee> exportNewListCommittees) {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(exportNewListCommittees);
        editor.putString("committeeList_data", json);
        editor.apply();
    }

    public ArrayList<ExportNewListCommittee> loadCommitteeList() {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("committeeList_data", null);
        Type type = new TypeToken<ArrayList<ExportNewListCommittee>>() {
        }.getType();
        // committeLists is replaced with the newly parsed list, or with a new empty one when
        // nothing is stored.
        committeLists = gson.fromJson(json, type);
        if (committeLists == null) {
            committeLists = new ArrayList<>();
        }
        return committeLists;
    }


    void clearCommitteeList() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove("committeeList_data").apply();

        editor.apply();
    }

    // --------------------- EXPORT NEW LIST Committee END------------------------------


    // --------------------- EXPORT NEW LIST Level------------------------------

    public ArrayList<ExportNewListLevel> levelLists = new ArrayList<>();

    public void saveLevelList(ArrayList<ExportNewListLevel> exportNewListLevels) {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(exportNewListLevels);
        editor.putString("levelList_data", json);
        editor.apply();
    }

    public ArrayList<ExportNewListLevel> loadLevelList() {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("levelList_data", null);
        Type type = new TypeToken<ArrayList<ExportNewListLevel>>() {
        }.getType();
        // As in loadCommitteeList, the field is replaced on every call, and this method never
        // leaves it null.
        levelLists = gson.fromJson(json, type);
        if (levelLists == null) {
            levelLists = new ArrayList<>();
        }
        return levelLists;
    }


    void clearLevelList() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        sharedPreferences.edit().remove("levelList_data").apply();

        editor.apply();
    }

    // --------------------- EXPORT NEW LIST Level END------------------------------


    // --------------------- EXPORT NEW LIST Club------------------------------

    public ArrayList<ExportNewListClub> clubLists = new ArrayList<>();

    public void saveClubList(ArrayList<ExportNewListClub> exportNewListClubs) {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(exportNewListClubs);
        editor.putString("clubList_data", json);
        editor.apply();
    }

    /**
     * Reads clubList_data from the "shared preferences" file, and returns an empty list when the
     * key is absent.
     */
    public ArrayList<ExportNewListClub> loadClubList() {
        SharedPreferences prefs = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("clubList_data", null);
        Type type = new TypeToken<ArrayList<ExportNewListClub>>() {
        }.getType();
        clubLists = gson.fromJson(json, type);
        if (clubLists == null) {
            clubLists = new ArrayList<>();
        }
        return clubLists;
    }


    void clearClubList() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the stored club list is cleared. clubLists in memory keeps its contents until the
        // next loadClubList.
        sharedPreferences.edit().remove("clubList_data").apply();

        editor.apply();
    }

    // --------------------- EXPORT NEW LIST Club END------------------------------

}
