/*
 * Shows one event's fields for editing, filled in from the extras EventActivityDetail sent, and
 * lists its pictures. On Save it posts every field to the update endpoint and toasts the server's
 * message. FIELDS, VIEWS and the values array in onCreate are parallel: index i gives the server
 * field, the EditText and the incoming value of one column, so updateEvent can read edits[i] under
 * FIELDS[i]. The picture list is built from two JSON string arrays passed as extras, and tapping a
 * picture opens EditPicActivity with that picture's link and id.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one event passed by EventActivityDetail under its constant keys and saves it to
 * UPDATE_EVENT with EventList's field names. Its pictures can be replaced or deleted.
 */
public class EventActivityEdit extends AppCompatActivity implements EventActivityDetailAdapter.OnPictureClickListener {
    /**
     * Server field names in VIEWS order; a new field must go in at the same index here, in VIEWS
     * and in the values array of onCreate.
     */
    static final String[] FIELDS = {"EVNT_NAME", "EVNT_LVL", "EVNT_COMMITTEE", "EVNT_DT", "EVNT_TTL_MEMBER", "EVNT_AMT",
            "EVNT_VENUE", "EVNT_REMARK", "EVNT_AWNS", "EVNT_SHEROES"};
    static final int[] VIEWS = {R.id.name, R.id.level, R.id.committee, R.id.date, R.id.total_member, R.id.amount,
            R.id.venue, R.id.remark, R.id.awareness, R.id.sheroes};
    /**
     * Sized from VIEWS and filled in onCreate; updateEvent reads edits[i] for FIELDS[i].
     */
    EditText[] edits = new EditText[VIEWS.length];
    List<EventActivityDetailList> pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_edit);
        Intent intent = getIntent();
        // Same order as VIEWS, so values[3] (DATEA) goes into R.id.date; SHEROES is read under a
        // literal key. A missing extra gives null, which setText shows as an empty field.
        String[] values = {intent.getStringExtra(EventActivityDetail.NAMEA), intent.getStringExtra(EventActivityDetail.LEVELA),
                intent.getStringExtra(EventActivityDetail.COMMITTEEA), intent.getStringExtra(EventActivityDetail.DATEA),
                intent.getStringExtra(EventActivityDetail.TOTAL_MEMBERA), intent.getStringExtra(EventActivityDetail.EVENT_AMTA),
                intent.getStringExtra(EventActivityDetail.EVENT_VENUEA), intent.getStringExtra(EventActivityDetail.REMARKA),
                intent.getStringExtra(EventActivityDetail.EVENT_AWNS), intent.getStringExtra("SHEROES")};
        for (int i = 0; i < VIEWS.length; i++) {
            edits[i] = findViewById(VIEWS[i]);
            edits[i].setText(values[i]);
        }

        Gson gson = new Gson();
        // PIC_ID and PIC_NAME hold JSON string arrays such as ["7","9"] and ["a.jpg","b.jpg"],
        // which pair by index into two pictures; the loop runs over picIds, so picLinks must be at
        // least as long.
        String[] picIds = gson.fromJson(intent.getStringExtra("PIC_ID"), String[].class);
        String[] picLinks = gson.fromJson(intent.getStringExtra("PIC_NAME"), String[].class);
        pictures = new ArrayList<>();
        for (int i = 0; i < picIds.length; i++) {
            pictures.add(new EventActivityDetailList(picIds[i], picLinks[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onPictureClick looks up its position in the same pictures list that is handed to the
        // adapter here.
        EventActivityDetailAdapter adapter = new EventActivityDetailAdapter(this, pictures, "EventActivityEdit");
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.save).setOnClickListener(v -> updateEvent());
    }

    @Override
    public void onPictureClick(int position) {
        // The picture's link goes as IMAGE and its id as ID.
        Intent intent = new Intent(this, EditPicActivity.class);
        intent.putExtra("IMAGE", pictures.get(position).getPic());
        intent.putExtra("ID", pictures.get(position).getId());
        startActivity(intent);
    }

    public void updateEvent() {
        // EVNT_ID and EVNT_FAV are copied from the original extras and cannot be edited here.
        final Map<String, String> params = new HashMap<>();
        params.put("EVNT_ID", getIntent().getStringExtra(EventActivityDetail.IDA));
        params.put("EVNT_FAV", getIntent().getStringExtra(EventActivityDetail.EVENT_FAVA));
        for (int i = 0; i < FIELDS.length; i++) {
            // The texts are trimmed, so a field holding only spaces is sent as an empty string.
            params.put(FIELDS[i], edits[i].getText().toString().trim());
        }
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrl.UPDATE_EVENT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON object with a message field; if it is not,
                            // the exception is only printed and no toast appears.
                            Toast.makeText(getApplicationContext(), new JSONObject(response).getString("message"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached on a network failure or an error status.
                        Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the body; the map is final so that the
                // anonymous request can return the one filled above.
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
