/*
 * Activity whose onCreate only inflates the activity_add_committee layout and attaches no
 * listeners or data.
 */
package com.iw301.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AddCommittee extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_committee);
    }
}
