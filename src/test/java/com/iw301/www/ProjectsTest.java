/*
 * Robolectric tests for the project screens, run against a back end that the tests also reach
 * through post(...) to add, find and delete rows. Each test signs in as a member or an admin and
 * drives a screen through its views. Screens are either opened directly with the projects(...)
 * intent or reached from a previous screen with follow(...). Lists fill asynchronously, so every
 * check on them goes through waitUntil. Tests that add server rows delete them by id at the end,
 * so the seeded names and totals the other tests expect stay the same.
 */
package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Projects: filter form, list, search, PDF, detail, and reporting a project or an event with photos. */
public class ProjectsTest extends AppTestBase {

    /**
     * Every filter extra is present but empty, so ProjectActivity gets a value for each key and
     * only condition, club and sheroes vary between tests.
     */
    private static Intent projects(String condition, String club, String sheroes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class);
        for (String filter : new String[]{"COMMITTEE", "FAV", "LEVEL", "AWNS", "DATE", "END_DATE"}) {
            intent.putExtra(filter, "");
        }
        return intent.putExtra("CONDITION", condition).putExtra("CLUB", club).putExtra("SHEROES", sheroes);
    }

    /** The projects ProjectActivity lists once its reply has arrived. */
    private static List<String> listed(ProjectActivity list) {
        // Reading the list first waits for the adapter, since it is set only after the reply
        // arrives; calling listed(...) alone is how tests wait for the first load.
        RecyclerView recycler = list.findViewById(R.id.recycler_project);
        waitUntil(() -> recycler.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // A row that has not been laid out has no holder; it is recorded as null so the list
            // keeps the adapter's size and a later equality check fails instead of throwing.
            ProjectAdapter.MyViewHolder row = (ProjectAdapter.MyViewHolder) recycler.findViewHolderForAdapterPosition(i);
            names.add(row == null ? null : row.name.getText().toString());
        }
        return names;
    }

    private static void waitForList(ProjectActivity list, String... names) {
        // The comparison is exact and ordered, so the expected names must follow the adapter's
        // order and the list must hold nothing else.
        waitUntil(() -> listed(list).equals(Arrays.asList(names)));
    }

    private static UniversalConditionActivity form(String condition) {
        // The form is opened on the PROJECT page with the given role, and it is returned only
        // after its committee spinner has loaded.
        UniversalConditionActivity form = start(UniversalConditionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UniversalConditionActivity.class).putExtra("CONDITION", condition).putExtra("PAGE", "PROJECT"));
        Spinner committee = form.findViewById(R.id.committeespiner);
        // Six entries means the committee list has arrived; selecting before then would find
        // nothing to pick.
        waitUntil(() -> committee.getAdapter().getCount() == 6);
        return form;
    }

    private static String idOf(String name) {
        // Only the first search hit is used, so the name should be unique. With no hit,
        // getJSONObject(0) throws a JSONException, which surfaces as an AssertionError and means
        // callers need no throws clause.
        try {
            return new JSONArray(post("search/universal_prjt", "key", name)).getJSONObject(0).getString("PRJT_ID");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int field, String text) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(text);
    }

    @Test
    public void myProjectsFormListsTheChosenCommitteeOfTheMembersClub() {
        signInMember();
        UniversalConditionActivity form = form("MEMBER");
        // A member sees only their own club, so picking Education leaves that club's single
        // Education project.
        select(form.findViewById(R.id.committeespiner), "Education");
        form.findViewById(R.id.submit).performClick();
        ProjectActivity list = follow(form, ProjectActivity.class);
        waitForList(list, "School Library Books");
        assertEquals("My Projects", ((TextView) list.findViewById(R.id.tagline)).getText().toString());
        ProjectAdapter.MyViewHolder row = (ProjectAdapter.MyViewHolder) ((RecyclerView) list.findViewById(R.id.recycler_project)).findViewHolderForAdapterPosition(0);
        // The remark of the first row is read from its view holder, which exists because
        // waitForList has already seen the row's name.
        assertEquals("300 books donated", row.remark.getText().toString());
    }

    @Test
    public void adminFormFiltersEveryClubBySheroesVerticalAndFavourite() {
        signInAdmin();
        UniversalConditionActivity form = form("ADMIN");
        // With no club chosen, the admin's list spans every club; the favourite filter added
        // second narrows the same sheroes result to one.
        select(form.findViewById(R.id.sheroes_spinner), "E");
        form.findViewById(R.id.submit).performClick();
        waitForList(follow(form, ProjectActivity.class), "School Library Books", "Tree Plantation Drive");
        select(form.findViewById(R.id.favoritespiner), "YES");
        form.findViewById(R.id.submit).performClick();
        waitForList(follow(form, ProjectActivity.class), "Tree Plantation Drive");
    }

    @Test
    public void bothSearchBoxesNarrowTheListAndAnEmptyResultShowsNotFound() {
        signInAdmin();
        ProjectActivity list = start(ProjectActivity.class, projects("ADMIN", "", ""));
        // The call is made only to wait for the first load, so the search runs over a filled list.
        listed(list);
        ((SearchView) list.findViewById(R.id.inventorysearch)).setQuery("hilltop", false);
        waitForList(list, "Free Eye Check-up", "Sewing Machines for Women");
        // The action bar search box is a second, separate filter, and it must narrow the list just
        // as the in-layout one does.
        actionBarSearch(list).setQuery("saplings", false);
        waitForList(list, "Tree Plantation Drive");
        actionBarSearch(list).setQuery("no such project", false);
        // An empty result swaps the list for the not-found image and text, and the recycler is
        // hidden rather than merely left empty.
        waitUntil(() -> list.findViewById(R.id.iv_not_found).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.recycler_project).getVisibility());
    }

    @Test
    public void pullingTheListDownReloadsItAndStopsSpinning() {
        signInMember();
        ProjectActivity list = start(ProjectActivity.class, projects("MEMBER", "", "O"));
        waitForList(list, "Blankets for Old Age Home");
        // The project is added on the server behind the open list, so only a reload can show it;
        // it is expected before the seeded project.
        post("add_prjt.php", "PRJT_CLB_ID", "1", "PRJT_NAME", "Orphanage visit", "PRJT_LEVEL", "101", "PRJT_COMMITTEE", "4",
                "PRJT_DATE", "2022-4-4", "PRJT_BENEFICIARIES", "20", "PRJT_SHEROES", "O - Orphanage & Old Age Assistance");
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        pullDown(swipe);
        waitForList(list, "Orphanage visit", "Blankets for Old Age Home");
        // The spinner must stop once the reloaded list is shown, or the swipe indicator would keep
        // turning.
        waitUntil(() -> !swipe.isRefreshing());
        post("delete_evnt_prjt.php", "id", idOf("Orphanage visit"), "type", "PROJECT");
    }

    @Test
    public void exportWritesTheProjectsPdfWithTotalsAndASecondExportRepeatsNoCommittee() {
        signInMember();
        ProjectActivity list = start(ProjectActivity.class, projects("MEMBER", "Riverside Club", ""));
        listed(list);
        list.findViewById(R.id.exportallp).performClick();
        // The file name is built from the club extra, here "Riverside Club".
        File first = download("PR_Riverside Club_Project Report");
        assertEquals("My Projects PDF exported and saved in Downloads", toast());
        String text = pdfText(first);
        assertTrue(text.contains("DISTRICT LEVEL PROJECTS ATTENDED"));
        // Project names appear lower-cased in the PDF text, so the checks search for the
        // lower-case form.
        assertTrue(text.contains("blankets for old age home"));
        assertTrue(text.contains("Total Amount in District Projects: INR 15,000"));
        assertTrue(text.contains("school library books"));
        assertTrue(text.contains("Total Amount: INR 12,000"));
        assertTrue(text.contains("Total Beneficiaries: 120"));
        assertTrue(first.delete());
        list.findViewById(R.id.exportallp).performClick();
        String again = pdfText(download("PR_Riverside Club_Project Report"));
        // Splitting with limit -1 keeps trailing empties, so parts minus one is the exact count.
        // One "Community Service" and five beneficiary totals show the second export did not
        // append the sections a second time.
        assertEquals(1, again.split("Community Service", -1).length - 1);
        assertEquals(5, again.split("Total Beneficiaries", -1).length - 1);
    }

    @Test
    public void anAdminsAllClubsExportAddsADecimalAmountAndLaterSearchesStillCoverEveryClub() {
        // The project is inserted before sign-in with an amount of 250.50 and an empty beneficiary
        // count, and it is deleted at the end.
        post("add_prjt.php", "PRJT_USR_ID", "1", "PRJT_CLB_ID", "1", "PRJT_NAME", "Reading corner", "PRJT_LEVEL", "101",
                "PRJT_COMMITTEE", "2", "PRJT_AMT_SPEND", "250.50", "PRJT_DATE", "2022-4-4", "PRJT_BENEFICIARIES", "");
        signInAdmin();
        ProjectActivity list = start(ProjectActivity.class, projects("ADMIN", "", ""));
        listed(list);
        list.findViewById(R.id.exportallp).performClick();
        // The expected total ends in 251, which a half-rupee amount rounded gives; reading the
        // amount as an integer 250 would end in 250.
        assertTrue(pdfText(download("PR_All Clubs_Project Report")).contains("Total Amount: INR 12,251"));
        ((SearchView) list.findViewById(R.id.inventorysearch)).setQuery("plantation", false);
        waitForList(list, "Tree Plantation Drive");
        post("delete_evnt_prjt.php", "id", idOf("Reading corner"), "type", "PROJECT");
    }

    @Test
    public void detailShowsTheProjectAndItsPictures() {
        signInAdmin();
        ProjectActivity list = start(ProjectActivity.class, projects("ADMIN", "", ""));
        ((SearchView) list.findViewById(R.id.inventorysearch)).setQuery("eye", false);
        waitForList(list, "Free Eye Check-up");
        ((RecyclerView) list.findViewById(R.id.recycler_project)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ProjectActivityDetail detail = follow(list, ProjectActivityDetail.class);
        // All TextViews under the details view are joined one per line, so each check matches a
        // whole label and value pair.
        String shown = texts(detail.findViewById(R.id.details));
        assertTrue(shown.contains("Project: Free Eye Check-up"));
        assertTrue(shown.contains("Venue: Hilltop Community Hall"));
        assertTrue(shown.contains("Beneficiaries: 85"));
        RecyclerView pictures = detail.findViewById(R.id.recycler_order);
        // Pictures load separately from the details, so the test waits for the adapter to hold the
        // project's one image.
        waitUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
    }

    private static String texts(View view) {
        // Views are visited in the order findAll returns them; each text is followed by a newline,
        // including the last.
        StringBuilder all = new StringBuilder();
        for (TextView text : findAll(view, TextView.class)) {
            all.append(text.getText()).append('\n');
        }
        return all.toString();
    }

    @Test
    public void submitIsRefusedFieldByFieldInTheCodesOrder() {
        signInMember();
        AddProject form = start(AddProject.class);
        // The checks run in a fixed order and stop at the first failure, so each click shows only
        // the next missing field.
        form.findViewById(R.id.signupbtn).performClick();
        // A missing name is reported on the input layout itself, while the later fields are
        // reported by toast.
        assertEquals("Enter your Full Name", ((TextInputLayout) form.findViewById(R.id.Name)).getError());
        type(form, R.id.Name, "Half filled");
        form.findViewById(R.id.signupbtn).performClick();
        assertEquals("Please Select Level of Project*", toast());
        Spinner level = form.findViewById(R.id.levelspiner);
        // Levels arrive asynchronously, and the adapter holds four entries once loaded.
        waitUntil(() -> level.getAdapter().getCount() == 4);
        select(level, "Club Level");
        form.findViewById(R.id.signupbtn).performClick();
        assertEquals("Please Select Committee Name*", toast());
        select(form.findViewById(R.id.committeespiner), "Health");
        // Venue, hours and amount are filled together so the next refusal can only be about the
        // date.
        type(form, R.id.Venue, "Hall");
        type(form, R.id.Hours, "2");
        type(form, R.id.Amount, "300");
        form.findViewById(R.id.signupbtn).performClick();
        assertEquals("Please Select Project Date*", toast());
        // No dialog means the form never reached sending, which starts with a progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aReportedProjectWithPhotosShowsInMyProjectsWithThem() throws Exception {
        signInMember();
        AddProject form = start(AddProject.class);
        Spinner level = form.findViewById(R.id.levelspiner);
        Spinner committee = form.findViewById(R.id.committeespiner);
        // Both spinners are filled asynchronously, so selection waits until the level and
        // committee adapters are loaded.
        waitUntil(() -> level.getAdapter().getCount() == 4 && committee.getAdapter().getCount() == 6);
        assertEquals(4, level.getCount());
        assertEquals(6, committee.getCount());
        type(form, R.id.Name, "Water Filters");
        select(level, "Club Level");
        select(committee, "Health");
        type(form, R.id.Venue, "Ward 2");
        type(form, R.id.Hours, "3");
        type(form, R.id.Amount, "2500");
        // The month is zero-based, so 2022, 4, 6 is 6 May 2022; it shows as "6-May-2022" and is
        // stored as "2022-05-06".
        pick(form.findViewById(R.id.dateee), 2022, 4, 6);
        assertEquals("6-May-2022", ((TextView) form.findViewById(R.id.dateee)).getText().toString());
        type(form, R.id.Attendy, "7");
        type(form, R.id.Beneficiay, "40");
        type(form, R.id.Remarks, "Two filters");
        select(form.findViewById(R.id.sheroes_spinner), "H - Health");
        // Ticking the box is what makes the stored PRJT_AWNS read "YES".
        form.findViewById(R.id.checkBox).performClick();

        // The second photo slot stays hidden until a first photo has been accepted.
        assertEquals(View.GONE, form.findViewById(R.id.img2).getVisibility());
        form.findViewById(R.id.img1).performClick();
        allow(form);
        // Row 1 of the source dialog is the gallery, which starts an ACTION_PICK for result.
        clickDialogRow(1);
        Intent gallery = startedForResult(form);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The file does not exist, so decoding fails: the form toasts and keeps the second slot
        // hidden.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                .setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"))));
        assertEquals("This image cannot be read, please select another", toast());
        assertEquals(View.GONE, form.findViewById(R.id.img2).getVisibility());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A real 60×80 PNG is written so the picked file can be decoded.
        Bitmap picked = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.image111).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.img2).getVisibility());
        form.findViewById(R.id.img2).performClick();
        // Row 0 is the camera; its result carries the bitmap itself under "data" rather than a
        // uri.
        clickDialogRow(0);
        Intent camera = startedForResult(form);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertEquals(View.VISIBLE, form.findViewById(R.id.img3).getVisibility());

        form.findViewById(R.id.signupbtn).performClick();
        // The progress dialog shows at once on submit, and the answer replaces it only after the
        // upload finishes.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message counts the uploaded pictures, one from the gallery and one from the camera.
        assertEquals("Project submitted successfully with 2 picture(s)",
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming returns to MainActivity with the back stack cleared.
        assertTrue((started(form, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        ProjectActivity list = start(ProjectActivity.class, projects("MEMBER", "", ""));
        ((SearchView) list.findViewById(R.id.inventorysearch)).setQuery("Water Filters", false);
        waitForList(list, "Water Filters");
        // The stored row is read back to check that each form value was saved under the server's
        // field names.
        JSONObject stored = new JSONArray(post("search/universal_prjt", "key", "Water Filters")).getJSONObject(0);
        assertEquals("Health", stored.getString("PRJT_COMMITEE"));
        assertEquals("2022-05-06", stored.getString("PRJT_DT"));
        assertEquals("YES", stored.getString("PRJT_AWNS"));
        assertEquals("40", stored.getString("PRJT_TTL_BNFCRY"));
        assertEquals("H - Health", stored.getString("PRJT_SHEROES"));
        // Both photos must be stored against the new project's id.
        assertEquals(2, new JSONArray(post("event_prjt_img_list.php", "ID", stored.getString("PRJT_ID"), "TYPE", "PROJECT")).length());
        post("delete_evnt_prjt.php", "id", stored.getString("PRJT_ID"), "type", "PROJECT");
    }

    @Test
    public void eventModeHidesBeneficiariesAndReportsAnEvent() throws JSONException {
        signInMember();
        AddProject form = start(AddProject.class);
        // Switching to event mode hides the beneficiary field and fills it with "MANY".
        form.findViewById(R.id.eventtext5).performClick();
        TextInputLayout beneficiaries = form.findViewById(R.id.Beneficiay);
        assertEquals(View.GONE, beneficiaries.getVisibility());
        assertEquals("MANY", beneficiaries.getEditText().getText().toString());
        Spinner level = form.findViewById(R.id.levelspiner);
        Spinner committee = form.findViewById(R.id.committeespiner);
        waitUntil(() -> level.getAdapter().getCount() == 4 && committee.getAdapter().getCount() == 6);
        type(form, R.id.Name, "Health Talk");
        select(level, "Club Level");
        select(committee, "Health");
        type(form, R.id.Venue, "Library");
        type(form, R.id.Hours, "1");
        type(form, R.id.Amount, "0");
        form.findViewById(R.id.dateee).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        type(form, R.id.Attendy, "15");
        type(form, R.id.Remarks, "Talk");
        select(form.findViewById(R.id.sheroes_spinner), "Not Applicable");
        form.findViewById(R.id.signupbtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String events = post("search/universal_evnt", "key", "Health Talk");
        assertTrue(events.contains("\"EVNT_NAME\":\"Health Talk\""));
        // The entry is saved only as an event, so the project search returns an empty JSON array.
        assertEquals("[]", post("search/universal_prjt", "key", "Health Talk"));
        // Cleanup deletes by EVNT_ID with type EVENT, because the entry lives only in the events
        // table.
        post("delete_evnt_prjt.php", "id", new JSONArray(events).getJSONObject(0).get("EVNT_ID").toString(), "type", "EVENT");
    }
}
