/*
 * Exercises the admin club screens under Robolectric: the club search list, a club's menu of
 * events, projects, committees and favourites, the committee screen with its two searchable lists,
 * the favourites date form, and three screens that only show their layout. Most tests sign in as
 * admin and start an activity with the extras its caller would pass. They then click views and
 * check either the Intent the activity launched or the rows a RecyclerView ends up showing.
 * Private helpers read row names, tap rows and build the Riverside and committee screens, so each
 * test repeats only the extras it checks. Lists fill in after a server reply, so every read of
 * rows first waits for the adapter and the first row.
 */
package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Admins: club search, club menu, committees, favourites, and the screens that only show a layout. */
public class ClubsTest extends AppTestBase {

    /**
     * Reads the text of view nameView from every row, in adapter order, after waiting until an
     * adapter is set and row 0 is bound. A row with no bound view holder, such as one off screen,
     * gives null instead of failing, so the result always has one entry per adapter item. An empty
     * adapter never binds row 0, so the wait cannot be met for an empty list; tests that expect no
     * rows check the adapter directly.
     */
    private static List<String> rows(RecyclerView recycler, int nameView) {
        waitUntil(() -> recycler.getAdapter() != null && recycler.findViewHolderForAdapterPosition(0) != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(i);
            names.add(row == null ? null : ((TextView) row.itemView.findViewById(nameView)).getText().toString());
        }
        return names;
    }

    /**
     * The caller must already have waited for this row to be bound:
     * findViewHolderForAdapterPosition returns null for an unbound row, and the click would then
     * throw NullPointerException.
     */
    private static void tap(RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Opens club id 1 under the name the club list pairs with it; the search test shows that list
     * giving id 2 to Hilltop Club, so ids and names must stay matched to the server's clubs.
     */
    private static ClubDetails riverside() {
        return start(ClubDetails.class, new Intent(RuntimeEnvironment.getApplication(), ClubDetails.class)
                .putExtra("CLB_ID", "1").putExtra("CLB_NAME", "Riverside Club"));
    }

    /**
     * COMMITTEE and TAG both get the committee name and TAG2 is fixed to ADMIN, the same extras
     * ChooseCommittee passes in the committee test. Callers pass empty strings for club, favourite
     * and dates, so the screen's handling of blank filters is what they exercise.
     */
    private static CommitteeActivity committee(String name, String clubId, String fav, String start, String end) {
        return start(CommitteeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommitteeActivity.class)
                .putExtra("COMMITTEE", name).putExtra("TAG", name).putExtra("TAG2", "ADMIN").putExtra("CLB_ID", clubId)
                .putExtra("FAV", fav).putExtra("START_DATE", start).putExtra("END_DATE", end));
    }

    /**
     * The three clubs arrive in this exact order, so tapping position 1 must carry the second
     * club's id 2 and its name into ClubDetails.
     */
    @Test
    public void clubSearchListsEveryClubAsItsOwnRowAndOpensTheTappedOne() {
        signInAdmin();
        SearchClubAdminActivity clubs = start(SearchClubAdminActivity.class);
        RecyclerView recycler = clubs.findViewById(R.id.recycler_club_name);
        assertEquals(Arrays.asList("Riverside Club", "Hilltop Club", "Lakeview Club"), rows(recycler, R.id.clubnameeeee));
        tap(recycler, 1);
        Intent details = started(clubs, ClubDetails.class);
        assertEquals("2", details.getStringExtra("CLB_ID"));
        assertEquals("Hilltop Club", details.getStringExtra("CLB_NAME"));
    }

    /**
     * Clearing the active network info makes the app see no connection. No user is signed in. Each
     * screen must launch NoInternet and then be finishing.
     */
    @Test
    public void withoutAConnectionBothClubScreensOpenNoInternetAndClose() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchClubAdminActivity clubs = start(SearchClubAdminActivity.class);
        started(clubs, NoInternet.class);
        assertTrue(clubs.isFinishing());
        ClubDetails details = riverside();
        started(details, NoInternet.class);
        assertTrue(details.isFinishing());
    }

    /**
     * At least two events must be listed, so the per-event club check cannot pass over an empty
     * list. Projects are checked through their level column, which on this screen holds the club
     * name.
     */
    @Test
    public void clubEventsAndProjectsListThatClubOnly() {
        signInAdmin();
        ClubDetails details = riverside();
        assertEquals("Riverside Club", ((TextView) details.findViewById(R.id.titleeeee)).getText().toString());
        details.findViewById(R.id.club_events).performClick();
        EventActivity events = follow(details, EventActivity.class);
        waitUntil(() -> ((RecyclerView) events.findViewById(R.id.recycler_event)).getAdapter() != null);
        for (EventList event : events.contacts) {
            assertEquals("Riverside Club", event.getEVNT_CLUB_NAME());
        }
        assertTrue(events.contacts.size() >= 2);
        details.findViewById(R.id.club_projects).performClick();
        ProjectActivity projects = follow(details, ProjectActivity.class);
        assertEquals("Riverside Club Projects", ((TextView) projects.findViewById(R.id.tagline)).getText().toString());
        RecyclerView projectRows = projects.findViewById(R.id.recycler_project);
        // The names are re-read inside the wait because the project rows can be bound before both
        // expected projects have arrived.
        waitUntil(() -> rows(projectRows, R.id.name).containsAll(Arrays.asList("School Library Books", "Blankets for Old Age Home")));
        assertTrue(rows(projectRows, R.id.level).stream().allMatch("Riverside Club"::equals));
    }

    /**
     * The server supplies five committees. Item 4, the last one, is Fellowship & Cultural
     * Committee, and its Intent must carry club id 1 from ClubDetails, FAV NO and TAG2 ADMIN.
     */
    @Test
    public void committeesListFromTheServerAndATapOpensThatCommitteeWithTheClubsExtras() {
        signInAdmin();
        ClubDetails details = riverside();
        details.findViewById(R.id.club_committee).performClick();
        ChooseCommittee choose = follow(details, ChooseCommittee.class);
        ListView list = choose.findViewById(R.id.committeelist);
        waitUntil(() -> list.getAdapter().getCount() == 5);
        shadowOf(list).performItemClick(4);
        Intent opened = started(choose, CommitteeActivity.class);
        assertEquals("Fellowship & Cultural Committee", opened.getStringExtra("COMMITTEE"));
        assertEquals("Fellowship & Cultural Committee", opened.getStringExtra("TAG"));
        assertEquals("1", opened.getStringExtra("CLB_ID"));
        assertEquals("NO", opened.getStringExtra("FAV"));
        assertEquals("ADMIN", opened.getStringExtra("TAG2"));
        // Starting the committee screen with that same Intent checks that these extras lead to
        // exactly one event.
        CommitteeActivity committee = start(CommitteeActivity.class, opened);
        assertEquals(Arrays.asList("Women's Day Cultural Evening"), rows(committee.findViewById(R.id.recycler_event), R.id.name));
    }

    /**
     * Events show first. Clicking projtext switches to projects and hides the event list. The
     * event detail gets CONDITION ADMIN and SHEROES "H - Health" for the Health committee, and
     * starting it checks that the detail accepts that Intent.
     */
    @Test
    public void committeeShowsItsEventsAndProjectsSearchesThemAndOpensTheirDetails() {
        signInAdmin();
        CommitteeActivity committee = committee("Health", "", "", "", "");
        RecyclerView events = committee.findViewById(R.id.recycler_event);
        assertEquals(Arrays.asList("Blood Donation Camp"), rows(events, R.id.name));
        tap(events, 0);
        Intent event = started(committee, EventActivityDetail.class);
        assertEquals("ADMIN", event.getStringExtra("CONDITION"));
        assertEquals("H - Health", event.getStringExtra("SHEROES"));
        start(EventActivityDetail.class, event);

        committee.findViewById(R.id.projtext).performClick();
        RecyclerView projects = committee.findViewById(R.id.recycler_project);
        assertEquals(Arrays.asList("Free Eye Check-up"), rows(projects, R.id.name));
        assertEquals(View.GONE, events.getVisibility());
        tap(projects, 0);
        ProjectActivityDetail detail = follow(committee, ProjectActivityDetail.class);
        assertEquals("Free Eye Check-up", detail.getIntent().getStringExtra("NAME"));

        ((SearchView) committee.findViewById(R.id.inventorysearch)).setQuery("no such project", false);
        // The in-page search filters whichever tab is showing, here projects, so a miss shows
        // iv_not_found1.
        waitUntil(() -> committee.findViewById(R.id.iv_not_found1).getVisibility() == View.VISIBLE);
        committee.findViewById(R.id.eventtext).performClick();
        // "hospital" matches Blood Donation Camp though the word is not in its name, so the action
        // bar search matches on more than the name. Switching back to events must show the event
        // list again and hide the project tab's not-found image.
        actionBarSearch(committee).setQuery("hospital", false);
        waitUntil(() -> events.getVisibility() == View.VISIBLE && rows(events, R.id.name).equals(Arrays.asList("Blood Donation Camp")));
        assertEquals(View.GONE, committee.findViewById(R.id.iv_not_found1).getVisibility());
    }

    /**
     * Each tab has its own not-found image: iv_not_found for events and iv_not_found1 for
     * projects. After a miss the adapter may be either removed or emptied, and both are accepted.
     * A matching query must then bring the row back and hide the image. No extra wait is needed
     * there, because rows already waits for row 0.
     */
    @Test
    public void aCommitteeSearchThatFindsNothingEmptiesTheListAndTheNextFindHidesNotFound() {
        signInAdmin();
        CommitteeActivity committee = committee("Health", "", "", "", "");
        RecyclerView events = committee.findViewById(R.id.recycler_event);
        assertEquals(Arrays.asList("Blood Donation Camp"), rows(events, R.id.name));
        SearchView search = committee.findViewById(R.id.inventorysearch);
        search.setQuery("no such event", false);
        waitUntil(() -> committee.findViewById(R.id.iv_not_found).getVisibility() == View.VISIBLE);
        assertTrue(events.getAdapter() == null || events.getAdapter().getItemCount() == 0);
        search.setQuery("hospital", false);
        assertEquals(Arrays.asList("Blood Donation Camp"), rows(events, R.id.name));
        assertEquals(View.GONE, committee.findViewById(R.id.iv_not_found).getVisibility());

        committee.findViewById(R.id.projtext).performClick();
        RecyclerView projects = committee.findViewById(R.id.recycler_project);
        assertEquals(Arrays.asList("Free Eye Check-up"), rows(projects, R.id.name));
        search.setQuery("no such project", false);
        waitUntil(() -> committee.findViewById(R.id.iv_not_found1).getVisibility() == View.VISIBLE);
        assertTrue(projects.getAdapter() == null || projects.getAdapter().getItemCount() == 0);
        search.setQuery("eye", false);
        assertEquals(Arrays.asList("Free Eye Check-up"), rows(projects, R.id.name));
        assertEquals(View.GONE, committee.findViewById(R.id.iv_not_found1).getVisibility());
    }

    /**
     * Club 1 has one favourite event and no favourite projects, so the projects tab shows its
     * not-found image.
     */
    @Test
    public void favouritesOfAClubListOnlyItsFavourites() {
        signInAdmin();
        ClubDetails details = riverside();
        details.findViewById(R.id.club_favorites).performClick();
        FavoriteDetails favourites = follow(details, FavoriteDetails.class);
        assertEquals("Favorites", ((TextView) favourites.findViewById(R.id.tagline)).getText().toString());
        assertEquals(Arrays.asList("Blood Donation Camp"), rows(favourites.findViewById(R.id.recycler_event), R.id.name));
        favourites.findViewById(R.id.projtext).performClick();
        waitUntil(() -> favourites.findViewById(R.id.iv_not_found1).getVisibility() == View.VISIBLE);
    }

    /**
     * The trace runs as follows. Show with no dates asks for a start date. The end date cannot be
     * picked before a start. With only a start, the end date is asked for. A start of 1 Jan 2023
     * after an end of 31 Dec 2022 is refused. Setting the start back to 1 Nov 2021 opens
     * favourites. Month 10 given to pick arrives as 11 in START_DATE "2021-11-1", following the
     * zero-based months of Android date pickers, and the day has no zero padding.
     */
    @Test
    public void favouriteDatesAreCheckedThenTheRangeOpensItsFavourites() {
        signInAdmin();
        ClubFavoriteAdmin screen = start(ClubFavoriteAdmin.class);
        screen.findViewById(R.id.show_fav).performClick();
        assertEquals("Please select start date!", toast());
        screen.findViewById(R.id.end_date_fav).performClick();
        assertEquals("Please select start date first", toast());
        pick(screen.findViewById(R.id.start_date_fav), 2021, 10, 1);
        screen.findViewById(R.id.show_fav).performClick();
        assertEquals("Please select end date!", toast());
        pick(screen.findViewById(R.id.end_date_fav), 2022, 11, 31);
        pick(screen.findViewById(R.id.start_date_fav), 2023, 0, 1);
        screen.findViewById(R.id.show_fav).performClick();
        assertEquals("Please update end date followed by start date!", toast());
        pick(screen.findViewById(R.id.start_date_fav), 2021, 10, 1);
        screen.findViewById(R.id.show_fav).performClick();
        FavoriteDetails favourites = follow(screen, FavoriteDetails.class);
        assertEquals("2021-11-1", favourites.getIntent().getStringExtra("START_DATE"));
        assertEquals(Arrays.asList("World Environment Day Walk"), rows(favourites.findViewById(R.id.recycler_event), R.id.name));
        favourites.findViewById(R.id.projtext).performClick();
        assertEquals(Arrays.asList("Free Eye Check-up", "Tree Plantation Drive"), rows(favourites.findViewById(R.id.recycler_project), R.id.name));
    }

    /**
     * No sign-in is needed. The first two screens must show their TAG extra as the tagline. On the
     * committee data screen, clicking projtext1 and then eventtext1 must leave exactly one of the
     * two recycler views visible each time.
     */
    @Test
    public void layoutOnlyScreensShowWhatTheirCodeSets() {
        ClubEventsAdmin events = start(ClubEventsAdmin.class, new Intent(RuntimeEnvironment.getApplication(), ClubEventsAdmin.class)
                .putExtra("EVENT", "1").putExtra("TAG", "Riverside Club Events"));
        assertEquals("Riverside Club Events", ((TextView) events.findViewById(R.id.tagline)).getText().toString());
        ClubProjectsAdmin projects = start(ClubProjectsAdmin.class, new Intent(RuntimeEnvironment.getApplication(), ClubProjectsAdmin.class)
                .putExtra("PROJECT", "1").putExtra("TAG", "Riverside Club Projects"));
        assertEquals("Riverside Club Projects", ((TextView) projects.findViewById(R.id.tagline)).getText().toString());
        ClubCommitteeDataAdmin data = start(ClubCommitteeDataAdmin.class, new Intent(RuntimeEnvironment.getApplication(),
                ClubCommitteeDataAdmin.class).putExtra("COMMITTEE", "Health"));
        data.findViewById(R.id.projtext1).performClick();
        assertEquals(View.VISIBLE, data.findViewById(R.id.recycler_project).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.recycler_event).getVisibility());
        data.findViewById(R.id.eventtext1).performClick();
        assertEquals(View.VISIBLE, data.findViewById(R.id.recycler_event).getVisibility());
        assertEquals(View.GONE, data.findViewById(R.id.recycler_project).getVisibility());
    }
}
