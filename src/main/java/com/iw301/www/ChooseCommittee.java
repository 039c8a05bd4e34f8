/*
 * Fetches the committee names with a POST to the committee/level list endpoint and fills a plain
 * list with them. A tap opens CommitteeActivity with every extra this screen received plus the
 * tapped name. The list, its adapter and the click handler share one ArrayList. The request
 * appends to it after the screen is built and only then tells the adapter, so rows appear once the
 * reply arrives.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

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

/**
 * Lists the committees; a tap opens CommitteeActivity for that committee with the extras this
 * screen was given (TAG2, CLB_ID, FAV, START_DATE, END_DATE).
 */
public class ChooseCommittee extends AppCompatActivity {
    /**
     * Backs the adapter directly, so a ListView position is an index into this list and the click
     * handler reads the tapped name from it.
     */
    List<String> committeLists;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_committee);
        committeLists = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, committeLists);
        ListView listView = findViewById(R.id.committeelist);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CommitteeActivity.class);
            // Copies every extra of the incoming intent first, so CommitteeActivity gets the same
            // filters; the two puts after it add COMMITTEE and TAG, or overwrite them if present.
            intent.putExtras(getIntent());
            intent.putExtra("COMMITTEE", committeLists.get(position));
            intent.putExtra("TAG", committeLists.get(position));
            startActivity(intent);
        });
        // Runs after the adapter and listener exist, because the reply writes into committeLists
        // and notifies adapter.
        loadCommittee();
    }

    public void loadCommittee() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrl.IWD_COMMITTEE_LEVEL_LIST,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON array of objects with COMM_NAME, so one
                            // element gives one row; a non-array reply or a missing key throws
                            // JSONException, which is only printed.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                committeLists.add(array.getJSONObject(i).getString("COMM_NAME"));
                            }
                            // Rows were added to the backing list without the adapter's knowledge,
                            // so without this the ListView keeps its old row count.
                            adapter.notifyDataSetChanged();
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
                // Sent as a form field with the value COMMITTEE.
                params.put("type", "COMMITTEE");
                return params;
            }
        };
        // A new queue is made on each call; Volley runs the request off the main thread and
        // delivers the listeners on the main thread.
        Volley.newRequestQueue(this).add(request);
    }
}
