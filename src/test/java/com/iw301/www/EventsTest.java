/*
 * Exercises the event screens under Robolectric. These are the condition form that builds a list
 * filter, EventActivity's list with its two search boxes, pull-to-refresh and PDF export, and the
 * detail, edit and picture-edit screens. The helpers build an EventActivity Intent with every
 * filter extra present, read the listed events from its contacts field once an adapter is set,
 * narrow the list to one named event and open that event's detail. Most tests that create data
 * through addEvent or post delete it through delete_evnt_prjt.php as their last step, so later
 * tests see only the seeded events. A test that fails before that step leaves its event behind.
 */
package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Events: filter form, list, search, PDF, detail, favourite, delete, edit and photos. */
public class EventsTest extends AppTestBase {

    /**
     * getStringExtra returns null for an absent extra, so each filter the callers do not vary is
     * set to an empty string. The four arguments fill CONDITION, CLUB, LEVEL and TAG in that
     * order.
     */
    private static Intent events(String condition, String club, String level, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class);
        for (String filter : new String[]{"COMMITTEE", "FAV", "AWNS", "DATE", "END_DATE", "SHEROES"}) {
            intent.putExtra(filter, "");
        }
        return intent.putExtra("CONDITION", condition).putExtra("CLUB", club).putExtra("LEVEL", level).putExtra("TAG", key);
    }

    /** The events EventActivity lists once its reply has arrived. */
    private static List<String> listed(EventActivity list) {
        // Reads contacts rather than the row views, so rows that are not laid out still count. An
        // adapter being set marks the arrival of the reply.
        RecyclerView recycler = list.findViewById(R.id.recycler_event);
        waitUntil(() -> recycler.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (EventList event : list.contacts) {
            names.add(event.getEVNT_NAME());
        }
        return names;
    }

    /**
     * Starts an unfiltered member list, waits for its first load, then types key into the in-page
     * search. It waits until exactly one event remains and its name equals key. A key that matches
     * several events, none, or only another field would never meet that wait.
     */
    private static EventActivity search(String key) {
        EventActivity list = start(EventActivity.class, events("MEMBER", "", "", ""));
        listed(list);
        ((SearchView) list.findViewById(R.id.inventorysearch)).setQuery(key, false);
        waitUntil(() -> list.contacts.size() == 1 && list.contacts.get(0).getEVNT_NAME().equals(key));
        return list;
    }

    /** Opens the detail of the only event EventActivity lists. */
    private static EventActivityDetail openFirst(EventActivity list) {
        // Waits for row 0 to be bound before clicking it, then returns the detail screen reached
        // through follow.
        RecyclerView recycler = list.findViewById(R.id.recycler_event);
        waitUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(list, EventActivityDetail.class);
    }

    /**
     * On a member's form the club spinner clbbbbb is hidden. Once loaded, the level spinner has
     * four entries and the committee spinner six. Choosing District Level leaves only Blood
     * Donation Camp, under the heading My Events.
     */
    @Test
    public void myEventsFormListsTheChosenLevelOfTheMembersClub() {
        signInMember();
        UniversalConditionActivity form = start(UniversalConditionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UniversalConditionActivity.class).putExtra("CONDITION", "MEMBER").putExtra("PAGE", "EVENT"));
        assertEquals(View.GONE, form.findViewById(R.id.clbbbbb).getVisibility());
        Spinner level = form.findViewById(R.id.levelspiner);
        Spinner committee = form.findViewById(R.id.committeespiner);
        waitUntil(() -> level.getAdapter().getCount() == 4 && committee.getAdapter().getCount() == 6);
        select(level, "District Level");
        form.findViewById(R.id.submit).performClick();
        EventActivity list = follow(form, EventActivity.class);
        assertEquals(Arrays.asList("Blood Donation Camp"), listed(list));
        assertEquals("My Events", ((TextView) list.findViewById(R.id.tagline)).getText().toString());
    }

    /**
     * The second export button opens the form with PAGE PROJECT. The first opens it as ADMIN,
     * where the club spinner puts All Clubs before the three clubs, four entries in all. Picking
     * Lakeview Club lists its one event.
     */
    @Test
    public void exportAllOpensTheAdminFormWithEveryClub() {
        signInAdmin();
        ExportAll exportAll = start(ExportAll.class);
        exportAll.findViewById(R.id.export2).performClick();
        assertEquals("PROJECT", started(exportAll, UniversalConditionActivity.class).getStringExtra("PAGE"));
        exportAll.findViewById(R.id.export).performClick();
        UniversalConditionActivity form = follow(exportAll, UniversalConditionActivity.class);
        assertEquals("ADMIN", form.getIntent().getStringExtra("CONDITION"));
        Spinner club = form.findViewById(R.id.clubspiner);
        waitUntil(() -> club.getAdapter().getCount() == 4);
        assertEquals("All Clubs", club.getAdapter().getItem(0));
        select(club, "Lakeview Club");
        form.findViewById(R.id.submit).performClick();
        assertEquals(Arrays.asList("World Environment Day Walk"), listed(follow(form, EventActivity.class)));
    }

    /**
     * The member passes Lakeview Club as CLUB yet gets Riverside's Blood Donation Camp and not
     * Lakeview's walk, so for a member the club comes from the sign-in, not the extra. An admin
     * with an empty club sees events of all three clubs.
     */
    @Test
    public void aMemberSeesOnlyTheOwnClubWhateverClubIsPassed() {
        signInMember();
        List<String> names = listed(start(EventActivity.class, events("MEMBER", "Lakeview Club", "", "")));
        assertTrue(names.contains("Blood Donation Camp"));
        assertFalse(names.contains("World Environment Day Walk"));
        signInAdmin();
        names = listed(start(EventActivity.class, events("ADMIN", "", "", "")));
        assertTrue(names.containsAll(Arrays.asList("Blood Donation Camp", "World Environment Day Walk", "Independence Day Quiz")));
    }

    /**
     * search leaves only Blood Donation Camp. The action bar box then finds the cultural event
     * that the first filter had removed, so it replaces that filter rather than narrowing it. A
     * query with no match hides the list and shows both not-found views.
     */
    @Test
    public void bothSearchBoxesNarrowTheListAndAnEmptyResultShowsNotFound() {
        signInMember();
        EventActivity list = search("Blood Donation Camp");
        SearchView actionBarSearch = actionBarSearch(list);
        actionBarSearch.setQuery("cultural", false);
        waitUntil(() -> list.contacts.size() == 1 && list.contacts.get(0).getEVNT_NAME().equals("Women's Day Cultural Evening"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.recycler_event).getVisibility());
        actionBarSearch.setQuery("no such event", false);
        waitUntil(() -> list.contacts.isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_not_found).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_event).getVisibility());
    }

    /**
     * before is counted from the first load. An event added afterwards must appear only once the
     * pull has reloaded, and the spinner must have stopped. The added event is deleted at the end.
     */
    @Test
    public void pullingTheListDownReloadsItAndStopsSpinning() {
        signInMember();
        EventActivity list = start(EventActivity.class, events("MEMBER", "", "", ""));
        int before = listed(list).size();
        String id = addEvent("Pulled in");
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        pullDown(swipe);
        waitUntil(() -> list.contacts.size() == before + 1 && !swipe.isRefreshing());
        post("delete_evnt_prjt.php", "id", id, "type", "EVENT");
    }

    /**
     * The PDF lands in Downloads with a name built from the club. Event names and venues appear
     * lowercased, while committee headings keep their case. The first file is deleted before the
     * second export. split with limit -1 keeps trailing empty pieces, so pieces minus one is the
     * number of occurrences: one heading gives two pieces, which proves the second export repeats
     * no committee.
     */
    @Test
    public void exportWritesTheEventsPdfAndASecondExportRepeatsNoCommittee() {
        signInMember();
        EventActivity list = start(EventActivity.class, events("MEMBER", "Riverside Club", "", ""));
        listed(list);
        list.findViewById(R.id.exprtttt).performClick();
        File first = download("EV_Riverside Club_Event Report");
        assertEquals("My Events PDF exported and saved in Downloads", toast());
        String text = pdfText(first);
        assertTrue(text.contains("DISTRICT LEVEL EVENTS ATTENDED"));
        assertTrue(text.contains("blood donation camp"));
        assertTrue(text.contains("Fellowship & Cultural Committee"));
        assertTrue(text.contains("women's day cultural evening"));
        assertTrue(first.delete());
        list.findViewById(R.id.exprtttt).performClick();
        String again = pdfText(download("EV_Riverside Club_Event Report"));
        assertEquals(1, again.split("Community Service", -1).length - 1);
        assertEquals(1, again.split("Fellowship & Cultural Committee", -1).length - 1);
    }

    /**
     * Two entries are added to club 1, one spending 250.50 and one with an empty amount. The
     * all-clubs PDF and the Riverside PDF must both report Total Amount: INR 251. After the
     * export, the admin's in-page search must still reach the Lakeview walk, so exporting does not
     * narrow the all-clubs list. Each added entry is then found by name as the signed-in member
     * and deleted by its EVNT_ID.
     */
    @Test
    public void exportsAddADecimalAmountAndAnEmptyOneAndAnAdminsLaterSearchesStillCoverEveryClub() {
        post("add_prjt.php", "PRJT_USR_ID", "1", "PRJT_CLB_ID", "1", "PRJT_NAME", "Health talk", "PRJT_LEVEL", "101",
                "PRJT_COMMITTEE", "1", "PRJT_AMT_SPEND", "250.50", "PRJT_DATE", "2022-2-2", "PRJT_BENEFICIARIES", "MANY");
        post("add_prjt.php", "PRJT_USR_ID", "1", "PRJT_CLB_ID", "1", "PRJT_NAME", "Health quiz", "PRJT_LEVEL", "101",
                "PRJT_COMMITTEE", "1", "PRJT_AMT_SPEND", "", "PRJT_DATE", "2022-2-2", "PRJT_BENEFICIARIES", "MANY");
        signInAdmin();
        EventActivity all = start(EventActivity.class, events("ADMIN", "", "", ""));
        listed(all);
        all.findViewById(R.id.exprtttt).performClick();
        assertTrue(pdfText(download("EV_All Clubs_Event Report")).contains("Total Amount: INR 251"));
        ((SearchView) all.findViewById(R.id.inventorysearch)).setQuery("walk", false);
        waitUntil(() -> listed(all).equals(Arrays.asList("World Environment Day Walk")));

        signInMember();
        EventActivity mine = start(EventActivity.class, events("MEMBER", "Riverside Club", "", ""));
        listed(mine);
        mine.findViewById(R.id.exprtttt).performClick();
        assertTrue(pdfText(download("EV_Riverside Club_Event Report")).contains("Total Amount: INR 251"));
        for (String name : new String[]{"Health talk", "Health quiz"}) {
            post("delete_evnt_prjt.php", "id", search(name).contacts.get(0).getEVNT_ID() + "", "type", "EVENT");
        }
    }

    /**
     * The seeded event has venue City Hospital and one picture. fav shows while the event is a
     * favourite: clicking it swaps to not_fav, and the server then lists the event under fav NO.
     * Clicking not_fav restores the favourite, leaving the seed as it was for other tests. The
     * detail PDF's name starts with IWC_Event Report_ and holds the name and venue in lowercase.
     */
    @Test
    public void detailShowsTheEventTogglesItsFavouriteAndWritesItsPdf() {
        signInMember();
        EventActivityDetail detail = openFirst(search("Blood Donation Camp"));
        assertEquals("City Hospital", ((TextView) detail.findViewById(R.id.venue)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.recycler_order);
        waitUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        View fav = detail.findViewById(R.id.fav);
        View notFav = detail.findViewById(R.id.not_fav);
        assertEquals(View.VISIBLE, fav.getVisibility());
        fav.performClick();
        waitUntil(() -> notFav.getVisibility() == View.VISIBLE && fav.getVisibility() == View.GONE);
        assertTrue(post("search/universal_evnt", "key", "Blood Donation Camp", "fav", "NO").contains("Blood Donation Camp"));
        notFav.performClick();
        waitUntil(() -> fav.getVisibility() == View.VISIBLE && notFav.getVisibility() == View.GONE);
        detail.findViewById(R.id.downloadddd).performClick();
        String text = pdfText(download("IWC_Event Report_"));
        assertTrue(text.contains("blood donation camp"));
        assertTrue(text.contains("city hospital"));
    }

    /**
     * Opening the dialog alone must not delete; the server search still finds the event.
     * Confirming goes to MainActivity with FLAG_ACTIVITY_CLEAR_TASK set, after which the search
     * returns an empty JSON array. A detail reopened from the same Intent and deleted again shows
     * the server's message for the unknown id as a toast.
     */
    @Test
    public void deleteAsksFirstThenDeletesAndReturnsHome() {
        signInMember();
        addEvent("Delete me");
        EventActivityDetail detail = openFirst(search("Delete me"));
        detail.findViewById(R.id.deleteevent).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(post("search/universal_evnt", "key", "Delete me").contains("Delete me"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent home = started(detail, MainActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("[]", post("search/universal_evnt", "key", "Delete me"));

        EventActivityDetail stale = start(EventActivityDetail.class, detail.getIntent());
        stale.findViewById(R.id.deleteevent).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("No event or project with id " + detail.getIntent().getStringExtra("ID"));
    }

    /**
     * The edit screen opens with the event's current fields, including the Town Hall venue that
     * addEvent gives, and the changed venue is checked through the list.
     */
    @Test
    public void editSavesTheChangedEventAndItsPicturesCanBeReplacedOrDeleted() {
        signInMember();
        String id = addEvent("Edit me");
        EventActivityDetail detail = openFirst(search("Edit me"));
        RecyclerView detailPictures = detail.findViewById(R.id.recycler_order);
        waitUntil(() -> detailPictures.getAdapter() != null && detailPictures.getAdapter().getItemCount() == 1);
        detail.findViewById(R.id.edit).performClick();
        EventActivityEdit edit = follow(detail, EventActivityEdit.class);
        EditText venue = edit.findViewById(R.id.venue);
        assertEquals("Town Hall", venue.getText().toString());
        assertEquals("Edit me", ((EditText) edit.findViewById(R.id.name)).getText().toString());
        venue.setText("New Hall");
        edit.findViewById(R.id.save).performClick();
        waitForToast("Event updated successfully");
        EventActivity list = search("Edit me");
        assertEquals("New Hall", list.contacts.get(0).getEVNT_VENUE());

        // The edit screen's picture row shows its edit and delete controls. Edit passes the
        // picture id and an IMAGE link ending in /pics/<id>.png. The event had one picture, so
        // deleting it must leave the server's picture list empty.
        RecyclerView pictures = edit.findViewById(R.id.recycler_order);
        waitUntil(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        View row = pictures.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.layouteditdelete).getVisibility());
        row.findViewById(R.id.edit).performClick();
        Intent editPic = started(edit, EditPicActivity.class);
        String picId = editPic.getStringExtra("ID");
        assertTrue(editPic.getStringExtra("IMAGE").endsWith("/pics/" + picId + ".png"));

        row.findViewById(R.id.delete).performClick();
        waitForToast("Picture deleted successfully");
        assertEquals("[]", post("event_prjt_img_list.php", "ID", id, "TYPE", "EVENT"));
        post("delete_evnt_prjt.php", "id", id, "type", "EVENT");
    }

    /**
     * No sign-in is needed. The picture id comes from the server's list for the new event, and
     * link is where that picture is served. Submit is refused while the image is unchanged. Dialog
     * row 1 returns a file Uri, and a file that does not exist is rejected and keeps the old
     * image, so submit is refused again. Row 0 starts ACTION_IMAGE_CAPTURE. Its 40 by 30 thumbnail
     * is uploaded, and the stored bytes must differ from PNG and decode to a width of 500.
     */
    @Test
    public void editPicReplacesThePictureWithANewPhotoAndRefusesAnUnchangedOne() throws Exception {
        String id = addEvent("New photo");
        String picId = new org.json.JSONArray(post("event_prjt_img_list.php", "ID", id, "TYPE", "EVENT"))
                .getJSONObject(0).getString("PIC_ID");
        String link = "https://api.example/IWC_PROD/pics/" + picId + ".png";
        EditPicActivity editPic = start(EditPicActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class)
                .putExtra("IMAGE", link).putExtra("ID", picId));
        editPic.findViewById(R.id.submit).performClick();
        assertEquals("Please change the image first", toast());

        editPic.findViewById(R.id.image).performClick();
        allow(editPic);
        clickDialogRow(1);
        shadowOf(editPic).receiveResult(startedForResult(editPic), Activity.RESULT_OK, new Intent()
                .setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"))));
        assertEquals("This image cannot be read, please select another", toast());
        editPic.findViewById(R.id.submit).performClick();
        assertEquals("Please change the image first", toast());

        editPic.findViewById(R.id.image).performClick();
        clickDialogRow(0);
        Intent camera = startedForResult(editPic);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.RED);
        shadowOf(editPic).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        editPic.findViewById(R.id.submit).performClick();
        waitForToast("Picture updated successfully");
        byte[] stored = new java.net.URL(link).openStream().readAllBytes();
        assertNotEquals(PNG, android.util.Base64.encodeToString(stored, android.util.Base64.NO_WRAP));
        Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(500, picture.getWidth());
        post("delete_evnt_prjt.php", "id", id, "type", "EVENT");
    }
}
