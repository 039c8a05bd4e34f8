/*
 * Collects a project or event report from a form and posts it, with up to five attached photos, to
 * a remote endpoint. On creation it fills three dropdowns: one fixed list and two lists loaded
 * over the network, whose display names are mapped to ids and kept in SharedPrefManager. Photo
 * slots are filled in order through a camera or gallery chooser. Each result is scaled and kept as
 * a Bitmap, then Base64-encoded only at submit time. Submit runs a chain of field checks and then
 * sends every value as form parameters. On success it returns to MainActivity with a cleared task
 * stack.
 */
package com.iw301.www;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the item-selected listener for all three spinners; onItemSelected tells them apart by
 * view id.
 */
public class AddProject extends AppCompatActivity  implements AdapterView.OnItemSelectedListener {

    Spinner level_spiner;
    Spinner committee_spiner;
    Spinner sheroes_spiner;
    TextView prjttext,evnttext,dateee;
    Button prjtbtn,evntbtn,Submit;
    CheckBox checkbox;
    ImageView image111,image222,image333,image444,image555;
    LinearLayout img1,img2,img3,img4,img5;
    private TextInputLayout Name;
    private TextInputLayout Venue;
    private TextInputLayout Hours;
    private TextInputLayout Amount;
    private TextInputLayout Attendy;
    private TextInputLayout Beneficiay;
    private TextInputLayout Remarks;
    /**
     * Target length in pixels of the longer side of every attached photo after scaling.
     */
    int maxSize = 500;
    /**
     * Sent as PRJT_AWNS; it is recomputed from the checkbox on each submit, so this initial value
     * is not what gets sent.
     */
    String checkbox_msg="NO";
    /**
     * Reassigned by submitProject, loadCommittee and loadLevel. The network callbacks read
     * whichever instance the field holds when they run.
     */
    SharedPrefManager mInstance;
    private ProgressDialog progressDialog;
    List<String> committeLists;
    List<String> levelLists;
    // One queue serves every request of this form and stops with it.
    private RequestQueue requestQueue;
    List<String> sheroesLists;
    Uri uri;
    private Bitmap img_code1,img_code2,img_code3,img_code4,img_code5;
    /**
     * Request codes that onActivityResult switches on to tell a gallery pick from a camera
     * capture.
     */
    private final int SELECT_PHOTO = 101;
    private final int CAPTURE_PHOTO = 102;
    private final int REQUEST_CODE_WRITE_STORAGE = 1;
    /**
     * Indexed by the zero-based month the date picker reports, so monthOfYear 0 shows "Jan".
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    String item_sun = "0";
    String item_mon = "0";
    String item_tue = "0";
    String item_wed = "0";
    String item_thrus = "0";
    String item_fri = "0";
    String item_sat = "0";
    /**
     * Each starts equal to the placeholder at index 0 of its list. Submit refuses to continue
     * while a field still equals its placeholder.
     */
    String selected_committee = "Select Committee Name*";
    String selected_level = "Select Level of Project*";
    /**
     * "nulll" is the unset sentinel that the Submit checks test for; it is replaced only by a date
     * picked in the dialog.
     */
    String selected_date = "nulll";
    String selected_sheroes = "Select SHEROES Vertical*";
    /**
     * A slot counts as filled once its marker is no longer "nulll". submitProject encodes the
     * bitmap only for filled slots.
     */
    String img_check1 = "nulll";
    String img_check2 = "nulll";
    String img_check3 = "nulll";
    String img_check4 = "nulll";
    String img_check5 = "nulll";
    /**
     * Records which slot opened the chooser, so onActivityResult knows where to put the returned
     * image.
     */
    String img_selector = "nulll";
    /**
     * Slots that stay unfilled are posted with this "nulll" text as their image value.
     */
    String image_to_string1 = "nulll";
    String image_to_string2 = "nulll";
    String image_to_string3 = "nulll";
    String image_to_string4 = "nulll";
    String image_to_string5 = "nulll";
    private DatePicker datePicker;
    private Calendar calendar;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private TimePicker timePicker1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_project);
        // One dialog is reused for every submit; the success path dismisses it and the error path
        // hides it.
        progressDialog = new ProgressDialog(this);
        level_spiner = (Spinner) findViewById(R.id.levelspiner);
        committee_spiner = (Spinner) findViewById(R.id.committeespiner);
        sheroes_spiner = (Spinner) findViewById(R.id.sheroes_spinner);
        // The same listener is attached to all three spinners, and setting an adapter makes each
        // report its initial placeholder selection.
        level_spiner.setOnItemSelectedListener(this);
        committee_spiner.setOnItemSelectedListener(this);
        sheroes_spiner.setOnItemSelectedListener(this);
        evnttext=(TextView) findViewById(R.id.eventtext5);
        prjttext=(TextView) findViewById(R.id.projtext5);
        evntbtn=(Button) findViewById(R.id.eventbutn5);
        prjtbtn=(Button) findViewById(R.id.projbutton5);
        Submit=(Button) findViewById(R.id.signupbtn);
        img1=(LinearLayout)findViewById(R.id.img1);
        img2=(LinearLayout)findViewById(R.id.img2);
        img3=(LinearLayout)findViewById(R.id.img3);
        img4=(LinearLayout)findViewById(R.id.img4);
        img5=(LinearLayout)findViewById(R.id.img5);
        checkbox =(CheckBox)findViewById(R.id.checkBox);
        image111=(ImageView)findViewById(R.id.image111);
        image222=(ImageView)findViewById(R.id.image222);
        image333=(ImageView)findViewById(R.id.image333);
        image444=(ImageView)findViewById(R.id.image444);
        image555=(ImageView)findViewById(R.id.image555);
        Name = (TextInputLayout) findViewById(R.id.Name);
        Venue = (TextInputLayout) findViewById(R.id.Venue);
        Amount = (TextInputLayout) findViewById(R.id.Amount);
        Attendy = (TextInputLayout) findViewById(R.id.Attendy);
        Beneficiay = (TextInputLayout) findViewById(R.id.Beneficiay);
        Remarks = (TextInputLayout) findViewById(R.id.Remarks);
        Hours = (TextInputLayout) findViewById(R.id.Hours);
        dateee = (TextView) findViewById(R.id.dateee);
        // Switches the form to event mode. The beneficiary field is hidden and filled with "MANY",
        // so its emptiness check in Submit still passes.
        evnttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evnttext.setVisibility(View.GONE);
                prjtbtn.setVisibility(View.GONE);
                prjttext.setVisibility(View.VISIBLE);
                evntbtn.setVisibility(View.VISIBLE);
                Beneficiay.setVisibility(View.GONE);
                Beneficiay.getEditText().setText("MANY");
            }
        });
        // Switches back to project mode and shows the beneficiary field again, prefilled with "0",
        // which is non-empty and passes validation as it stands.
        prjttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evnttext.setVisibility(View.VISIBLE);
                prjtbtn.setVisibility(View.VISIBLE);
                prjttext.setVisibility(View.GONE);
                evntbtn.setVisibility(View.GONE);
                Beneficiay.setVisibility(View.VISIBLE);
                Beneficiay.getEditText().setText("0");
            }
        });
        dateee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date each time, not on the date picked before.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AddProject.this,
                        (picker, year, monthOfYear, dayOfMonth) -> {
                            // The shown text uses the month name, while the posted value uses the
                            // one-based month number without zero padding. For example, day 5 with
                            // monthOfYear 2 shows "5-Mar-" plus the year and stores the year plus
                            // "-3-5".
                            dateee.setText(dayOfMonth + "-" + MONTHS[monthOfYear] + "-" + year);
                            selected_date = year + "-" + (monthOfYear + 1) + "-"
                                    + dayOfMonth;

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }

        });
        committeLists = new ArrayList<>();
        levelLists = new ArrayList<>();
        sheroesLists = new ArrayList<>();
        // The placeholder is added first, so fetched names land after it and position 0 stays the
        // "nothing chosen" entry.
        committeLists.add("Select Committee Name*");
        levelLists.add("Select Level of Project*");
        sheroesLists.add("Select SHEROES Vertical*");
        // Unlike the other two lists, this one is fixed, and the chosen text itself is posted as
        // PRJT_SHEROES rather than an id.
        sheroesLists.add("Not Applicable");
        sheroesLists.add("S - Stree Shakti");
        sheroesLists.add("H - Health");
        sheroesLists.add("E - Earth Care");
        sheroesLists.add("R - Refresh");
        sheroesLists.add("O - Orphanage & Old Age Assistance");
        sheroesLists.add("E - eLearning & Eradication of Social Evils");
        sheroesLists.add("S - Spreading Wheels of Inner Wheel");
        // Both loads are asynchronous. Their results are appended to the lists after the adapters
        // below have been built over those same list objects, and the adapters are then notified.
        loadCommittee();
        loadLevel();
        ArrayAdapter<String> committee = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, committeLists);
        committee.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        committee_spiner.setAdapter(committee);
        ArrayAdapter<String> level = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, levelLists);
        level.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        level_spiner.setAdapter(level);
        ArrayAdapter<String> sheroes = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, sheroesLists);
        sheroes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sheroes_spiner.setAdapter(sheroes);
        // Each of the five slot handlers sets img_selector and then opens the chooser. They differ
        // only in the slot name.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_selector = "image1";
                // Below API 23 the permission counts as granted. On newer versions it is requested
                // when missing, but the chooser opens straight away without waiting for the
                // answer.
                int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        : PackageManager.PERMISSION_GRANTED;
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_STORAGE);
                    }
                }
                listDialogue();
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_selector = "image2";
                int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        : PackageManager.PERMISSION_GRANTED;
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_STORAGE);
                    }
                }
                listDialogue();
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_selector = "image3";
                int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        : PackageManager.PERMISSION_GRANTED;
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_STORAGE);
                    }
                }
                listDialogue();
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_selector = "image4";
                int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        : PackageManager.PERMISSION_GRANTED;
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_STORAGE);
                    }
                }
                listDialogue();
            }
        });
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_selector = "image5";
                int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        : PackageManager.PERMISSION_GRANTED;
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_STORAGE);
                    }
                }
                listDialogue();
            }
        });
        // The checks run top to bottom and stop at the first failure, so only one message is shown
        // per tap; submitProject runs only when every check passes.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text fields count as empty after trimming, so input made only of spaces fails
                // here.
                if (Name.getEditText().getText().toString().trim().length() == 0) {
                    Name.setError("Enter your Full Name");
                    Name.requestFocus();
                }else if (selected_level.equals("Select Level of Project*")) {
                    Toast.makeText(getApplicationContext(), "Please Select Level of Project*",Toast.LENGTH_LONG).show();
                }else if (selected_committee.equals("Select Committee Name*")) {
                    Toast.makeText(getApplicationContext(), "Please Select Committee Name*",Toast.LENGTH_LONG).show();
                }else if (Venue.getEditText().getText().toString().trim().length() == 0) {
                    Venue.setError("Please Enter Venue");
                    Venue.requestFocus();
                }else if (Hours.getEditText().getText().toString().trim().length() == 0) {
                    Hours.setError("Please Enter Total Hours");
                    Hours.requestFocus();
                }else if (Amount.getEditText().getText().toString().trim().length() == 0) {
                    Amount.setError("Please Enter Amount");
                    Amount.requestFocus();
                }else if (selected_date.equals("nulll")) {
                    Toast.makeText(getApplicationContext(), "Please Select Project Date*",Toast.LENGTH_LONG).show();
                }else if (Attendy.getEditText().getText().toString().trim().length() == 0) {
                    Attendy.setError("Please Enter Total Attendees");
                    Attendy.requestFocus();
                }else if (Beneficiay.getEditText().getText().toString().trim().length() == 0) {
                    Beneficiay.setError("Please Enter Total Beneficiaries");
                    Beneficiay.requestFocus();
                }else if (Remarks.getEditText().getText().toString().trim().length() == 0) {
                    Remarks.setError("Please Enter Remarks");
                    Remarks.requestFocus();
                }else if (selected_sheroes.equals("Select SHEROES Vertical*")) {
                    Toast.makeText(getApplicationContext(), "Please Select SHEROES Vertical*",Toast.LENGTH_LONG).show();
                }else {
                    submitProject();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, android.view.View arg1, int position, long id) {
        Spinner spinner = (Spinner) arg0;
        if (spinner.getId() == R.id.committeespiner) {
            selected_committee = spinner.getItemAtPosition(position).toString();
        }
        if (spinner.getId() == R.id.levelspiner) {
            selected_level = spinner.getItemAtPosition(position).toString();
        }
        if (spinner.getId() == R.id.sheroes_spinner) {
            selected_sheroes = spinner.getItemAtPosition(position).toString();
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
    /**
     * Reads all form values into locals, encodes filled photo slots, and posts them in one
     * request. The progress dialog is shown first and closed by either listener.
     */
    public void submitProject(){
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The user id and club id come from stored preferences. The level and committee ids are
        // looked up later, inside getParams.
        mInstance = new SharedPrefManager(this);
        final String usr_id = String.valueOf(mInstance.getUserId());
        final String clb_id = mInstance.getClubId();
        final String name = Name.getEditText().getText().toString().trim();
        final String venue = Venue.getEditText().getText().toString().trim();
        final String amount = Amount.getEditText().getText().toString().trim();
        final String attendy = Attendy.getEditText().getText().toString().trim();
        final String beneficary = Beneficiay.getEditText().getText().toString().trim();
        final String remark = Remarks.getEditText().getText().toString().trim();
        final String hours = Hours.getEditText().getText().toString().trim();
        // Recomputed on each submit, so a second attempt reflects the checkbox's current state.
        if(checkbox.isChecked()){
            checkbox_msg = "YES";
        }
        else{
            checkbox_msg = "NO";
        }
        // Encoding happens here on the calling thread for each filled slot. Unfilled slots keep
        // "nulll" and are posted as that text.
        if(!img_check1.equals("nulll")){
            image_to_string1 = imageToString(img_code1);
        }
        if(!img_check2.equals("nulll")){
            image_to_string2 = imageToString(img_code2);
        }
        if(!img_check3.equals("nulll")){
            image_to_string3 = imageToString(img_code3);
        }
        if(!img_check4.equals("nulll")){
            image_to_string4 = imageToString(img_code4);
        }
        if(!img_check5.equals("nulll")){
            image_to_string5 = imageToString(img_code5);
        }
        // The listeners run on the main thread, so they can touch views and dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/add_prjt.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes even when the body is not
                        // valid JSON.
                        progressDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The response must be a JSON object with a "message" string. A body
                            // that does not parse is told as a failure, leaving the form open.
                            new AlertDialog.Builder(AddProject.this)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .setTitle("Submit Project")
                                    .setMessage( obj.getString("message"))
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        // NEW_TASK with CLEAR_TASK starts MainActivity as the root
                                        // of a fresh task, so Back cannot return to this form.
                                        // finish() ends this activity as well.
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            Intent intent = new Intent(AddProject.this, MainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show(); }
                        catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is only hidden here. The form keeps its values, so the user
                        // can tap Submit again.
                        progressDialog.hide();
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again",Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("PRJT_USR_ID", usr_id);
                params.put("PRJT_CLB_ID", clb_id);
                params.put("PRJT_NAME", name);
                // Turns the chosen display name into an id through the name-to-id map that
                // loadLevel stored. The committee works the same way through loadCommittee's map.
                params.put("PRJT_LEVEL", mInstance.getTemp_level().get(selected_level));
                params.put("PRJT_COMMITTEE", mInstance.getTemp_comm().get(selected_committee));
                params.put("PRJT_VENUE", venue);
                params.put("PRJT_AMT_SPEND", amount);
                params.put("PRJT_DATE", selected_date);
                params.put("PRJT_TTL_ATTENDEE", attendy);
                params.put("PRJT_BENEFICIARIES", beneficary);
                params.put("PRJT_REMARKS", remark);
                params.put("PRJT_AWNS", checkbox_msg);
                params.put("PRJT_TTL_HOURS", hours);
                // The SHEROES value goes out as its full display text, with no id lookup.
                params.put("PRJT_SHEROES", selected_sheroes);
                params.put("img1", image_to_string1);
                params.put("img2", image_to_string2);
                params.put("img3", image_to_string3);
                params.put("img4", image_to_string4);
                params.put("img5", image_to_string5);
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Sets a 20000 ms timeout, allows one retry, and uses the default backoff multiplier of 1.
        // The retry's timeout therefore grows to 20000 + 20000 × 1 = 40000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Shows a two-item chooser in a MaterialDialog. Item 0 launches the camera and any other item
     * the gallery, and both results return through onActivityResult.
     */
    public void listDialogue() {
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(AddProject.this,
                android.R.layout.simple_list_item_1);
        arrayAdapter.add("Take Photo");
        arrayAdapter.add("Select from Gallery");
        ListView modeList = new ListView(AddProject.this);
        ViewGroup.LayoutParams mlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        modeList.setLayoutParams(mlp);
        int paddingDp = 8;
        float density = AddProject.this.getResources().getDisplayMetrics().density;
        // Converts 8dp to pixels and rounds to nearest. At density 2.0, 8 × 2 + 0.5 = 16.5
        // truncates to 16 px; at 1.5 it gives 12 px.
        int paddingPixel = (int)(paddingDp * density + 0.5f);
        modeList.setPadding(0, paddingPixel, 0, paddingPixel);
        modeList.setDividerHeight(0);
        modeList.setAdapter(arrayAdapter);
        final MaterialDialog alert = new MaterialDialog(AddProject.this)
                .setContentView(modeList);
        alert.setPositiveButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before either activity starts, so it is not left open
                // behind the camera or gallery.
                if (position == 0) {
                    alert.dismiss();
                    // The intent carries no output location, so the camera app returns only a
                    // small bitmap in the "data" extra, which CAPTURE_PHOTO reads.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    String path = Environment
                            .getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).toString();
                    String imgpath = path + "propic.jpg";
                    uri = Uri.parse(imgpath);
                    startActivityForResult(intent, CAPTURE_PHOTO);
                }
                else {
                    alert.dismiss();
                    // Lets the user pick any image; the chosen content uri comes back as
                    // data.getData().
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, SELECT_PHOTO);
                }
            }
        });
        alert.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        switch (requestCode) {
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    // getPath can return null for a null uri, and decodeFile returns null for an
                    // unreadable file. Either way the slot stays as it was.
                    String path = getPath(data.getData());
                    bitmap = path == null ? null : BitmapFactory.decodeFile(new File(path).getPath());
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "This image cannot be read, please select another", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // scale so the longer side equals maxSize
                    float aspectRatio = bitmap.getWidth() /
                            (float) bitmap.getHeight();
                    int width = maxSize;
                    int height = maxSize;
                    if (aspectRatio > 1) {
                        width = maxSize;
                        height = (int) (width / aspectRatio);
                    } else {
                        height = maxSize;
                        width = (int) (height * aspectRatio);
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    // Filling a slot also reveals the next slot's layout, so slots become usable
                    // one after another. Picking again for a filled slot replaces its bitmap.
                    if(img_selector.equals("image1")){
                        img_code1 = bitmap;
                        img_check1 = "image1";
                        image111.setImageBitmap(bitmap);
                        image111.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image2")){
                        img_code2 = bitmap;
                        img_check2 = "image2";
                        image222.setImageBitmap(bitmap);
                        image222.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image3")){
                        img_code3 = bitmap;
                        img_check3 = "image3";
                        image333.setImageBitmap(bitmap);
                        image333.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image4")){
                        img_code4 = bitmap;
                        img_check4 = "image4";
                        image444.setImageBitmap(bitmap);
                        image444.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image5")){
                        img_code5 = bitmap;
                        img_check5 = "image5";
                        image555.setImageBitmap(bitmap);
                        image555.setVisibility(View.VISIBLE);       }
                }
                break;
            case CAPTURE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The scaled thumbnail from the "data" extra is enlarged to maxSize on its
                    // longer side by the same arithmetic as the gallery branch.
                    bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    float aspectRatio = bitmap.getWidth() /
                            (float) bitmap.getHeight();
                    int width = maxSize;
                    int height = maxSize;
                    if (aspectRatio > 1) {
                        width = maxSize;
                        height = (int) (width / aspectRatio);
                    } else {
                        height = maxSize;
                        width = (int) (height * aspectRatio);
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    // The slot assignment mirrors the gallery branch, including revealing the next
                    // slot.
                    if(img_selector.equals("image1")){
                        img_code1 = bitmap;
                        img_check1 = "image1";
                        image111.setImageBitmap(bitmap);
                        image111.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image2")){
                        img_code2 = bitmap;
                        img_check2 = "image2";
                        image222.setImageBitmap(bitmap);
                        image222.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image3")){
                        img_code3 = bitmap;
                        img_check3 = "image3";
                        image333.setImageBitmap(bitmap);
                        image333.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image4")){
                        img_code4 = bitmap;
                        img_check4 = "image4";
                        image444.setImageBitmap(bitmap);
                        image444.setVisibility(View.VISIBLE);
                        img5.setVisibility(View.VISIBLE);}
                    else if(img_selector.equals("image5")){
                        img_code5 = bitmap;
                        img_check5 = "image5";
                        image555.setImageBitmap(bitmap);
                        image555.setVisibility(View.VISIBLE);       }
                }
                break;
        }
    }
    /**
     * Resolves a content uri to a file path through the MediaStore DATA column. A null uri gives
     * null, and a null cursor falls back to the uri's own path.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;  }
        String[] projection = { MediaStore.Images.Media.DATA };
        // Only the first row is read, since a single picked image's uri matches one row.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);  }
        // Reached only when the query returns no cursor; the uri's own path is returned as-is.
        return uri.getPath();}
    /**
     * Produces the text sent for one photo slot: the bitmap as PNG bytes, encoded in Base64.
     */
    private String imageToString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored, and the byte size depends only
        // on the scaled pixel content.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, so the posted text contains newlines.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;}
    /**
     * Fetches committee names and ids, appends the names to the spinner's list, and stores a
     * name-to-id map for submitProject to use.
     */
    public void loadCommittee() {
        mInstance = new SharedPrefManager(this);
        final HashMap<String,String>  hash_map_comm=new HashMap<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/committee_level_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be a JSON array of objects with COMM_NAME and COMM_ID.
                            // A parse failure is only logged, and the spinner keeps just its
                            // placeholder.
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject eventdata = obj.getJSONObject(i);
                                // Duplicate names appear twice in the spinner, but the map keeps
                                // only the last id for that name.
                                committeLists.add(eventdata.getString("COMM_NAME"));
                                hash_map_comm.put(eventdata.getString("COMM_NAME"),eventdata.getString("COMM_ID"));
                            }
                            ((ArrayAdapter<?>) committee_spiner.getAdapter()).notifyDataSetChanged();
                            // The stored map is replaced as a whole after the loop, so it holds
                            // exactly this response's entries.
                            mInstance.clearTemp_comm();
                            mInstance.setTemp_comm(hash_map_comm);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again",Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "COMMITTEE");
                params.put("event_type", "PROJECT");
                return params;
            }
        };

        // loadCommittee runs first in onCreate, so the shared queue is created here from the
        // application context, and later callers reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }
    /**
     * Same flow as loadCommittee against the same endpoint, with type LEVEL, filling the level
     * list and the level name-to-id map.
     */
    public void loadLevel() {
        mInstance = new SharedPrefManager(this);
        final HashMap<String,String>  hash_map_level=new HashMap<>();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/committee_level_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray obj = new JSONArray(response);
                            for (int i = 0; i < obj.length(); i++) {
                                JSONObject eventdata = obj.getJSONObject(i);
                                // Level entries are read from the same COMM_NAME and COMM_ID keys
                                // used for committees.
                                levelLists.add(eventdata.getString("COMM_NAME"));
                                hash_map_level.put(eventdata.getString("COMM_NAME"),eventdata.getString("COMM_ID"));
                            }
                            ((ArrayAdapter<?>) level_spiner.getAdapter()).notifyDataSetChanged();
                            mInstance.clearTemp_level();
                            mInstance.setTemp_level(hash_map_level);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again",Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the type parameter differs from loadCommittee's request, and it is what
                // selects which list the endpoint returns.
                params.put("type", "LEVEL");
                params.put("event_type", "PROJECT");
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }
}
