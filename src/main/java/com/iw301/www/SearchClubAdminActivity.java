/*
 * Lists clubs fetched from a server and opens a club's details when one is tapped. onCreate
 * prepares the RecyclerView, then either hands off to NoInternet and closes, or calls
 * loadClubList. That method posts a request through Volley, and its response handler parses a JSON
 * array into clubNameList. The handler then attaches a ClubListAdapter with this activity as click
 * listener, so onItemClick reads the tapped entry from the same list. onDestroy stops the request
 * queue.
 */
package com.iw301.www;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Toast;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class SearchClubAdminActivity extends AppCompatActivity implements ClubListAdapter.OnItemClickListener {
    //things to declare
    TextView dummy;
    RecyclerView recyclerView;
    /**
     * The adapter shares this list by reference, so adapter positions index straight into it.
     * loadClubList only appends to it and never clears it.
     */
    List<ClubList> clubNameList;
    private ProgressDialog progressDialog;
    // The queue of the club list request, stopped with this screen.
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_club_admin);
        progressDialog = new ProgressDialog(this);
        //things to initialize
        clubNameList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler_club_name);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // finish() removes this screen, so going back from NoInternet does not return here. No
        // request queue is created in this branch.
        if (!isNetworkConnected()) {

            Intent i = new Intent(SearchClubAdminActivity.this, NoInternet.class);
            startActivity(i);
            finish();

        } else {

            loadClubList();
        }
    }

    // checking connection
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network. The null test must
        // come first so that isConnected is never called on null.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // load data in clubAdapter
    public void loadClubList() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        final StringRequest clubListRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/club_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The dialog is closed before parsing, so it also goes away when the body
                        // is not valid JSON.
                        progressDialog.dismiss();

                        try {
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);


                            // For an empty array the body never runs, so no adapter is attached
                            // and the list stays blank. A missing CLB_ID or CLB_NAME throws
                            // JSONException and ends the loop. Entries added before that point
                            // stay on screen, because the last adapter attached holds the same
                            // list.
                            for (int i = 0; i < array.length(); i++) {
                                //getting club object from json array
                                JSONObject jsonObject = array.getJSONObject(i);

                                //adding the club to clubNameList
                                clubNameList.add(new ClubList(
                                        jsonObject.getString("CLB_ID"),
                                        jsonObject.getString("CLB_NAME")
                                ));

                                //creating adapter object and setting it to recyclerview
                                ClubListAdapter adapter = new ClubListAdapter(SearchClubAdminActivity.this, clubNameList);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(SearchClubAdminActivity.this);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.hide();
                Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                //Creating Map String Params
                Map<String, String> params = new HashMap<String, String>();

                //Adding All values to Params
                params.put("user_id", "001");

                return params;
            }
        };

        requestQueue = Volley.newRequestQueue(this);
        // Each attempt gets 20 seconds. With Volley's default of one retry and a backoff
        // multiplier of 1, the retry's timeout grows to 20000 + 20000 × 1 = 40000 ms.
        clubListRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding the string request to the queue
        requestQueue.add(clubListRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is null when onCreate took the NoInternet branch, because loadClubList
        // never ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    //passing data via intent
    @Override
    public void onItemClick(int position) {
        Intent detailIntent = new Intent(getApplicationContext(), ClubDetails.class);
        // position comes from an adapter built on clubNameList, so it indexes that same list. The
        // club's id and name are passed as the CLB_ID and CLB_NAME extras.
        ClubList clickedItem = clubNameList.get(position);

        detailIntent.putExtra("CLB_ID", clickedItem.getId());
        detailIntent.putExtra("CLB_NAME", clickedItem.getName());
        startActivity(detailIntent);
    }
}
