package com.iw301.www;

import android.os.Bundle;

/**
 * The favourite events and projects, shown as CommitteeActivity shows a committee's: of the club
 * in CLB_ID and within START_DATE..END_DATE when they are given.
 */
public class FavoriteDetails extends CommitteeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("FAV", "YES");
        super.onCreate(savedInstanceState);
    }
}
