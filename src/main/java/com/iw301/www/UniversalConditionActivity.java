/*
 * Builds a filter form for a list of events or projects, where spinners and two date pickers
 * collect choices and Submit sends them as extras to EventActivity or ProjectActivity. The club,
 * committee and level spinners are filled by three POST requests that share one Volley queue, and
 * each response also stores a name-to-id map through SharedPrefManager. The CONDITION and PAGE
 * intent extras are read in onCreate, in the load methods and on Submit; they pick the role and
 * the target screen. Spinner picks land in the selected_* fields through onItemSelected, and the
 * "All" placeholders turn into empty strings only when Submit runs.
 */
package com.iw301.www;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversalConditionActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Spinner level_spiner,sheroes_spiner;
    // One queue serves the three list loads of this screen and stops with it.
    private RequestQueue requestQueue;
    Spinner committee_spiner;
    Spinner club_spiner;
    Spinner favorite_spiner;
    Spinner awns_spiner;
    /**
     * Server-filled lists (clubs, committees, levels) start with a local placeholder at index 0,
     * and entries from the responses are appended after it.
     */
    List<String> clubLists;
    List<String> committeLists;
    List<String> favorite_list;
    List<String> awns_list;
    List<String> levelLists;
    TextView dateee,end_dateee;
    Button Submit;
    CardView card_club;
    private Calendar calendar;
    private DatePicker datePicker;
    private TimePicker timePicker1;

    private ProgressDialog progressDialog;
    List<String> sheroesLists;

    /**
     * Each default equals the placeholder at position 0 of the matching spinner list, so a form
     * submitted untouched sends the same values as choosing "All".
     */
    String selected_favorite="All",selected_awns="All",selected_club="All Clubs",selected_sheroes="All SHEROES";
    String selected_level="All Levels",selected_committee="All Committees",selected_date="",selected_end_date="";
    /**
     * Filled only inside the Submit handler, from the selected_* fields, and then copied into the
     * outgoing intent. TAG_TEMP and CONDITION_TEMP are set once in onCreate from the role and
     * page.
     */
    String CONDITION_TEMP="",PAGE_TEMP="",TAG_TEMP="",CLUB_TEMP="",SHEROES_TEMP="";
    String COMM_TEMP="",FAV_TEMP="",AWNS_TEMP="",DATE_TEMP="",END_DATE_TEMP="",LVL_TEMP="";
    /**
     * Shared by both date listeners and overwritten on every click. They only seed each dialog
     * with today's date.
     */
    private int mDay,mYear,mMonth,mHour,mMinute;
    /**
     * Replaced by a new instance in each load method. The field is used by the response callbacks
     * and by Submit for the member's club name.
     */
    SharedPrefManager mInstance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_condition);
        Submit=(Button)findViewById(R.id.submit);
        progressDialog=new ProgressDialog(this);
        level_spiner=(Spinner)findViewById(R.id.levelspiner);
        committee_spiner=(Spinner)findViewById(R.id.committeespiner);
        club_spiner=(Spinner)findViewById(R.id.clubspiner);
        favorite_spiner=(Spinner)findViewById(R.id.favoritespiner);
        awns_spiner=(Spinner)findViewById(R.id.awnsspiner);
        mInstance= new SharedPrefManager(this);
        card_club=(CardView)findViewById(R.id.clbbbbb);
        sheroes_spiner=(Spinner)findViewById(R.id.sheroes_spinner);
        clubLists = new ArrayList<String>();
        committeLists = new ArrayList<String>();
        levelLists =new ArrayList<String>();
        // The three loads only queue requests. Volley delivers their responses later on the main
        // thread, after onCreate has returned, so the placeholders added further down always take
        // index 0 ahead of server entries.
        loadClub();
        loadLevel();
        loadCommittee();
        final Intent intent = getIntent();
        // CONDITION and PAGE must both be present in the starting intent, because equals is called
        // on them directly. A CONDITION other than MEMBER or ADMIN leaves TAG_TEMP and
        // CONDITION_TEMP empty.
        if(intent.getStringExtra("CONDITION").equals("MEMBER"))
        {
            // Members cannot choose a club. The club card is hidden, and Submit later replaces the
            // club with the one stored for the member.
            card_club.setVisibility(View.GONE);                         /// if user is member
       if(intent.getStringExtra("PAGE").equals("EVENT"))
           {
            TAG_TEMP="My Events";
           }
       else {
            TAG_TEMP="My Projects";
            }
            CONDITION_TEMP="MEMBER";
        }
        else if(intent.getStringExtra("CONDITION").equals("ADMIN"))                      /// if user is admin
        {
            CONDITION_TEMP="ADMIN";
            if(intent.getStringExtra("PAGE").equals("EVENT"))
            {
                TAG_TEMP="All Events";
            }
            else {
                TAG_TEMP="All Projects";
            }
        }
        level_spiner.setOnItemSelectedListener(this);
        committee_spiner.setOnItemSelectedListener(this);
        favorite_spiner.setOnItemSelectedListener(this);
        club_spiner.setOnItemSelectedListener(this);
        awns_spiner.setOnItemSelectedListener(this);
        sheroes_spiner.setOnItemSelectedListener(this);
        dateee=(TextView)findViewById(R.id.dateee);
        end_dateee=(TextView)findViewById(R.id.end_dateee);
        favorite_list = new ArrayList<String>();
        awns_list = new ArrayList<String>();
        sheroesLists=new ArrayList<String>();

        // spinner items
        favorite_list.add("All");
        // Position 0 of every list is a placeholder that Submit turns into an empty string. The
        // other entries are sent exactly as shown.
        favorite_list.add("YES");
        favorite_list.add("NO");

        awns_list.add("All");
        awns_list.add("YES");
        awns_list.add("NO");

        clubLists.add("All Clubs");

        committeLists.add("All Committees");
        levelLists.add("All Levels");

        sheroesLists.add("All SHEROES");
        sheroesLists.add("NO");
        sheroesLists.add("S");
        sheroesLists.add("H");
        sheroesLists.add("E");
        sheroesLists.add("R");
        sheroesLists.add("O");

        dateee.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The "00" pattern pads to two digits. For Month index 2 and day 5 this gives
                    // "03" and "05", so selected_date reads year-03-05.
                    NumberFormat formatter = new DecimalFormat("00");
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(UniversalConditionActivity.this,
                            (datePicker, Year, Month, day) -> {
                                // DatePicker months are zero-based, so Month indexes MONTHS
                                // directly for the label and needs +1 for the numeric value. The
                                // label is day-Mon-year and the value sent is year-MM-dd.
                                dateee.setText(day + "-" + MONTHS[Month] + "-" + Year);
                                selected_date = Year + "-" + formatter.format(Month + 1) + "-" + formatter.format(day);
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                }
            });
        end_dateee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat formatter = new DecimalFormat("00");
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(UniversalConditionActivity.this,
                        (datePicker, Year, Month, day) -> {
                            // Same formatting as the start date, but written to the end-date label
                            // and selected_end_date. The two dates are never compared, so an end
                            // before the start is passed on unchanged.
                            end_dateee.setText(day + "-" + MONTHS[Month] + "-" + Year);
                            selected_end_date = Year + "-" + formatter.format(Month + 1) + "-" + formatter.format(day);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        ArrayAdapter<String> favorite = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, favorite_list);
        favorite.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        favorite_spiner.setAdapter(favorite);

        ArrayAdapter<String> awns = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, awns_list);
        awns.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        awns_spiner.setAdapter(awns);

        ArrayAdapter<String> clublist = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, clubLists);
        clublist.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        club_spiner.setAdapter(clublist);

        ArrayAdapter<String> committeetype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, committeLists);
        committeetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        committee_spiner.setAdapter(committeetype);

        ArrayAdapter<String> leveltype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, levelLists);
        leveltype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        level_spiner.setAdapter(leveltype);

        ArrayAdapter<String> sheroes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sheroesLists);
        sheroes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sheroes_spiner.setAdapter(sheroes);

        Submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

          // Runs on each tap. The tests below overwrite the selected_* fields themselves, so after
          // one Submit the placeholders stay empty strings until the user picks again.
          if(intent.getStringExtra("CONDITION").equals("MEMBER"))
            {
                // For members this overrides anything in the club spinner. It runs before the "All
                // Clubs" test, so a stored club name equal to that text would also be cleared.
                selected_club=mInstance.getClubName();                       ///// club name of member
            }
          if(selected_favorite.equals("All"))
          {
              selected_favorite="";
          }
          if(selected_committee.equals("All Committees"))
          {
              selected_committee="";
          }
        if(selected_club.equals("All Clubs"))
          {
              selected_club="";
          }
        if(selected_level.equals("All Levels"))
            {
                selected_level="";
            }
        if(selected_awns.equals("All"))
            {
                selected_awns="";
            }
        if(selected_sheroes.equals("All SHEROES"))
            {
                selected_sheroes="";
            }
        // Snapshot of the normalized choices. An empty string means no filter for that field, and
        // dates remain empty unless a picker was used.
        CLUB_TEMP=selected_club;
        COMM_TEMP=selected_committee;
        FAV_TEMP=selected_favorite;
        AWNS_TEMP=selected_awns;
        DATE_TEMP=selected_date;
        END_DATE_TEMP=selected_end_date;
        LVL_TEMP=selected_level;
        SHEROES_TEMP=selected_sheroes;
         // Any PAGE value other than EVENT opens ProjectActivity with PAGE set to PROJECT. This
         // matches how loadCommittee and loadLevel pick event_type.
         if(getIntent().getStringExtra("PAGE").equals("EVENT")) {
             Intent i = new Intent(v.getContext(), EventActivity.class);
             i.putExtra("CLUB", CLUB_TEMP);
             i.putExtra("COMMITTEE", COMM_TEMP);
             i.putExtra("FAV", FAV_TEMP);
             i.putExtra("LEVEL", LVL_TEMP);
             i.putExtra("AWNS", AWNS_TEMP);
             i.putExtra("DATE", DATE_TEMP);
             i.putExtra("END_DATE", END_DATE_TEMP);
             i.putExtra("TAG", TAG_TEMP);
             i.putExtra("CONDITION", CONDITION_TEMP);
             i.putExtra("SHEROES", SHEROES_TEMP);
             i.putExtra("PAGE", "EVENT");
             startActivity(i);
         }
         else{
             Intent i = new Intent(v.getContext(), ProjectActivity.class);
             i.putExtra("CLUB", CLUB_TEMP);
             i.putExtra("COMMITTEE", COMM_TEMP);
             i.putExtra("FAV", FAV_TEMP);
             i.putExtra("LEVEL", LVL_TEMP);
             i.putExtra("AWNS", AWNS_TEMP);
             i.putExtra("DATE", DATE_TEMP);
             i.putExtra("END_DATE", END_DATE_TEMP);
             i.putExtra("TAG", TAG_TEMP);
             i.putExtra("CONDITION", CONDITION_TEMP);
             i.putExtra("SHEROES", SHEROES_TEMP);
             i.putExtra("PAGE", "PROJECT");
             startActivity(i);
         }
            }
        });
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // spinner is the one that fired. Each test below compares its id, so exactly one
        // branch matches per call.
        Spinner spinner = (Spinner) parent;

        // The tests use separate ifs rather than else-if, but the ids differ, so at most one
        // assignment happens. A spinner without one of these ids changes nothing.
        if (spinner.getId() == R.id.favoritespiner) {
            selected_favorite = spinner.getItemAtPosition(position).toString();
        }

        if (spinner.getId() == R.id.awnsspiner) {
            selected_awns = spinner.getItemAtPosition(position).toString();
        }

        if (spinner.getId() == R.id.clubspiner) {
            selected_club = spinner.getItemAtPosition(position).toString();
        }
        if (spinner.getId() == R.id.committeespiner) {
            selected_committee = spinner.getItemAtPosition(position).toString();
        }
        if (spinner.getId() == R.id.levelspiner) {
            selected_level = spinner.getItemAtPosition(position).toString();
        }

        if (spinner.getId() == R.id.sheroes_spinner) {
            // Reads from the sheroes_spiner field, which is the same view as parent once the id
            // matches.
            selected_sheroes = sheroes_spiner.getItemAtPosition(position).toString();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // The Toast text names no spinner, and no selection field is reset here.
        Toast.makeText(getApplicationContext(), "Selected: ", Toast.LENGTH_LONG).show();
    }

    /**
     * Posts fixed start_date and end_date values to the club list endpoint. Each returned CLB_NAME
     * is appended to clubLists, and a name-to-CLB_ID map is stored as the temporary club map.
     */
    public void loadClub()
    {
        mInstance= new SharedPrefManager(this);
        final HashMap hash_map_comm = new HashMap();
        String START_DATE="2020-11-12";
        String END_DATE="2020-12-12";

        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/club_list.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        String club_name = jsonObj.getString("CLB_NAME");
                        clubLists.add(club_name);
                        // If two clubs share a name, both appear in the spinner, but the map keeps
                        // only the CLB_ID of the later one.
                        hash_map_comm.put(jsonObj.getString("CLB_NAME"), jsonObj.getString("CLB_ID"));
                    }
                    // The old stored map is cleared before the new one is written, so stale ids
                    // from an earlier load do not remain. If parsing fails partway through, names
                    // already appended stay in the list and the stored map is left as it was.
                    mInstance.clearTemp_club();
                    mInstance.setTemp_club(hash_map_comm);
                } catch (JSONException e) {
                    // A malformed array or a missing key ends up here. The spinner keeps whatever
                    // was added before the failure, and the user is not told.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or server error gives the same message. Nothing is retried, so the
                // spinner keeps only its placeholder.
                Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("start_date", START_DATE);
                params.put("end_date", END_DATE);
                return params;
            }
        };

        // The first load method to run creates the queue on the application context, and the later
        // ones reuse it. onDestroy stops this single queue.
        Context mContext = getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(request);

    }
    /**
     * Posts type COMMITTEE with the page's event_type, then appends each COMM_NAME to
     * committeLists and stores a name-to-COMM_ID map as the temporary committee map.
     */
    public void loadCommittee()
    {
     final String event_project_type;
     // A PAGE other than EVENT is treated as PROJECT. The value is captured as final so getParams
     // can read it when the request is sent.
     if(getIntent().getStringExtra("PAGE").equals("EVENT"))
     {
         event_project_type="EVENT";
     }
     else
         {
          event_project_type="PROJECT";
         }

        mInstance= new SharedPrefManager(this);
        final HashMap hash_map_comm = new HashMap();

        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/committee_level_list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        String club_name = jsonObj.getString("COMM_NAME");
                        committeLists.add(club_name);
                        // Duplicate committee names keep the last COMM_ID in the map, while the
                        // list shows every copy.
                        hash_map_comm.put(jsonObj.getString("COMM_NAME"), jsonObj.getString("COMM_ID"));

                    }
                    // The committee map is replaced only after the whole array has parsed without
                    // error.
                    mInstance.clearTemp_comm();
                    mInstance.setTemp_comm(hash_map_comm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "COMMITTEE");
                params.put("event_type", event_project_type);
                return params;
            }
        };

        Context mContext = getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(request);

    }

    /**
     * Uses the same endpoint and response keys as loadCommittee. Only the type parameter LEVEL
     * differs, and the results go to levelLists and the temporary level map instead.
     */
    public void loadLevel()
    {
        final String event_project_type;
        if(getIntent().getStringExtra("PAGE").equals("EVENT"))
        {
            event_project_type="EVENT";
        }
        else
            {
            event_project_type="PROJECT";
            }

        mInstance= new SharedPrefManager(this);
        final HashMap hash_map_comm = new HashMap();

        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/committee_level_list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObj = array.getJSONObject(i);
                        // Level rows come back under the COMM_NAME and COMM_ID keys too, so a row
                        // missing either key ends parsing for the rest of the array.
                        String club_name = jsonObj.getString("COMM_NAME");
                        levelLists.add(club_name);
                        hash_map_comm.put(jsonObj.getString("COMM_NAME"), jsonObj.getString("COMM_ID"));

                    }
                    // Clears and then writes the level map, kept separate from the committee map
                    // even though both come from the same endpoint.
                    mInstance.clearTemp_level();
                    mInstance.setTemp_level(hash_map_comm);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "LEVEL");
                params.put("event_type", event_project_type);
                return params;
            }
        };

        Context mContext = getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        requestQueue.add(request);

    }
    /**
     * Indexed by the zero-based month from DatePicker, from 0 for Jan to 11 for Dec, and used only
     * for the date labels.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
