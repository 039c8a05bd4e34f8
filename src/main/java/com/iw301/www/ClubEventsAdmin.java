/*
 * Prepares an admin screen for a list of events: a vertical RecyclerView, an export button, two
 * empty export lists, and a heading taken from the launching Intent's "TAG" extra. The "EVENT"
 * extra is kept in myevent.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClubEventsAdmin extends AppCompatActivity {
    SearchView searchQuery;
    Button export;
    private RecyclerView recyclerView;
    private List<EventList> contacts ;
    private EventAdapter adapter;
    SharedPrefManager mInstance;
    ProgressBar progressBar;
    TextView tagline;
    String myevent, userid;
    List<Exportpdflist> exportpdflists, exportpdflists_two;
    public int length = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_events_admin);
        progressBar = findViewById(R.id.prograss);
        recyclerView = findViewById(R.id.recycler_event);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        tagline = findViewById(R.id.tagline);
        export = findViewById(R.id.exporttttadmin);
        // Both export lists start empty rather than null, so later code can append to them without
        // a null check.
        exportpdflists = new ArrayList<>();
        exportpdflists_two = new ArrayList<>();
        Intent intent = getIntent();
        myevent = intent.getStringExtra("EVENT");
        // A missing "TAG" extra yields null, which the TextView shows as empty text.
        tagline.setText(intent.getStringExtra("TAG"));
        searchQuery = findViewById(R.id.inventorysearch);
    }

}
