/*
 * Lists the projects a server search returns and exports them as a PDF proforma. onCreate reads
 * the filter extras once and calls fetchPrjt, which posts the filters plus a search key, rebuilds
 * contacts from the JSON reply, saves it to preferences and binds a new adapter; the first load,
 * both search boxes and the swipe gesture all go through that call. The export button calls
 * fetchCommittee, whose reply hands committee names to generatePDF. generatePDF rebuilds the rows
 * with loadData rather than reading the adapter, so the PDF reflects the reply saved last, search
 * key included. It writes one of two layouts, chosen by the CONDITION extra and the club filter.
 */
package com.iw301.www;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.io.source.ByteArrayOutputStream;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Tab;
import com.itextpdf.layout.element.TabStop;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TabAlignment;
import com.itextpdf.layout.property.TextAlignment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the adapter's click callback lets every ProjectAdapter built in fetchPrjt send taps
 * back to onItemClick through setOnItemClickListener.
 */
public class ProjectActivity extends AppCompatActivity implements ProjectAdapter.OnItemClickListener{
    public static final String ID = "jsjdaaedffffffaaaaassdddf";
    public static final String NAME = "jsjdaajgfgnjd";
    public static final String DATE = "jsjdaaa";
    public static final String COMMITTEE = "committee";
    public static final String TOTAL_MEMBER = "jsjrtrtdaaa";
    public static final String REMARK = "jsjdaaassdddf";
    public static final String FAV = "fav" ;
    public static final String LEVEL = "jsjswdrdajbjja";

    public int a1;
    public int a2;
    public int a3;
    public int a4;
    public int a5;
    public int a6;
    public int a7;
    public int a8;
    public int a9;
    public int a10;
    public int a11;
    public int a12;
    public int a13;
    public int a14;

    private List<ExortpdflistProject> exportpdflistsproject;
    private List<ExortpdflistProject> exportpdflistsproject_two;
    /**
     * The filter fields here and on the next line are copied from the launching intent in onCreate
     * and sent unchanged with every search, whatever the key; generatePDF copies them from the
     * intent again before writing.
     */
    String fav_filter;
    String club_filter,level_filter,awns_filter,date_filter, end_date_filter,committee_filter;

    /**
     * Passed with the storage permission request in requestPermission; the system hands the same
     * code back with the user's answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    SearchView searchQuery;
    ImageView img_not_found;
    /**
     * Shared by fetchPrjt and generatePDF, which both set its message; the success handler and the
     * end of generatePDF dismiss it, and the error handler hides it.
     */
    private ProgressDialog progressDialog;
    Button export;
    SwipeRefreshLayout swipeLayout;
    String myproject;
    TextView tagline;
    TextView text_not_found;
    //RecyclerView
    private RecyclerView recyclerView;
    /**
     * Rows of the latest search reply. fetchPrjt clears and refills it in place, onItemClick
     * indexes it by adapter position, and generatePDF points the field at the copy that loadData
     * rebuilds from preferences.
     */
    private ArrayList<ProjectList> contacts;

    private ProjectAdapter adapter;
    // One queue serves every request of this screen and stops with it.
    private RequestQueue requestQueue;
    /**
     * Printable forms of the DATE and END_DATE extras, rebuilt on every export; an empty extra
     * becomes Start or End instead of a date.
     */
    String date, end_date;
    String userid;
    /**
     * Recreated on each fetchPrjt and generatePDF call; fetchPrjt reads the stored club name from
     * it when CONDITION is MEMBER.
     */
    SharedPrefManager mInstance;
    /**
     * Committee names from the last committee reply, in the order the server sent them; each name
     * becomes one section with its own table in the export.
     */
    public List<String> committeLists;

    /**
     * Month labels indexed by month number minus one, so month 1 reads MONTHS[0] and month 12
     * reads MONTHS[11]; generatePDF uses them to print the date range.
     */
    public static final String [] MONTHS = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    /**
     * The lists, dialog and filter fields are all set before the first fetchPrjt call at the end,
     * because its reply handler clears contacts and its request reads the filters; moving that
     * call earlier would leave them null when used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        swipeLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recycler_project);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        export = findViewById(R.id.exportallp);
        img_not_found = findViewById(R.id.iv_not_found);
        text_not_found = findViewById(R.id.tv_not_found);
        // Created here, ahead of the first fetchPrjt, because that method sets its message on
        // every call.
        progressDialog = new ProgressDialog(this);
        tagline = findViewById(R.id.tagline);
        exportpdflistsproject = new ArrayList<>();
        exportpdflistsproject_two = new ArrayList<>();
        //info sent from ui
        Intent incomingIntent = getIntent();
        // getStringExtra returns null for an absent extra, and these values reach fetchPrjt and
        // the request body as they are, with no defaulting.
        club_filter = incomingIntent.getStringExtra("CLUB");
        committee_filter = incomingIntent.getStringExtra("COMMITTEE");
        fav_filter = incomingIntent.getStringExtra("FAV");
        level_filter = incomingIntent.getStringExtra("LEVEL");
        awns_filter = incomingIntent.getStringExtra("AWNS");
        date_filter = incomingIntent.getStringExtra("DATE");
        end_date_filter = incomingIntent.getStringExtra("END_DATE");

        tagline.setText(incomingIntent.getStringExtra("TAG"));
        committeLists = new ArrayList<>();

        // Must exist before the first reply arrives, since the success handler calls clear and add
        // on it directly.
        contacts = new ArrayList<>();
        searchQuery = findViewById(R.id.inventorysearch);
        // Storage access is asked for up front because the export writes into the shared Downloads
        // folder; the request is asynchronous, so loading continues whether or not it is granted.
        if (!checkPermission()) {
            requestPermission();
        }

        // Both callbacks run a full search with the unchanged intent filters and the typed text as
        // key. The change callback fires on every keystroke, so each edit posts a request;
        // returning false leaves the SearchView's own handling of the query in place.
        searchQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,newText);
                return false;
            }
        });

        // Export starts with the committee request only; the PDF is written later, from that
        // request's reply. The catch covers the checked exception that fetchCommittee declares.
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fetchCommittee();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // The first load posts the intent's filters with an empty key, the same call the swipe
        // gesture repeats below.
        fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,"");

        // Pulling the list down reloads it; the reply stops the spinner.
        swipeLayout.setOnRefreshListener(() -> fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,""));
    }

    /**
     * The queue is created lazily by the first request, hence the null check; stopping it halts
     * its dispatcher threads when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Adds an app bar search view wired like the one in the layout, so a query typed in either
     * place runs the same fetchPrjt. setSearchableInfo links it to this activity's searchable
     * configuration, setIconifiedByDefault(false) keeps it expanded, and returning true shows the
     * menu.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                fetchPrjt(level_filter,committee_filter,fav_filter,club_filter,awns_filter,date_filter,end_date_filter,newText);
                return false;
            }
        });
        return true;
    }



    /**
     * Opens the detail screen for the tapped row by copying its fields into extras. The position
     * comes from an adapter built on contacts, so it indexes the same rows; the int ID is sent as
     * a string. CONDITION is forwarded from this screen's own intent, so the detail screen
     * receives the same value this one got.
     */
    @Override
    public void onItemClick(int position) {
        Intent incomingIntent = getIntent();
        Intent detailIntent = new Intent(this, ProjectActivityDetail.class);
        ProjectList clickedItem = contacts.get(position);
        detailIntent.putExtra("ID", String.valueOf(clickedItem.getPRJT_ID()));
        detailIntent.putExtra("NAME", clickedItem.getPRJT_TITLE());
        detailIntent.putExtra("LEVEL", clickedItem.getPRJT_LEVEL());
        detailIntent.putExtra("COMMITTEE", clickedItem.getPRJT_COMMITEE());
        detailIntent.putExtra("VENUE", clickedItem.getPRJT_VENUE());
        detailIntent.putExtra("AMOUNT", clickedItem.getPRJT_AMT_SPEND());
        detailIntent.putExtra("DATE", clickedItem.getPRJT_DT());
        detailIntent.putExtra("TOTAL_MEMBER", clickedItem.getPRJT_TTL_MEMBER_ATTENDED());
        detailIntent.putExtra("BENEFICIAY", clickedItem.getPRJT_TTL_BNFCRY());
        detailIntent.putExtra("REMARK", clickedItem.getPRJT_REMARK());
        detailIntent.putExtra("FAV", clickedItem.getPRJT_FAV());
        detailIntent.putExtra("AWNS", clickedItem.getPRJT_AWNS());
        detailIntent.putExtra("HOURS", clickedItem.getPRJT_TTL_HOURS());
        detailIntent.putExtra("CONDITION",incomingIntent.getStringExtra("CONDITION"));
        detailIntent.putExtra("CLUB_NAME",clickedItem.getPRJT_CLB_NAME());
        detailIntent.putExtra("FORM_DATE",clickedItem.getPRJT_FORM_DATE());
        detailIntent.putExtra("SHEROES", clickedItem.getPRJT_SHEROES());
        startActivity(detailIntent);
    }

    /**
     * Posts the filters and search key and replaces the list with the reply. Every caller passes
     * the intent filters in the order level, committee, fav, club, awns, start date, end date,
     * then the key. Each call builds a new request object; only the tagging and cancellation at
     * the end tie one call to the next.
     */
    public void fetchPrjt(final String level, final String committee,final String fav,final String clubName,final String awns,final String startDate,final String endDate,final String key ) {
        progressDialog.setMessage("Please wait...");
        // A fresh preferences wrapper is made per call so the MEMBER branch below reads the club
        // name stored now.
        mInstance = new SharedPrefManager(this);
        Intent incomingIntent = getIntent();
        // Read from the intent on each call rather than from a field, and sent as the sheroes form
        // value.
        final String sheroes = incomingIntent.getStringExtra("SHEROES");
        // For a MEMBER the stored club name replaces the clubName argument; any other CONDITION
        // sends the argument. The intent must carry CONDITION, since equals is called on it
        // directly.
        final String clb_name = incomingIntent.getStringExtra("CONDITION").equals("MEMBER") ? mInstance.getClubName() : clubName;
        StringRequest projectRequest = new StringRequest(Request.Method.POST, "https://server.example/app/search/universal_prjt",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog and the swipe spinner are stopped before parsing, so both
                        // stop even when the body turns out not to be valid JSON.
                        progressDialog.dismiss();
                        swipeLayout.setRefreshing(false);
                        try {
                            // The array is parsed before contacts is cleared, so a reply that is
                            // not a JSON array throws here and leaves the old rows on screen.
                            JSONArray jsonArray = new JSONArray(response);
                            contacts.clear();
                            // Every key below is required. A missing one throws JSONException,
                            // which ends the loop with the rows added so far left in contacts and
                            // skips the save and rebind after it.
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject object=jsonArray.getJSONObject(i);
                                // PRJT_ID is read with getInt, so it must be numeric; getString
                                // turns other JSON values into their text, so numbers in the other
                                // fields arrive as strings. The nineteen values must stay in the
                                // order of the ProjectList constructor.
                                contacts.add(new ProjectList(object.getInt("PRJT_ID"),
                                        object.getString("PRJT_CLB_ID"),object.getString("PRJT_DT"),
                                        object.getString("PRJT_COMMITEE"), object.getString("PRJT_TITLE"),
                                        object.getString("PRJT_TTL_MEMBER_ATTENDED"), object.getString("PRJT_AMT_SPEND"),object.getString("PRJT_TTL_BNFCRY"),
                                        object.getString("PRJT_ZONE"),object.getString("PRJT_VENUE"),
                                        object.getString("PRJT_REMARK"),object.getString("PRJT_FAV"),object.getString("PRJT_LEVEL"),
                                        object.getString("PRJT_AWNS"), object.getString("PRJT_TTL_HOURS"),object.getString("PRJT_CLB_NAME"),
                                        object.getString("PRJT_FORM_DATE"),object.getString("COMM_ID"),object.getString("PRJT_SHEROES")));

                            }

                            // Saved after every successful parse, including an empty one, so the
                            // next export reads exactly this reply.
                            saveData(contacts);
                            // An empty reply swaps the list for the not-found image and text; any
                            // rows bring the list back and hide both.
                            if(contacts.size() == 0) {

                                img_not_found.setVisibility(View.VISIBLE);
                                text_not_found.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                img_not_found.setVisibility(View.GONE);
                                text_not_found.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Each reply binds a new ProjectAdapter over contacts and registers
                            // this activity for its clicks, which is what makes onItemClick
                            // positions match the contacts rows.
                            ProjectAdapter adapter = new ProjectAdapter(contacts,ProjectActivity.this);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setOnItemClickListener(ProjectActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.hide();
                swipeLayout.setRefreshing(false);
                Toast.makeText(getApplicationContext(),
                        "Uh oh something's not right, please try again.",Toast.LENGTH_LONG).show();
            }
        }
        ){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<>();
                params.put("level",level);
                params.put("committee",committee);
                params.put("fav",fav);
                params.put("clb_name",clb_name);
                params.put("date", startDate);
                params.put("awns",awns);
                params.put("key",key);
                params.put("sheroes",sheroes);
                params.put("end_date",endDate);
                return params;
            }
        };

        // Created once and reused by later searches and by fetchCommittee, which checks for the
        // same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // A search still on its way is cancelled, so an older key's reply cannot replace the list.
        requestQueue.cancelAll("fetchPrjt");
        // Only requests made here carry this tag, so cancelAll never drops the untagged committee
        // request that drives the export.
        projectRequest.setTag("fetchPrjt");
        // A 20000 ms initial timeout with Volley's default retry count and backoff multiplier;
        // onErrorResponse only runs once those retries have failed.
        projectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(projectRequest);
    }

    /**
     * True only when both write and read access to external storage are granted; a single missing
     * grant makes onCreate ask for both again.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for both storage permissions in one dialog; the answer arrives asynchronously with
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Fetches the committee names that define the export sections, posting type COMMITTEE and
     * event_type PROJECT. The reply handler calls generatePDF, so the PDF is built on the main
     * thread once the reply is in. A request error only shows a toast and writes no file.
     */
    public void fetchCommittee() throws FileNotFoundException {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://server.example/app/committee_level_list", new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {

                try {

                    // Parsed before the list is cleared, so a malformed reply leaves the previous
                    // names untouched and goes to the catch.
                    JSONArray jsonArray = new JSONArray(response);
                    committeLists.clear();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        // Names are kept as sent, duplicates included; a repeated name later
                        // prints its committee section twice.
                        committeLists.add(object.getString("COMM_NAME"));

                    }

                    // generatePDF runs inside this try, so a file that cannot be opened in
                    // Downloads lands in the catch and shows the save-failed toast. Only
                    // JSONException and FileNotFoundException are caught here.
                    generatePDF(committeLists);
                } catch (JSONException | FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }

            }


        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),
                        "Uh oh something's not right, please try again.",Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams(){
                Map<String,String> params = new HashMap<>();
                params.put("type","COMMITTEE");
                params.put("event_type","PROJECT");
                return params;
            }
        };

        // When export comes before any search has made the queue, it is built from the application
        // context; later fetchPrjt calls reuse it.
        Context context = getApplicationContext();
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }
    /**
     * Builds the proforma from the saved rows and the given committee names and writes it to the
     * shared Downloads folder. An ADMIN with an empty club filter gets a landscape report over all
     * clubs with a club column; every other case gets a portrait report for the CLUB extra. Both
     * layouts add, in order: a header block, the district table and its total, a page break, one
     * table per committee, the exchange tables and the signature lines.
     */
    public void generatePDF(List<String> lists) throws FileNotFoundException {
        progressDialog.setMessage("Please wait...");
        mInstance = new SharedPrefManager(this);
        // Reads the rows fetchPrjt saved after its last reply; loadData also stores them in the
        // field, so later taps in onItemClick index this rebuilt copy.
        contacts = loadData();
        committeLists = lists;
        Intent incomingIntent = getIntent();
        club_filter = incomingIntent.getStringExtra("CLUB");
        committee_filter = incomingIntent.getStringExtra("COMMITTEE");
        fav_filter = incomingIntent.getStringExtra("FAV");
        level_filter = incomingIntent.getStringExtra("LEVEL");
        awns_filter = incomingIntent.getStringExtra("AWNS");
        date_filter = incomingIntent.getStringExtra("DATE");
        end_date_filter = incomingIntent.getStringExtra("END_DATE");
        // DATE and END_DATE are expected as year, month and day joined by '-', with the month from
        // 1 to 12. Fewer than three parts or a month outside that range throws, and a null extra
        // throws at equals.
        date = incomingIntent.getStringExtra("DATE");
        end_date = incomingIntent.getStringExtra("END_DATE");
        if(date.equals("")){
                date = "Start";
            } else {
                // Parts Y, 07 and D become D-Jul-Y: the month 07 parses to 7, and MONTHS[7 - 1] is
                // Jul. Year and day are copied as text.
                String data[] = date.split("-");
                date = data[2] +"-"+ MONTHS[Integer.parseInt(data[1]) - 1]+"-"+data[0];
            }

        if(end_date.equals("")){
                end_date = "End";
            } else {
                String data[] = end_date.split("-");
                end_date = data[2] +"-"+ MONTHS[Integer.parseInt(data[1]) - 1]+"-"+data[0];
            }

        // With an empty start and a filled end the line reads Start To D-Jul-Y; with both empty it
        // reads Start To End.
        String date_range = date + " To " + end_date;

        // Only ADMIN with no club chosen gets the all-clubs layout; an ADMIN with a club, and
        // every other CONDITION, takes the else branch.
        if(incomingIntent.getStringExtra("CONDITION").equals("ADMIN") && club_filter.equals("")){
            // A local name, so the club filter of later searches stays empty.
            String club_name = "All Clubs";
            // The shared Downloads folder is why onCreate asks for storage access.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            // Whole seconds since the epoch keep names apart per second; a second export within
            // the same second reuses the name, and FileOutputStream then truncates the earlier
            // file.
            String timeStamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            String name = "PR_"+club_name+"_Project Report 2021_" + timeStamp + ".pdf";
            File file = new File(path, name);
            // Throws FileNotFoundException when the file cannot be created, for example when the
            // folder is not writable; it propagates to the catch in fetchCommittee.
            FileOutputStream fOut = new FileOutputStream(file);
            PdfWriter pdfwriter;
            // The writer takes over fOut; document.close() at the end closes it through the PDF
            // document.
            pdfwriter = new PdfWriter(fOut);
            PdfDocument pdfDocument = new PdfDocument(pdfwriter);

            Document document = new Document(pdfDocument);
            // Landscape A4, set before the first add because iText creates pages as content is
            // added; the wider page leaves room for the ten-column committee tables.
            pdfDocument.setDefaultPageSize(PageSize.A4.rotate());
            document.setMargins(15f,15f,15f,15f);

            // The drawable must be a BitmapDrawable for this cast. It is re-encoded as PNG bytes,
            // a lossless format that ignores the quality value, and loaded into iText.
            Bitmap bitmapnew = ((BitmapDrawable)getDrawable(R.drawable.logoiwc)).getBitmap();
            // This ByteArrayOutputStream is iText's, imported in place of java.io's; toByteArray
            // gives the PNG bytes in the same way.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmapnew.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ImageData data = ImageDataFactory.create(stream.toByteArray());
            Image image = new Image(data);
            // Width is fixed at 30pt and height capped at 30pt, so the logo stays small above the
            // heading.
            image.setMaxHeight(30f);
            image.setMarginTop(10f);
            image.setWidth(30f);
            image.setHorizontalAlignment(HorizontalAlignment.CENTER);

            // Paragraph setters return the same paragraph, so each chain configures one element;
            // setMargins takes top, right, bottom and left in that order.
            Paragraph heading = new Paragraph("SAMPLE SERVICE ASSOCIATION")
                    .setBold()
                    .setFontSize(20f)
                    .setMarginTop(10f)
                    .setTextAlignment(TextAlignment.CENTER);

            Paragraph headingtypeSubheading = new Paragraph("HALF YEARLY PROFORMA FOR THE YEAR 2021-2022")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(18f);

            // Uses the local "All Clubs" label, both here and in the heading above the district
            // table.
            Paragraph name_of_club = new Paragraph("Name of Club: " + club_name)
                    .setFontSize(12f)
                    .setMarginLeft(20f)
                    .setMarginTop(25f)
                    .setBold();
            // The strength and charter lines carry only labels; no value is printed after them.
            Paragraph strength_of_club_present = new Paragraph("Strength of Club at Present: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);
            Paragraph strength_of_club_july = new Paragraph("Strength of Club in July: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);

            Paragraph date_range_paragraph = new Paragraph("Date range: From " + date_range)
                    .setTextAlignment( TextAlignment.LEFT )
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);

            Paragraph club_formation_year = new Paragraph("Charter Number and Club formation year: ")
                    .setBold()
                    .setTextAlignment( TextAlignment.LEFT )
                    .setFontSize(12f)
                    .setMarginLeft(20f);

            Paragraph please_note = new Paragraph("PLEASE NOTE:")
                    .setTextAlignment( TextAlignment.LEFT )
                    .setFontSize(10f)
                    .setMarginLeft(20f)
                    .setMarginTop(20f);

            // addCell returns the table, so the trailing setMargins indents the whole one-cell
            // table by 20pt on each side, not the cell; the same holds for the next two notes.
            float columnPointWidth[] = {600f};
            Table table_point_one = new Table(columnPointWidth);
            table_point_one.addCell(new Cell()
                    .add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            float columnPointWidth_two[] = {600f};
            Table table_point_two = new Table(columnPointWidth_two);
            table_point_two.addCell(new Cell()
                    .add(new Paragraph("2. Mention the total amount spent and total number of beneficiaries of the report sent earlier and write the additional work done in those committees.")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            float columnPointWidth_three[] = {600f};
            Table table_point_three = new Table(columnPointWidth_three);
            table_point_three.addCell(new Cell()
                    .add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 25th November 2021. ")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            // The adds fix the page order: logo, titles, club lines with the date line after the
            // charter line, then the three notes.
            document.add(image);
            document.add(heading);
            document.add(headingtypeSubheading);

            document.add(name_of_club);
            document.add(strength_of_club_present);
            document.add(strength_of_club_july);
            document.add(club_formation_year);
            document.add(date_range_paragraph);
            document.add(please_note);
            document.add(table_point_one);
            document.add(table_point_two);
            document.add(table_point_three);

            // Ten widths for each committee table below: each gets ten header cells and ten cells
            // per project. iText moves surplus cells to a new row, so the counts must stay equal.
            float columnWidth[] = {30f,40f,60f,60f,60f,60f,60f,60f,60f,200f};
            // Seven columns matching the seven header cells that follow and the seven cells added
            // per district row.
            Table districtDetails = new Table(new float[]{30f,100f,100f,100f,80f,80f,80f});
            districtDetails.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph district_attended = new Paragraph("DISTRICT LEVEL PROJECTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15f)
                    .setMargins(30f,20f,5f,20f);
            document.add(district_attended);
            Paragraph name_of_club_l = new Paragraph("Name of Club: " + club_name)
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10f)
                    .setMargins(5f,20f,20f,20f);
            document.add(name_of_club_l);
            districtDetails.addCell(new Cell().add(new Paragraph("SI NO.")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("DISTRICT PROJECT NAME")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("CLUB NAME")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

            // Running total and serial for the district table; the serial starts at 1 and rises
            // after each row is written.
            int counter_amount_main = 0;
            int si_no_main = 1;
            for (int i = 0; i < contacts.size(); i++)
            {
                // The level is upper-cased before comparing, so District Level and DISTRICT LEVEL
                // both match. The committee tables exclude these same rows, so no district project
                // appears twice.
                if(contacts.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL"))
                {
                    // Text columns are lower-cased for display; the amount cell shows the raw text
                    // while the total uses its parsed value.
                    districtDetails.addCell(new Cell().add(new Paragraph(String.valueOf(si_no_main))
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TITLE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_CLB_NAME().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_VENUE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_DT().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_MEMBER_ATTENDED().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_AMT_SPEND().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));

                    si_no_main++;
                    // A PRJT_AMT_SPEND like "1500.50" adds its nearest whole number, and "" adds
                    // 0. The int sum is not checked for overflow.
                    counter_amount_main += ReportNumbers.parse(contacts.get(i).getPRJT_AMT_SPEND());
                }
            }
            document.add(districtDetails);

            // Locale.UK groups thousands with commas, so a total of 1234567 prints as 1,234,567.
            Paragraph total_amount_f = new Paragraph("Total Amount in District Projects:  INR "+
                    NumberFormat.getNumberInstance(Locale.UK).format(counter_amount_main))
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10f)
                    .setMargins(35f,20f,0f,20f);
            document.add(total_amount_f);

            // Forces a new page, so the committee sections always start at the top of one.
            document.add(new AreaBreak());

            Paragraph club_project_attended = new Paragraph("CLUB/JOINT/OTHER PROJECTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15f)
                    .setMargins(20f,20f,20f,20f);
            document.add(club_project_attended);

            // One section per committee name, in list order. A name matching no project still
            // prints its heading and a table holding only the header row, and projects whose
            // committee is not in the list appear in no section.
            for (int j = 0; j < committeLists.size(); j++)
            {
                Table districtcc = new Table(columnWidth);
                districtcc.setHorizontalAlignment(HorizontalAlignment.CENTER);

                Paragraph current_comittee_name = new Paragraph(committeLists.get(j))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setBold()
                        .setFontSize(12f)
                        .setMargins(20f,20f,20f,0f);
                document.add(current_comittee_name);

                districtcc.addCell(new Cell().add(new Paragraph("SI NO.")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT NAME")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("CLUB NAME")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT LEVEL")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

                districtcc.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("TOTAL BENEFICIARIES")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("REMARKS")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

                // Counters reset for each committee. si_no starts at 0 and is raised before use,
                // so serials start at 1 like the district table's.
                int counter_amount = 0;
                int counter_beneficiaries = 0;
                int si_no = 0;
                for (int i = 0; i < contacts.size(); i++)
                {
                    // Committee names compare case-insensitively after upper-casing both sides;
                    // district-level rows are skipped because the district table already lists
                    // them.
                    if(contacts.get(i).getPRJT_COMMITEE().toUpperCase().equals(committeLists.get(j).toUpperCase()) &&
                            !contacts.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")
                    ){
                        districtcc.setHorizontalAlignment(HorizontalAlignment.CENTER);
                        si_no++;
                        // The totals add parsed values, while the amount and beneficiary cells
                        // further on show the raw text.
                        counter_amount += ReportNumbers.parse(contacts.get(i).getPRJT_AMT_SPEND());
                        // PRJT_TTL_BNFCRY is read the same way as the amount.
                        counter_beneficiaries += ReportNumbers.parse(contacts.get(i).getPRJT_TTL_BNFCRY());
                        districtcc.addCell(new Cell().add(new Paragraph(String.valueOf(si_no))
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TITLE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_CLB_NAME().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_LEVEL().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));

                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_VENUE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_DT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_MEMBER_ATTENDED().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_AMT_SPEND().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_BNFCRY().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_REMARK().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    }

                }
                document.add(districtcc);

                // The amount is grouped as in the district total; the amount and beneficiary
                // totals share this one paragraph.
                Paragraph total_amount = new Paragraph("Total Amount:  INR "+
                        NumberFormat.getNumberInstance(Locale.UK).format(counter_amount))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(10f)
                        .setMargins(20f,5f,25f,20f);
                // The Tab jumps to a right-aligned stop at 500pt, so the beneficiaries text ends
                // at that position.
                total_amount.add(new Tab());
                total_amount.addTabStops(new TabStop(500f, TabAlignment.RIGHT));
                // The setters chained after add apply to the whole paragraph, so its final margins
                // are top 20, right 20, bottom 45, left 5, replacing the ones set when it was
                // built.
                total_amount.add("Total Beneficiaries:  " + counter_beneficiaries)
                        .setTextAlignment(TextAlignment.LEFT).setFontSize(10f)
                        .setMargins(20f,20f,45f,5f);
                document.add(total_amount);
            }

                    // Every width set here sums to 480pt, as four 120s, eight 60s, one 480 and
                    // 240+120+120, so the stacked exchange tables share both edges when centred.
                    float columnWidth2[] = {60f,60f,60f,60f,60f,60f,60f,60f};
                    float columnWidth3[] = {480f};
                    float columnWidth4[] = {240f,120f,120f};
                    // The loop below reads only the first four entries; each 120pt heading sits
                    // over two 60pt subheading cells, Within and Outside District.
                    String arr_heading[] = {"LETTERS EXCHANGED","FLAGS EXCHANGED","COMPETITIONS PARTICIPATED","AWARDS WON","DISTRICT EXCURSION TRIPS",""};

                    // Table 1
                    Table table_one = new Table(new float[]{120f,120f,120f,120f});
                    for(int a = 0; a < 4; a++)
                    {
                        table_one.addCell(new Cell().add(new Paragraph(arr_heading[a])
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                    }

                    // Table 2
                    Table table_two = new Table(columnWidth2);
                    String arr_subheading[] = {"Within District","Outside District","Within District","Outside District","Within District","Outside District","Within District","Outside District"};
                    for (int b = 0; b < 8; b++)
                    {
                        table_two.addCell(new Cell().add(new Paragraph(arr_subheading[b])
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                    }

                    // Table 3
                    Table table_three = new Table(columnWidth2);
                    // Eight cells holding only a newline leave one empty line of height under each
                    // subheading.
                    for (int c = 0; c < 8; c++)
                    {
                        table_three.addCell(new Cell().add(new Paragraph("\n")
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                    }

                    // Table 4
                    Table table_four = new Table(columnWidth3);
                    // A single full-width cell heads the trip table that follows.
                    table_four.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS")
                            .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

                    // Table 5
                    Table table_five = new Table(columnWidth4);
                    table_five.addCell(new Cell().add(new Paragraph("TRIP TO")
                            .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
                    table_five.addCell(new Cell().add(new Paragraph("DATE")
                            .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
                    table_five.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED")
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                    // Table 6
                    Table table_six = new Table(columnWidth4);
                    // Three newline cells add one empty row under the trip, date and persons
                    // headings.
                    for(int i = 0; i < 3; i++)
                    {
                        table_six.addCell(new Cell().add(new Paragraph("\n")
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                    }

                    table_one.setHorizontalAlignment(HorizontalAlignment.CENTER);
                    table_two.setHorizontalAlignment(HorizontalAlignment.CENTER);
                    table_three.setHorizontalAlignment(HorizontalAlignment.CENTER);
                    table_four.setHorizontalAlignment(HorizontalAlignment.CENTER);
                    table_five.setHorizontalAlignment(HorizontalAlignment.CENTER);
                    table_six.setHorizontalAlignment(HorizontalAlignment.CENTER);

                    document.add(new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)")
                            .setTextAlignment(TextAlignment.LEFT)
                            .setBold()
                            .setFontSize(12f)
                            .setMargins(20f,20f,20f,0f));

                    document.add(table_one);
                    document.add(table_two);
                    document.add(table_three);
                    document.add(table_four);
                    document.add(table_five);
                    document.add(table_six);



            // President sits at the left and Secretary is pushed to a right-aligned tab stop at
            // 400pt; the setters after add restate the same values.
            Paragraph offic1 = new Paragraph("President")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);
            offic1.add(new Tab());
            offic1.addTabStops(new TabStop(400f, TabAlignment.RIGHT));
            offic1.add("Secretary")
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);


            Paragraph offic2 = new Paragraph("Signature")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);
            offic2.add(new Tab());
            offic2.addTabStops(new TabStop(400f, TabAlignment.RIGHT));
            // This second setMargins replaces the first, so the Signature line ends with a top
            // margin of 0 and sits right under the names.
            offic2.add("Signature")
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(0f,40f,0f,40f);

            document.add(offic1);
            document.add(offic2);
            // The dialog and toast come before close(), which writes the rest of the PDF and
            // closes the file stream; until close returns the file is incomplete.
            progressDialog.dismiss();
            Toast.makeText(this, "My Projects PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();

            document.close();
        }
        else
        {
            // Same sequence as the ADMIN branch, with three differences: portrait A4, the CLUB
            // extra as club name in the file name and headings, and no club column in either
            // table.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            String timeStamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            // club_filter comes straight from the CLUB extra, also for a MEMBER whose search used
            // the stored club name instead.
            String name = "PR_"+club_filter+"_Project Report 2021_" + timeStamp + ".pdf";
            File file = new File(path, name);
            FileOutputStream fOut = new FileOutputStream(file);
            PdfWriter pdfwriter;
            pdfwriter = new PdfWriter(fOut);
            PdfDocument pdfDocument = new PdfDocument(pdfwriter);

            Document document = new Document(pdfDocument);
            // Portrait A4 here, again set before anything is added.
            pdfDocument.setDefaultPageSize(PageSize.A4);
            document.setMargins(15f,15f,15f,15f);

            Bitmap bitmapnew = ((BitmapDrawable)getDrawable(R.drawable.logoiwc)).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmapnew.compress(Bitmap.CompressFormat.PNG, 100, stream);
            ImageData data = ImageDataFactory.create(stream.toByteArray());
            Image image = new Image(data);
            image.setMaxHeight(30f);
            image.setMarginTop(10f);
            image.setWidth(30f);
            image.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph heading = new Paragraph("SAMPLE SERVICE ASSOCIATION")
                    .setBold()
                    .setFontSize(20f)
                    .setMarginTop(10f)
                    .setTextAlignment(TextAlignment.CENTER);

            Paragraph headingtypeSubheading = new Paragraph("HALF YEARLY PROFORMA FOR THE YEAR 2021-2022")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(18f);

            Paragraph name_of_club = new Paragraph("Name of Club: " + club_filter)
                    .setFontSize(12f)
                    .setMarginLeft(20f)
                    .setMarginTop(25f)
                    .setBold();
            Paragraph strength_of_club_present = new Paragraph("Strength of Club at Present: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);
            Paragraph strength_of_club_july = new Paragraph("Strength of Club in July: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);
            Paragraph club_formation_year = new Paragraph("Charter Number and Club formation year: ")
                    .setBold()
                    .setTextAlignment( TextAlignment.LEFT )
                    .setFontSize(12f)
                    .setMarginLeft(20f);
            Paragraph date_range_paragraph = new Paragraph("Date range: From " + date_range)
                    .setTextAlignment( TextAlignment.LEFT )
                    .setBold()
                    .setFontSize(12f)
                    .setMarginLeft(20f);
            Paragraph please_note = new Paragraph("PLEASE NOTE:")
                    .setTextAlignment( TextAlignment.LEFT )
                    .setFontSize(10f)
                    .setMarginLeft(20f)
                    .setMarginTop(20f);

            float columnPointWidth[] = {600f};
            Table table_point_one = new Table(columnPointWidth);
            table_point_one.addCell(new Cell()
                    .add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            float columnPointWidth_two[] = {600f};
            Table table_point_two = new Table(columnPointWidth_two);
            table_point_two.addCell(new Cell()
                    .add(new Paragraph("2. Mention the total amount spent and total number of beneficiaries of the report sent earlier and write the additional work done in those committees.")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            float columnPointWidth_three[] = {600f};
            Table table_point_three = new Table(columnPointWidth_three);
            table_point_three.addCell(new Cell()
                    .add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 25th November 2021. ")
                            .setTextAlignment( TextAlignment.LEFT )
                            .setFontSize(9f)
                            .setMarginLeft(10f)))
                    .setMargins(0f,20f,0f,20f);

            document.add(image);
            document.add(heading);
            document.add(headingtypeSubheading);

            document.add(name_of_club);
            document.add(strength_of_club_present);
            document.add(strength_of_club_july);
            document.add(club_formation_year);
            document.add(date_range_paragraph);
            document.add(please_note);
            document.add(table_point_one);
            document.add(table_point_two);
            document.add(table_point_three);

            // Nine widths for the nine committee columns: serial, name, level, venue, date,
            // members, amount, beneficiaries and remarks.
            float columnWidth[] = {30f,100f,50f,100f,50f,50f,100f,50f,200f};
            // Six columns for the six district header cells and the six cells each district row
            // adds.
            Table districtDetails = new Table(new float[]{30f,100f,100f,80f,80f,80f});
            districtDetails.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph district_attended = new Paragraph("DISTRICT LEVEL PROJECTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15f)
                    .setMargins(30f,20f,5f,20f);
            document.add(district_attended);
            Paragraph name_of_club_l = new Paragraph("Name of Club: " + club_filter)
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10f)
                    .setMargins(5f,20f,20f,20f);
            document.add(name_of_club_l);
            districtDetails.addCell(new Cell().add(new Paragraph("SI NO.")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("DISTRICT PROJECT NAME")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            districtDetails.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

            int counter_amount_main = 0;
            int si_no_main = 1;
            for (int i = 0; i < contacts.size(); i++)
            {
                // Same case-insensitive level test as the ADMIN table; rows here leave out the
                // club name, giving six cells to match the six columns.
                if(contacts.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL"))
                {
                    districtDetails.addCell(new Cell().add(new Paragraph(String.valueOf(si_no_main))
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TITLE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_VENUE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_DT().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_MEMBER_ATTENDED().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    districtDetails.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_AMT_SPEND().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));

                    si_no_main++;
                    // PRJT_AMT_SPEND is read as in the ADMIN layout.
                    counter_amount_main += ReportNumbers.parse(contacts.get(i).getPRJT_AMT_SPEND());
                }
            }
            document.add(districtDetails);

            Paragraph total_amount_f = new Paragraph("Total Amount in District Projects:  INR "+
                    NumberFormat.getNumberInstance(Locale.UK).format(counter_amount_main))
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10f)
                    .setMargins(35f,20f,0f,20f);
            document.add(total_amount_f);

            document.add(new AreaBreak());

            Paragraph club_project_attended = new Paragraph("CLUB/JOINT/OTHER PROJECTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15f)
                    .setMargins(20f,20f,20f,20f);
            document.add(club_project_attended);

            // Committee sections work as in the ADMIN branch, with nine cells per row instead of
            // ten, and totals again counted per committee.
            for (int j = 0; j < committeLists.size(); j++)
            {
                Table districtcc = new Table(columnWidth);
                districtcc.setHorizontalAlignment(HorizontalAlignment.CENTER);

                Paragraph current_comittee_name = new Paragraph(committeLists.get(j))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setBold()
                        .setFontSize(12f)
                        .setMargins(20f,20f,20f,0f);
                document.add(current_comittee_name);

                districtcc.addCell(new Cell().add(new Paragraph("SI NO.")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT NAME")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT LEVEL")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

                districtcc.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("TOTAL BENEFICIARIES")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                districtcc.addCell(new Cell().add(new Paragraph("REMARKS")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

                int counter_amount = 0;
                int counter_beneficiaries = 0;
                int si_no = 0;
                for (int i = 0; i < contacts.size(); i++)
                {
                    // Case-insensitive committee match with district-level rows excluded, exactly
                    // as in the ADMIN branch.
                    if(contacts.get(i).getPRJT_COMMITEE().toUpperCase().equals(committeLists.get(j).toUpperCase()) &&
                            !contacts.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                        districtcc.setHorizontalAlignment(HorizontalAlignment.CENTER);
                        si_no++;
                        counter_amount += ReportNumbers.parse(contacts.get(i).getPRJT_AMT_SPEND());
                        // PRJT_TTL_BNFCRY is read the same way as the amount.
                        counter_beneficiaries += ReportNumbers.parse(contacts.get(i).getPRJT_TTL_BNFCRY());
                        districtcc.addCell(new Cell().add(new Paragraph(String.valueOf(si_no))
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TITLE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_LEVEL().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));

                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_VENUE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_DT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_MEMBER_ATTENDED().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_AMT_SPEND().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_TTL_BNFCRY().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                        districtcc.addCell(new Cell().add(new Paragraph(contacts.get(i).getPRJT_REMARK().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER).setFontSize(8)));
                    }

                }
                document.add(districtcc);
                Paragraph total_amount = new Paragraph("Total Amount:  INR "+
                        NumberFormat.getNumberInstance(Locale.UK).format(counter_amount))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(10f)
                        .setMargins(20f,5f,25f,20f);
                // Same 500pt right-aligned tab stop as the ADMIN layout, putting both totals on
                // one line.
                total_amount.add(new Tab());
                total_amount.addTabStops(new TabStop(500f, TabAlignment.RIGHT));
                // As in the ADMIN branch, these setters apply to the whole paragraph and replace
                // the margins set when it was built.
                total_amount.add("Total Beneficiaries:  " + counter_beneficiaries)
                        .setTextAlignment(TextAlignment.LEFT).setFontSize(10f)
                        .setMargins(20f,20f,45f,5f);
                document.add(total_amount);

            }

            // Same 480pt exchange tables as the ADMIN branch, so they keep the same shape in
            // portrait.
            float columnWidth2[] = {60f,60f,60f,60f,60f,60f,60f,60f};
            float columnWidth3[] = {480f};
            float columnWidth4[] = {240f,120f,120f};
            String arr_heading[] = {"LETTERS EXCHANGED","FLAGS EXCHANGED","COMPETITIONS PARTICIPATED","AWARDS WON","DISTRICT EXCURSION TRIPS",""};

            // Table 1
            Table table_one = new Table(new float[]{120f,120f,120f,120f});
            for(int a = 0; a < 4; a++)
            {
                table_one.addCell(new Cell().add(new Paragraph(arr_heading[a])
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            }

            // Table 2
            Table table_two = new Table(columnWidth2);
            String arr_subheading[] = {"Within District","Outside District","Within District","Outside District","Within District","Outside District","Within District","Outside District"};
            for (int b = 0; b < 8; b++)
            {
                table_two.addCell(new Cell().add(new Paragraph(arr_subheading[b])
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            }

            // Table 3
            Table table_three = new Table(columnWidth2);
            for (int c = 0; c < 8; c++)
            {
                table_three.addCell(new Cell().add(new Paragraph("\n")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            }

            // Table 4
            Table table_four = new Table(columnWidth3);
            table_four.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS")
                    .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

            // Table 5
            Table table_five = new Table(columnWidth4);
            table_five.addCell(new Cell().add(new Paragraph("TRIP TO")
                    .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
            table_five.addCell(new Cell().add(new Paragraph("DATE")
                    .setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
            table_five.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            // Table 6
            Table table_six = new Table(columnWidth4);
            for(int i = 0; i < 3; i++)
            {
                table_six.addCell(new Cell().add(new Paragraph("\n")
                        .setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            }

            table_one.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table_two.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table_three.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table_four.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table_five.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table_six.setHorizontalAlignment(HorizontalAlignment.CENTER);

            document.add(new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12f)
                    .setMargins(20f,20f,20f,0f));

            document.add(table_one);
            document.add(table_two);
            document.add(table_three);
            document.add(table_four);
            document.add(table_five);
            document.add(table_six);



            // Same President and Secretary line, with Secretary at the 400pt right-aligned stop.
            Paragraph offic1 = new Paragraph("President")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);
            offic1.add(new Tab());
            offic1.addTabStops(new TabStop(400f, TabAlignment.RIGHT));
            offic1.add("Secretary")
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);


            Paragraph offic2 = new Paragraph("Signature")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(30f,40f,0f,40f);
            offic2.add(new Tab());
            offic2.addTabStops(new TabStop(400f, TabAlignment.RIGHT));
            // The second setMargins again leaves this line with a top margin of 0.
            offic2.add("Signature")
                    .setBold()
                    .setFontSize(8f)
                    .setMargins(0f,40f,0f,40f);

            document.add(offic1);
            document.add(offic2);
            // Dialog and toast come before close(), which finishes the file and closes the stream.
            progressDialog.dismiss();
            Toast.makeText(this, "My Projects PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();

            document.close();
        }

    }
    /**
     * Serialises the whole list with Gson under one key in a private preferences file. apply()
     * writes to disk in the background but updates the in-memory values at once, so a loadData
     * right after sees them. The saved copy outlives the activity, so a later export can read the
     * last reply of an earlier session.
     */
    private void saveData(ArrayList<ProjectList> data){
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString("task list",json);
        editor.apply();
    }
    /**
     * Rebuilds the list saved by saveData, using a TypeToken for the generic ArrayList type. With
     * nothing saved, getString returns null, Gson returns null for it, and an empty list is used.
     * The result is stored in contacts as well as returned.
     */
    private ArrayList<ProjectList> loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences",MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("task list", null);
        Type type = new TypeToken<ArrayList<ProjectList>>() {}.getType();
        contacts = gson.fromJson(json,type);
        if(contacts == null) contacts = new ArrayList<>();
        return contacts;
    }
    /**
     * Removes the saved list, so a following loadData returns an empty list.
     */
    void clearTemp_all_data(){
        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences",MODE_PRIVATE);
        sharedPreferences.edit().remove("task list").apply();
    }

}
