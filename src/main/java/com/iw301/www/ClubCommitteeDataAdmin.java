/*
 * Sets up an admin screen holding an event list and a project list, each in its own vertical
 * RecyclerView, and lets the user switch between them. Two text labels act as tabs. A tap on one
 * swaps which list is visible and which label-and-button pair is shown, so exactly one list is
 * visible after any tap. The launching Intent's "COMMITTEE" extra is copied into both the event
 * and project fields.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ClubCommitteeDataAdmin extends AppCompatActivity {
    SearchView searchQuery;
    Button evntbtn, prjtbtn;
    private RecyclerView recyclerView, recyclerView2;
    private List<EventList> contacts ;
    private List<ProjectList> contacts2;
    private EventAdapter adapter;
    private ProjectAdapter adapter2;
    SharedPrefManager mInstance;
    ProgressBar progressBar;
    TextView tagline, amount, evnttext, prjttext;
    String event, project;
    public final static String COMMITTEE = "committee";

    public final static String LEVEL = "jsjswdrdajbjja";
    public final static String NAME = "jsjdaajgfgnjd";
    public final static String ID = "jsjdaaedffffffaaaaassdddf";
    public final static String REMARK = "jsjdaaassdddf";
    public final static String EVENT_VENUE = "EVENT_VENUE";
    public final static String EVENT_AMT = "EVENT_AMT";
    public final static String EVENT_FAV = "EVENT_FAVVVV";
    public final static String TOTAL_MEMBER = "jsjrtrtdaaa";
    public final static String DATE = "jsjdaaa";


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_committee_data_admin);
        progressBar = findViewById(R.id.prograss);
        recyclerView = findViewById(R.id.recycler_event);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        tagline = findViewById(R.id.tagline);
        amount = findViewById(R.id.tagline2);
        evnttext = findViewById(R.id.eventtext1);
        prjttext = findViewById(R.id.projtext1);
        evntbtn = findViewById(R.id.eventbutn1);
        prjtbtn = findViewById(R.id.projbutton1);
        recyclerView2 = findViewById(R.id.recycler_project);
        // A LayoutManager can serve only one RecyclerView, and attaching one instance to a second
        // list throws, so the project list gets its own manager. setHasFixedSize tells
        // RecyclerView that item changes never resize the list view itself, which lets it skip a
        // full layout pass.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        recyclerView2.setLayoutManager(layoutManager1);
        recyclerView2.setHasFixedSize(true);

        // Switches to the event list. The events label is replaced by the events button, and the
        // projects button is replaced by the projects label, which becomes the control for
        // switching back.
        evnttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evnttext.setVisibility(View.GONE);
                prjtbtn.setVisibility(View.GONE);
                prjttext.setVisibility(View.VISIBLE);
                evntbtn.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        // The mirror image of the events tap: the project list shows, and the events label returns
        // as the way back.
        prjttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evnttext.setVisibility(View.VISIBLE);
                prjtbtn.setVisibility(View.VISIBLE);
                prjttext.setVisibility(View.GONE);
                evntbtn.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            }
        });


        Intent intent = getIntent();
        // getStringExtra returns null when the launching Intent did not set this key, so both
        // fields can be null.
        event = intent.getStringExtra("COMMITTEE");
        project = intent.getStringExtra("COMMITTEE");
        searchQuery = findViewById(R.id.inventorysearch);
    }

}
