/*
 * Shows one committee's events and projects as two switchable lists, loading each from the server
 * through Retrofit with filters taken from the launch intent plus an optional search text.
 * onCreate reads the intent extras, wires the two mode labels and the in-layout search view, then
 * loads events; the menu adds a second search view with the same behaviour. The mode in
 * tag_for_search decides which list a search refreshes, while eventCall and projectCall hold each
 * list's newest request so older replies are dropped. contacts and contacts2 keep the shown lists
 * so a tap can start a detail screen with that item's fields as extras.
 */
package com.iw301.www;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing both adapter listeners lets onEventClick receive taps from the event list and
 * onItemClick receive taps from the project list.
 */
public class CommitteeActivity extends AppCompatActivity implements EventAdapter.OnEventClickListener, ProjectAdapter.OnItemClickListener {

    TextView tagline, amt;
    TextView evnttext, prjttext;
    Button evntbtn, prjtbtn;
    private RecyclerView recyclerView, recyclerView2;
    /**
     * Replaced on each non-empty reply; after an empty reply the list is kept but its adapter is
     * removed, so no taps can reach it.
     */
    private List<EventList> contacts;
    private List<ProjectList> contacts2;
    private EventAdapter adapter;
    private ProjectAdapter adapter2;
    SearchView searchQuery;
    /**
     * event and project both hold the COMMITTEE extra; tag2 is only forwarded to the detail
     * screens. A missing extra leaves null, which is passed into the request as is.
     */
    String event,project,clb_id,fav,st_dt,ed_dt,tag2;
    /**
     * Either "EVENT" or "PROJECT". It starts as "EVENT" to match the first fetchEvent in onCreate,
     * is set by the two labels and is read by both search listeners.
     */
    String tag_for_search = "EVENT";
    /**
     * img_not_found and text_not_found are the event-list placeholder; the ones ending in 1 belong
     * to the project list.
     */
    ImageView img_not_found, img_not_found1;
    TextView text_not_found, text_not_found1;
    SharedPrefManager mInstance;

    ProgressBar progressBar;
    // The latest search of each list; a reply to an older one arrives stale and is dropped.
    Call<List<EventList>> eventCall;
    Call<List<ProjectList>> projectCall;

    public static final String TOTAL_MEMBER = "jsjrtrtdaaa";
    public static final String DATE = "jsjdaaa";
    public static final String NAME = "jsjdaajgfgnjd";
    public static final String REMARK = "jsjdaaassdddf";
    public static final String ID = "jsjdaaedffffffaaaaassdddf";
    public static final String LEVEL = "jsjswdrdajbjja";
    public static final String COMMITTEE = "committee";
    public static final String EVENT_AMT = "EVENT_AMT";
    public static final String EVENT_VENUE = "EVENT_VENUE";
    public static final String EVENT_FAV = "EVENT_FAVVVV";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee);

        progressBar = findViewById(R.id.prograss);
        recyclerView = findViewById(R.id.recycler_event);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the items do not change its own size, so it can skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);

        tagline = findViewById(R.id.tagline);
        evnttext = findViewById(R.id.eventtext);
        prjttext = findViewById(R.id.projtext);
        evntbtn = findViewById(R.id.eventbutn);
        prjtbtn = findViewById(R.id.projbutton);

        recyclerView2 = findViewById(R.id.recycler_project);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(layoutManager2);
        recyclerView2.setHasFixedSize(true);

        img_not_found = findViewById(R.id.iv_not_found);
        text_not_found = findViewById(R.id.tv_not_found);
        img_not_found1 = findViewById(R.id.iv_not_found1);
        text_not_found1 = findViewById(R.id.tv_not_found1);

        // Switches to event mode: swaps which label and button show, shows the event list, hides
        // the project placeholder and reloads events with an empty search. The event placeholder
        // is left for fetchEvent's reply to set.
        evnttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag_for_search = "EVENT";
                evnttext.setVisibility(View.GONE);
                prjtbtn.setVisibility(View.GONE);
                prjttext.setVisibility(View.VISIBLE);
                evntbtn.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                img_not_found1.setVisibility(View.GONE);
                text_not_found1.setVisibility(View.GONE);
                fetchEvent(event,clb_id,fav,st_dt,ed_dt,"");
            }
        });
        // Mirror of the event label: switches to project mode, hides the event placeholder and
        // reloads projects with an empty search.
        prjttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag_for_search = "PROJECT";
                evnttext.setVisibility(View.VISIBLE);
                prjtbtn.setVisibility(View.VISIBLE);
                prjttext.setVisibility(View.GONE);
                evntbtn.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                img_not_found.setVisibility(View.GONE);
                text_not_found.setVisibility(View.GONE);
                fetchProject(project,clb_id,fav,st_dt,ed_dt,"");
            }
        });

        // The listeners above only run on taps after onCreate returns, so they see the values read
        // here even though they were registered first.
        Intent intent = getIntent();
        event = intent.getStringExtra("COMMITTEE");
        project = intent.getStringExtra("COMMITTEE");
        clb_id = intent.getStringExtra("CLB_ID");
        fav = intent.getStringExtra("FAV");
        st_dt = intent.getStringExtra("START_DATE");
        ed_dt = intent.getStringExtra("END_DATE");
        tag2 = intent.getStringExtra("TAG2");
        // The TAG extra is only displayed, never sent to the server.
        tagline.setText(intent.getStringExtra("TAG"));

        searchQuery = findViewById(R.id.inventorysearch);
        // Same branches as the two labels, but passes the typed text, so a search also forces the
        // view back into the current mode's layout.
        searchQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (tag_for_search.equals("EVENT")) {
                    evnttext.setVisibility(View.GONE);
                    prjtbtn.setVisibility(View.GONE);
                    prjttext.setVisibility(View.VISIBLE);
                    evntbtn.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    img_not_found1.setVisibility(View.GONE);
                    text_not_found1.setVisibility(View.GONE);
                    fetchEvent(event,clb_id,fav,st_dt,ed_dt,query);
                }else {
                    evnttext.setVisibility(View.VISIBLE);
                    prjtbtn.setVisibility(View.VISIBLE);
                    prjttext.setVisibility(View.GONE);
                    evntbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    img_not_found.setVisibility(View.GONE);
                    text_not_found.setVisibility(View.GONE);
                    fetchProject(project,clb_id,fav,st_dt,ed_dt,query);
                }
                // False lets the SearchView carry on with its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (tag_for_search.equals("EVENT")) {
                    evnttext.setVisibility(View.GONE);
                    prjtbtn.setVisibility(View.GONE);
                    prjttext.setVisibility(View.VISIBLE);
                    evntbtn.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    img_not_found1.setVisibility(View.GONE);
                    text_not_found1.setVisibility(View.GONE);
                    fetchEvent(event,clb_id,fav,st_dt,ed_dt,newText);
                }else {
                    evnttext.setVisibility(View.VISIBLE);
                    prjtbtn.setVisibility(View.VISIBLE);
                    prjttext.setVisibility(View.GONE);
                    evntbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    img_not_found.setVisibility(View.GONE);
                    text_not_found.setVisibility(View.GONE);
                    fetchProject(project,clb_id,fav,st_dt,ed_dt,newText);
                }
                // False leaves default handling, such as showing suggestions, to the SearchView.
                return false;
            }
        });

        // First load uses event mode, matching the starting value of tag_for_search.
        fetchEvent(event,clb_id,fav,st_dt,ed_dt,"");
    }

    /**
     * Builds the Retrofit service, sends the five filters plus the search text, and records the
     * call in eventCall. On Android, Retrofit runs the callbacks on the main thread, so they can
     * touch views directly.
     */
    public void fetchEvent(String event, String clb_id, String fav, String st_dt, String ed_dt, String searchQ) {
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<EventList>> call;
        call = api.getEventListCommitteeWise(event,clb_id,fav,st_dt,ed_dt,searchQ);
        // With overlapping searches, for example "a" then "ab", eventCall ends up as the "ab"
        // call, so the reply for "a" fails the check below.
        eventCall = call;
        call.enqueue(new Callback<List<EventList>>() {
            @Override
            public void onResponse(Call<List<EventList>> call, Response<List<EventList>> response) {
                // Reference comparison: only the newest event request may change the list.
                if (call != eventCall) {
                    return;
                }
                // An empty or missing result hides the spinner, empties the list and shows the
                // event placeholder.
                if (response.body() == null || response.body().size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    // Removing the adapter clears rows left from an earlier search. Retrofit gives
                    // a null body for non-2xx replies, so those also land in this branch.
                    recyclerView.setAdapter(null);
                    img_not_found.setVisibility(View.VISIBLE);
                    text_not_found.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    img_not_found.setVisibility(View.GONE);
                    text_not_found.setVisibility(View.GONE);
                    // contacts must be the same list the adapter shows, because onEventClick
                    // looks up clicked positions in it.
                    contacts = response.body();
                    adapter = new EventAdapter(contacts, CommitteeActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Without this the adapter has no listener, so taps on rows would not reach
                    // onEventClick.
                    adapter.setOnItemClickListener(CommitteeActivity.this);
                }
            }

            // Network or conversion failure: the current list and placeholder stay as they were,
            // and the error text is shown in a long toast.
            @Override
            public void onFailure(Call<List<EventList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CommitteeActivity.this, "Error\n" + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as fetchEvent, but for projects, using projectCall, recyclerView2 and the
     * placeholders ending in 1.
     */
    public void fetchProject(String project, String clb_id, String fav, String st_dt, String ed_dt, String searchQ) {
        ApiInterface api = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<ProjectList>> call;
        call = api.getProjectListCommitteeWise(project,clb_id,fav,st_dt,ed_dt,searchQ);
        projectCall = call;
        call.enqueue(new Callback<List<ProjectList>>() {
            @Override
            public void onResponse(Call<List<ProjectList>> call, Response<List<ProjectList>> response) {
                // Drops replies to project searches that a newer request has replaced.
                if (call != projectCall) {
                    return;
                }
                if (response.body() == null || response.body().size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView2.setAdapter(null);
                    img_not_found1.setVisibility(View.VISIBLE);
                    text_not_found1.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    img_not_found1.setVisibility(View.GONE);
                    text_not_found1.setVisibility(View.GONE);
                    // onItemClick indexes contacts2, so it must be the same list adapter2 shows.
                    contacts2 = response.body();
                    adapter2 = new ProjectAdapter(contacts2, CommitteeActivity.this);
                    recyclerView2.setAdapter(adapter2);
                    adapter2.notifyDataSetChanged();
                    adapter2.setOnItemClickListener(CommitteeActivity.this);
                }
            }

            @Override
            public void onFailure(Call<List<ProjectList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CommitteeActivity.this, "Error\n" + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Inflates the search menu, links its SearchView to this activity's searchable configuration
     * and gives it the same mode-aware listener as the in-layout search view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        SearchableInfo searchableInfo =
                searchManager.getSearchableInfo(getComponentName());

        searchView.setSearchableInfo(searchableInfo);
        // Keeps the search field expanded instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (tag_for_search.equals("EVENT")) {
                    evnttext.setVisibility(View.GONE);
                    prjtbtn.setVisibility(View.GONE);
                    prjttext.setVisibility(View.VISIBLE);
                    evntbtn.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    img_not_found1.setVisibility(View.GONE);
                    text_not_found1.setVisibility(View.GONE);
                    fetchEvent(event,clb_id,fav,st_dt,ed_dt,query);
                }else {
                    evnttext.setVisibility(View.VISIBLE);
                    prjtbtn.setVisibility(View.VISIBLE);
                    prjttext.setVisibility(View.GONE);
                    evntbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    img_not_found.setVisibility(View.GONE);
                    text_not_found.setVisibility(View.GONE);
                    fetchProject(project,clb_id,fav,st_dt,ed_dt,query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (tag_for_search.equals("EVENT")) {
                    evnttext.setVisibility(View.GONE);
                    prjtbtn.setVisibility(View.GONE);
                    prjttext.setVisibility(View.VISIBLE);
                    evntbtn.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    img_not_found1.setVisibility(View.GONE);
                    text_not_found1.setVisibility(View.GONE);
                    fetchEvent(event,clb_id,fav,st_dt,ed_dt,newText);
                }else {
                    evnttext.setVisibility(View.VISIBLE);
                    prjtbtn.setVisibility(View.VISIBLE);
                    prjttext.setVisibility(View.GONE);
                    evntbtn.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    img_not_found.setVisibility(View.GONE);
                    text_not_found.setVisibility(View.GONE);
                    fetchProject(project,clb_id,fav,st_dt,ed_dt,newText);
                }
                return false;
            }
        });
        // True makes the inflated menu appear.
        return true;
    }
    @Override
    public void onEventClick(int position) {
        Intent detailintent = new Intent(this, EventActivityDetail.class);
        EventList clickedPerson = contacts.get(position);
        // The ID is turned into a String, so the detail screen must read it as a string extra.
        detailintent.putExtra("ID", String.valueOf(clickedPerson.getEVNT_ID()));
        detailintent.putExtra("NAME", clickedPerson.getEVNT_NAME());
        detailintent.putExtra("LEVEL", clickedPerson.getEVNT_LVL());
        detailintent.putExtra("DATE", clickedPerson.getEVNT_DT());
        detailintent.putExtra("TOTAL_MEMBER", clickedPerson.getEVNT_TTL_MEMBER());
        detailintent.putExtra("REMARK", clickedPerson.getEVNT_REMARK());
        detailintent.putExtra("COMMITTEE", clickedPerson.getEVNT_COMMITTEE());
        detailintent.putExtra("EVENT_AMT", clickedPerson.getEVNT_AMT());
        detailintent.putExtra("EVENT_VENUE", clickedPerson.getEVNT_VENUE());
        detailintent.putExtra("EVENT_FAV", clickedPerson.getEVNT_FAV());
        detailintent.putExtra("EVENT_AWNS", clickedPerson.getEVNT_AWNS());
        detailintent.putExtra("CLUB_NAME", clickedPerson.getEVNT_CLUB_NAME());
        detailintent.putExtra("FORM_DATE", clickedPerson.getEVNT_FORM_DATE());
        // tag2 comes from this screen's own launch intent, not from the clicked event; the detail
        // screen reads it as CONDITION.
        detailintent.putExtra("CONDITION", tag2);
        detailintent.putExtra("SHEROES", clickedPerson.getEVNT_SHEROES());
        startActivity(detailintent);
    }
    @Override
    public void onItemClick(int position) {
        Intent detailintent = new Intent(this, ProjectActivityDetail.class);
        ProjectList clickedPerson = contacts2.get(position);
        detailintent.putExtra("ID", String.valueOf(clickedPerson.getPRJT_ID()));
        detailintent.putExtra("NAME", clickedPerson.getPRJT_TITLE());
        detailintent.putExtra("LEVEL", clickedPerson.getPRJT_LEVEL());
        detailintent.putExtra("COMMITTEE", clickedPerson.getPRJT_COMMITEE());
        detailintent.putExtra("VENUE", clickedPerson.getPRJT_VENUE());
        detailintent.putExtra("AMOUNT",clickedPerson.getPRJT_AMT_SPEND());
        detailintent.putExtra("DATE", clickedPerson.getPRJT_DT());
        detailintent.putExtra("TOTAL_MEMBER", clickedPerson.getPRJT_TTL_MEMBER_ATTENDED());
        // Extra keys are matched exactly, so this spelling must match the key the detail screen
        // reads.
        detailintent.putExtra("BENEFICIAY", clickedPerson.getPRJT_TTL_BNFCRY());
        detailintent.putExtra("REMARK", clickedPerson.getPRJT_REMARK());
        detailintent.putExtra("FAV", clickedPerson.getPRJT_FAV());
        detailintent.putExtra("AWNS", clickedPerson.getPRJT_AWNS());
        detailintent.putExtra("HOURS", clickedPerson.getPRJT_TTL_HOURS());
        detailintent.putExtra("TAG2", tag2);
        detailintent.putExtra("CLUB_NAME", clickedPerson.getPRJT_CLB_NAME());
        detailintent.putExtra("FORM_DATE", clickedPerson.getPRJT_FORM_DATE());
        startActivity(detailintent);
    }
}
