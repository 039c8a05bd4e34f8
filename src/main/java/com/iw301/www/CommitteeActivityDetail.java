/*
 * Screen that only inflates its committee detail layout; this code reads or binds no data.
 */
package com.iw301.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CommitteeActivityDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_detail);
    }
}
