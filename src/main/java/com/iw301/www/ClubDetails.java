/*
 * Shows one club's name and four cards that open its events, projects, committee chooser and
 * favorites, passing the club id or name from the launching Intent. Without a connected network it
 * opens the NoInternet screen and finishes before any view is wired, so the cards get no
 * listeners. The events and projects cards share clubFilters. The committee and favorites cards
 * build their own extras, each with "TAG2" set to "ADMIN".
 */
package com.iw301.www;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class ClubDetails extends AppCompatActivity {
    String clb_id, clb_name;
    CardView club_committee, club_event, club_project, club_fav;
    TextView title;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_details);

        // finish() removes this activity from the back stack, so Back from NoInternet does not
        // return to this unwired screen.
        if (isNetworkConnected() == false) {
            startActivity(new Intent(this, NoInternet.class));
            finish();
        } else {
            title =findViewById(R.id.titleeeee);
            Intent intent2 = getIntent();
            // Either extra is null if the caller left it out. setText(null) then shows an empty
            // title, and string concatenation turns the name into "null Events" and "null
            // Projects".
            clb_id = intent2.getStringExtra("CLB_ID");
            clb_name = intent2.getStringExtra("CLB_NAME");
            club_event = findViewById(R.id.club_events);
            club_project = findViewById(R.id.club_projects);
            club_committee = findViewById(R.id.club_committee);
            club_fav = findViewById(R.id.club_favorites);
            title.setText(clb_name);
            club_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = clubFilters(new Intent(view.getContext(), EventActivity.class));
                    // "CONDITION" = "ADMIN" with "CLUB" lists that club's events; "TAG" becomes
                    // its heading, e.g. "Chess Events".
                    intent.putExtra("TAG", clb_name + " Events");
                    startActivity(intent);
                }
            });
            club_project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = clubFilters(new Intent(view.getContext(), ProjectActivity.class));
                    // Same extras as the events card; only the heading differs, being the club
                    // name followed by " Projects".
                    intent.putExtra("TAG", clb_name + " Projects");
                    startActivity(intent);
                }
            });
            club_committee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The committee chooser is keyed by club id rather than name, with "FAV" set
                    // to "NO" and fixed start and end date extras that are equal to each other.
                    Intent intent = new Intent(view.getContext(), ChooseCommittee.class);
                    intent.putExtra("TAG2", "ADMIN");
                    intent.putExtra("CLB_ID", clb_id);
                    intent.putExtra("FAV", "NO");
                    intent.putExtra("START_DATE", "2021-03-05");
                    intent.putExtra("END_DATE", "2021-03-05");
                    startActivity(intent);
                }
            });
            club_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context only supplies the package for the component name, so the
                    // application context serves here. The launch itself goes through this
                    // activity's startActivity.
                    Intent intent = new Intent(getApplicationContext(), FavoriteDetails.class);
                    intent.putExtra("TAG2", "ADMIN");
                    intent.putExtra("TAG", "Favorites");
                    intent.putExtra("CLB_ID", clb_id);
                    startActivity(intent);
                }
            });

        }
    }
    /**
     * The extras EventActivity and ProjectActivity read and post: this club, every other filter
     * empty.
     */
    private Intent clubFilters(Intent intent) {
        intent.putExtra("CONDITION", "ADMIN");
        intent.putExtra("CLUB", clb_name);
        // Each key is sent as an empty string rather than left out, so the receiver's
        // getStringExtra sees "" instead of null.
        for (String filter : new String[]{"COMMITTEE", "FAV", "LEVEL", "AWNS", "DATE", "END_DATE", "SHEROES"}) {
            intent.putExtra(filter, "");
        }
        return intent;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. When no
     * network is active, getActiveNetworkInfo returns null and the result is false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
