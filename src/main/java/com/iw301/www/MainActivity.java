/*
 * Acts as launcher and home: one layout holds a sign-in section and a home section, and showHome
 * makes exactly one of them visible according to SharedPrefManager's stored login. Signing in
 * posts the trimmed mobile number and password. A reply with error false stores the user's id,
 * mobile, name, role and club and switches to home. Logging out clears that state through the same
 * manager and switches back. Each home entry is wired once in onCreate to start a fixed intent.
 */
package com.iw301.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher and home. Until a user is signed in it shows the sign-in form; then it opens the
 * app's screens and signs out.
 */
public class MainActivity extends AppCompatActivity {
    LinearLayout loginsection, homesection;
    EditText mobile, password;
    TextView welcome;
    /**
     * Created in onCreate before showHome, which reads the login state from it.
     */
    SharedPrefManager mInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mInstance = new SharedPrefManager(this);
        loginsection = findViewById(R.id.loginsection);
        homesection = findViewById(R.id.homesection);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        welcome = findViewById(R.id.welcome);

        findViewById(R.id.signin).setOnClickListener(v -> signIn());
        // Each intent is built once here and reused on every tap; the two list entries differ only
        // in PAGE, EVENT or PROJECT, and both send CONDITION MEMBER.
        open(R.id.addproject, new Intent(this, AddProject.class));
        open(R.id.myevents, new Intent(this, UniversalConditionActivity.class)
                .putExtra("CONDITION", "MEMBER").putExtra("PAGE", "EVENT"));
        open(R.id.myprojects, new Intent(this, UniversalConditionActivity.class)
                .putExtra("CONDITION", "MEMBER").putExtra("PAGE", "PROJECT"));
        open(R.id.reports, new Intent(this, ExportNew.class));
        open(R.id.clubs, new Intent(this, SearchClubAdminActivity.class));
        open(R.id.favourites, new Intent(this, ClubFavoriteAdmin.class));
        findViewById(R.id.logout).setOnClickListener(v -> {
            // showHome follows at once, so the sign-in form returns without restarting the screen.
            mInstance.logout();
            showHome();
        });
        // Runs after every view is found, because it toggles both sections and may set the welcome
        // text.
        showHome();
    }

    private void open(int id, Intent intent) {
        // The intent is captured by the listener, so every tap starts the same one.
        findViewById(id).setOnClickListener(v -> startActivity(intent));
    }

    /**
     * Shows the sign-in form or the home entries, by whether a user is kept.
     */
    private void showHome() {
        boolean loggedIn = mInstance.isLoggedIn();
        loginsection.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        homesection.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            // Reads as Welcome, then the name, then the role and club in brackets.
            welcome.setText("Welcome " + mInstance.getUsername() + " (" + mInstance.getRole() + ", " + mInstance.getClubName() + ")");
        }
    }

    private void signIn() {
        final String mob = mobile.getText().toString().trim();
        final String pass = password.getText().toString().trim();
        // An empty field stops here with an error on that field and sends no request; the text is
        // trimmed first, so spaces alone count as empty.
        if (mob.length() == 0) {
            mobile.setError("Enter your mobile number");
            return;
        }
        if (pass.length() == 0) {
            password.setError("Enter your password");
            return;
        }
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrl.URL_LOGIN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The error flag decides the branch: false requires all six user keys
                            // and stores them, true toasts message. A missing key or non-JSON
                            // reply throws, is only printed, and leaves the form as it was.
                            if (!obj.getBoolean("error")) {
                                mInstance.userLogin(obj.getString("id"), obj.getString("mobile"), obj.getString("username"),
                                        obj.getString("role"), obj.getString("clubid"), obj.getString("clubname"));
                                showHome();
                            } else {
                                Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reached when the request fails at the network or HTTP level.
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // mob and pass were captured when Sign in was tapped, so later edits to the fields
                // do not change a request already queued.
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mob);
                params.put("password", pass);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
