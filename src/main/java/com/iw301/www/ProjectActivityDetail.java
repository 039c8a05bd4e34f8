/*
 * Builds a label and value line for each of fifteen known extras that the starting intent carries,
 * skipping absent ones. It then asks the image-list endpoint for the pictures of the project whose
 * id came as the ID extra and shows them in a vertical list. KEYS and LABELS are parallel arrays.
 * The details are drawn at once in onCreate, while the pictures arrive later in the request's
 * callback.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one project from the extras ProjectActivity and CommitteeActivity pass, and its pictures.
 */
public class ProjectActivityDetail extends AppCompatActivity {
    /**
     * KEYS[i] pairs with LABELS[i], so both arrays must keep the same length and order: a shift
     * moves labels onto other values, and a longer KEYS runs past the end of LABELS.
     */
    static final String[] KEYS = {"NAME", "CLUB_NAME", "FORM_DATE", "LEVEL", "COMMITTEE", "VENUE", "DATE", "AMOUNT",
            "TOTAL_MEMBER", "BENEFICIAY", "HOURS", "REMARK", "AWNS", "FAV", "SHEROES"};
    static final String[] LABELS = {"Project", "Club", "Form date", "Level", "Committee", "Venue", "Date", "Amount spent",
            "Members attended", "Beneficiaries", "Total hours", "Remarks", "Awareness", "Favourite", "SHEROES"};
    RecyclerView recyclerView;
    List<EventActivityDetailList> pictureList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        Intent intent = getIntent();
        LinearLayout details = findViewById(R.id.details);
        for (int i = 0; i < KEYS.length; i++) {
            // Only present extras get a row, so an intent with just NAME and DATE yields two
            // lines, Project and Date; an empty string still gets a row.
            if (intent.getStringExtra(KEYS[i]) != null) {
                TextView text = new TextView(this);
                text.setText(LABELS[i] + ": " + intent.getStringExtra(KEYS[i]));
                details.addView(text);
            }
        }
        recyclerView = findViewById(R.id.recycler_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before loadPictures, whose callback appends to it.
        pictureList = new ArrayList<>();
        loadPictures();
    }

    public void loadPictures() {
        // Read when the request is built; getParams sends it together with TYPE.
        String id = getIntent().getStringExtra("ID");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrl.EVNT_PRJT_IMG_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects a JSON array of objects with PIC_ID and PIC_LINK. The
                            // adapter is set only after every element has parsed, so a bad element
                            // leaves the recycler empty.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject list = array.getJSONObject(i);
                                pictureList.add(new EventActivityDetailList(list.getString("PIC_ID"), list.getString("PIC_LINK")));
                            }
                            // The adapter is created here rather than in onCreate, so the recycler
                            // shows nothing until the reply has been read.
                            recyclerView.setAdapter(new EventActivityDetailAdapter(ProjectActivityDetail.this, pictureList, "ProjectActivityDetail"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("ID", id);
                // Sends PROJECT as the TYPE along with the id.
                params.put("TYPE", "PROJECT");
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
