/*
 * Displays the activity_promoters_details layout; onCreate only inflates it and adds no behavior.
 */
package com.iw301.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PromotersDetails extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoters_details);
    }
}
