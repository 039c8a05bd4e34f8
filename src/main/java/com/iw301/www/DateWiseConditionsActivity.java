/*
 * Screen that only inflates its date-wise conditions layout, with no logic or data handling of its
 * own.
 */
package com.iw301.www;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DateWiseConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_conditions);
    }
}
