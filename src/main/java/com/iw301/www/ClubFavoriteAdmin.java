/*
 * Lets an admin choose a start and an end date, then opens FavoriteDetails for that range. Each
 * date label opens a DatePickerDialog preset to today. The chosen date is shown as day, month name
 * and year, and is kept as a year-month-day string in start_date or end_date. The end picker opens
 * only once a start date exists and blocks earlier days. The show button checks that both dates
 * are set and correctly ordered before sending them as "START_DATE" and "END_DATE".
 */
package com.iw301.www;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClubFavoriteAdmin extends AppCompatActivity {
    /**
     * Indexed by the picker's zero-based month, so index 0 gives "Jan" and index 11 gives "Dec".
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    Button show;

    private int mYear, mMonth, mDay, mHour, mMinute;


    String item_sun = "0";
    String item_mon = "0";
    String item_tue = "0";
    String item_wed = "0";
    String item_thrus = "0";
    String item_fri = "0";
    String item_sat = "0";
    /**
     * The text "nulll" marks a date not yet chosen; every check in this class compares against it
     * to tell picked dates from unpicked ones.
     */
    String start_date = "nulll";
    String end_date = "nulll";
    private TextView startdate;
    private TextView enddate;
    Date ordFstDate, ordLstDate;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_favorite_admin);
        startdate = findViewById(R.id.start_date_fav);
        enddate = findViewById(R.id.end_date_fav);
        show = findViewById(R.id.show_fav);

        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ClubFavoriteAdmin.this,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            startdate.setText(String.valueOf(dayOfMonth) + "-" + MONTHS[monthOfYear] + "-" + String.valueOf(year));
                            // The month is stored one-based and neither part is zero-padded. For
                            // example, monthOfYear 2 and dayOfMonth 5 give the year followed by
                            // "-3-5", while the label reads "5-Mar-" followed by the year.
                            start_date = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker needs start_date to set its minimum day, so it shows a toast
                // instead of opening until a start date is chosen.
                if (start_date.equals("nulll")){
                    Toast toast = Toast.makeText(getApplicationContext(), "Please select start date first",Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(ClubFavoriteAdmin.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    enddate.setText(String.valueOf(dayOfMonth) + "-" + MONTHS[monthOfYear] + "-" + String.valueOf(year));
                                    end_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                }
                            }, mYear, mMonth, mDay);

                    //set minimum date
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // On success, c moves to midnight of the start date in the default time
                        // zone. If parsing fails, c keeps today, and today becomes the minimum.
                        c.setTime(sdf.parse(start_date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long selected_date = new Date(c.getTimeInMillis()).getTime();
                    // setMinDate greys out every day before the start date, so the end date can
                    // equal the start date but cannot come before it.
                    datePickerDialog.getDatePicker().setMinDate(selected_date);
                    datePickerDialog.show();
                }
            }
        });

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    // DateFormat.parse reads from the start of the text and ignores the trailing
                    // time, so both dates land at midnight and compare by day only. While either
                    // date is still "nulll", the parse throws and is caught, and the checks below
                    // stop before any comparison.
                    ordFstDate = sdf.parse(start_date + " 13:35:40");
                    ordLstDate = sdf.parse(end_date + " 13:35:40");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (start_date.equals("nulll")){
                    Toast toast = Toast.makeText(getApplicationContext(), "Please select start date!",Toast.LENGTH_LONG);
                    toast.show();
                } else if (end_date.equals("nulll")){
                    Toast toast = Toast.makeText(getApplicationContext(), "Please select end date!",Toast.LENGTH_LONG);
                    toast.show();
                } else  if (ordLstDate.before(ordFstDate)){
                    Toast toast = Toast.makeText(getApplicationContext(), "Please update end date followed by start date!",Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    // FavoriteDetails gets the date range here, but no "CLB_ID", unlike the
                    // favorites card in ClubDetails.
                    Intent intent = new Intent(ClubFavoriteAdmin.this, FavoriteDetails.class);
                    intent.putExtra("TAG2", "ADMIN");
                    intent.putExtra("TAG", "Favorites");
                    intent.putExtra("START_DATE", start_date);
                    intent.putExtra("END_DATE", end_date);
                    startActivity(intent);
                }
            }
        });
    }

}
