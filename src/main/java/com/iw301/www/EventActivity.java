/*
 * Shows a list of events from a server, filtered by values passed in the launching Intent, and
 * lets the user search it, refresh it, open a detail screen for a tapped row and export a PDF
 * report. fetchEvnt posts the filters plus a search key through one Volley queue, parses the reply
 * into contacts, caches that list as JSON in shared preferences and rebuilds the RecyclerView
 * adapter. The export button calls fetchCommittee, whose reply of committee names drives
 * generatePDF. generatePDF reads the event rows back from the cache rather than from the adapter
 * and writes the report into the public Downloads folder. So an export reflects the last list
 * reply that parsed, including any search key used for it.
 */
package com.iw301.www;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
 * Rows report taps back through onEventClick with their adapter position, which indexes contacts
 * because each adapter is built from that list.
 */
public class EventActivity extends AppCompatActivity implements EventAdapter.OnEventClickListener {

    /**
     * Rows of the latest parsed list reply, in server order. The adapter, onEventClick and
     * saveData all read this list, while loadData, and so generatePDF, replace it with the copy
     * decoded from shared preferences.
     */
    public ArrayList<EventList> contacts;
    /**
     * Committee names from the latest committee reply, cleared and refilled on each reply and
     * passed to generatePDF, where their order sets the order of the committee sections in the
     * report.
     */
    public List<String> committeLists;
    private static final String TAG = "MyActivity";
    private RecyclerView recyclerView;
    private EventAdapter adapter;
    ImageView img_not_found;
    Button export;
    SwipeRefreshLayout swipeLayout;
    TextView text_not_found,tagline;
    public static ArrayList<HashMap<String, String>> exportdata=new ArrayList<>();
    SearchView searchQuery;
    /**
     * Filter values are read from the Intent in onCreate and read again in generatePDF; date and
     * end_date hold only the reformatted copies that generatePDF builds for the report's date
     * range line.
     */
    String club,committee,favourite,level,awards,myevent,userid,date,end_date,startDate,endDate;
    SharedPrefManager mInstance;
    private ProgressDialog progressDialog;
    // One queue serves every request of this screen and stops with it.
    private RequestQueue rQueue;

    /**
     * Index 0 is January, so generatePDF looks up the two-digit month of a yyyy-MM-dd string minus
     * one; a month of "07" becomes 7 and selects index 6, "Jul". Months must lie in 01 to 12 to
     * stay inside the array.
     */
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
            "Aug", "Sep", "Oct", "Nov", "Dec"};



    public int counter1,counter2,counter3,counter4,counter5,counter6,counter7,counter8,counter9
            ,counter10,counter11,counter12,counter13,counter14;
    public int length = 0;

    /**
     * Wires the views, reads the filters once and sends the first list request with an empty key.
     * Both search views and the swipe refresh pass the same filter fields to fetchEvnt, so
     * requests differ only in the key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);

        recyclerView = findViewById(R.id.recycler_event);
        // A vertical linear layout shows one event per row in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        tagline=findViewById(R.id.tagline);
        export=findViewById(R.id.exprtttt);
        img_not_found = findViewById(R.id.iv_not_found);
        text_not_found = findViewById(R.id.tv_not_found);
        swipeLayout = findViewById(R.id.swipeRefreshLayout);
        // The dialog is created once here and reused by fetchEvnt and generatePDF, which set its
        // message and dismiss it.
        progressDialog = new ProgressDialog(this);
        Intent i=getIntent();

        club=i.getStringExtra("CLUB");
        committee=i.getStringExtra("COMMITTEE");
        favourite=i.getStringExtra("FAV");
        level=i.getStringExtra("LEVEL");
        awards=i.getStringExtra("AWNS");
        startDate = i.getStringExtra("DATE");
        endDate = i.getStringExtra("END_DATE");
        // The caption comes straight from the "TAG" extra, so the launching screen decides the
        // heading text.
        tagline.setText(i.getStringExtra("TAG"));


        committeLists=new ArrayList<>();
        contacts = new ArrayList<>();

        searchQuery=findViewById(R.id.inventorysearch);
        // Every keystroke and every submit sends a request. Because fetchEvnt cancels the earlier
        // request under the same tag first, fast typing ends with one reply, for the final text.
        // Returning false leaves the SearchView's own handling of the event in place.
        searchQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,searchQuery);
                return false;
            }
            @Override
            public boolean onQueryTextChange(String searchQuery) {

                fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,searchQuery);
                return false;
            }
        });

        // The first load uses an empty key, so only the Intent's filters narrow the list.
        fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,"");

        // Pulling the list down reloads it; the reply stops the spinner.
        swipeLayout.setOnRefreshListener(() -> fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,""));


        // Export begins with the committee request; the PDF is written later, inside that
        // request's reply, so nothing is saved if the committee request fails.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rQueue != null) {
            rQueue.stop();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,searchQuery);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                fetchEvnt(level,committee,favourite,club,awards,startDate,endDate,searchQuery);
                return false;
            }

        });
        return true;
    }

    @Override
    public void onEventClick(int position) {

        // The launching Intent is read only to pass its CONDITION extra on to the detail screen.
        Intent intent = getIntent();

        Intent detailIntent = new Intent(this, EventActivityDetail.class);

        // position comes from the adapter built over contacts in the last reply, so it indexes the
        // same list.
        EventList clickedItem = contacts.get(position);
        // The numeric id is sent as a string; every other extra is copied as the getter returns
        // it.
        detailIntent.putExtra("ID", String.valueOf(clickedItem.getEVNT_ID()));
        detailIntent.putExtra("NAME", clickedItem.getEVNT_NAME());
        detailIntent.putExtra("LEVEL", clickedItem.getEVNT_LVL());
        detailIntent.putExtra("DATE", clickedItem.getEVNT_DT());
        detailIntent.putExtra("TOTAL_MEMBER", clickedItem.getEVNT_TTL_MEMBER());
        detailIntent.putExtra("REMARK", clickedItem.getEVNT_REMARK());
        detailIntent.putExtra("COMMITTEE", clickedItem.getEVNT_COMMITTEE());
        detailIntent.putExtra("EVENT_AMT", clickedItem.getEVNT_AMT());
        detailIntent.putExtra("EVENT_VENUE", clickedItem.getEVNT_VENUE());
        detailIntent.putExtra("EVENT_FAV", clickedItem.getEVNT_FAV());
        detailIntent.putExtra("EVENT_AWNS", clickedItem.getEVNT_AWNS());
        detailIntent.putExtra("CONDITION", intent.getStringExtra("CONDITION"));
        detailIntent.putExtra("CLUB_NAME", clickedItem.getEVNT_CLUB_NAME());
        detailIntent.putExtra("FORM_DATE", clickedItem.getEVNT_FORM_DATE());
        detailIntent.putExtra("SHEROES", clickedItem.getEVNT_SHEROES());

        startActivity(detailIntent);

    }

    // Fetches the events matching the filters from the server and caches them in shared preferences

    public void fetchEvnt(String level,String committee,String favourite,String club,String awards,
                          String startDate,String endDate,String key){
        // Volley delivers replies on the main thread, so the dialog and views touched in the
        // listeners below are updated safely from there.
        progressDialog.setMessage("Please wait...");
        // A new preference manager is built on each call; it is used only to read the member's
        // club name.
        mInstance = new SharedPrefManager(EventActivity.this);
        Intent intent = getIntent();
        String sheroes=intent.getStringExtra("SHEROES");
        // A "MEMBER" caller is always limited to the club stored for the logged-in member,
        // whatever CLUB extra was passed; any other CONDITION sends the club filter from the
        // Intent, which may be empty. The sheroes and club values are captured here, so getParams
        // sends the values current at the time of this call.
        String clb_name = intent.getStringExtra("CONDITION").equals("MEMBER") ? mInstance.getClubName() : club;

        // Posts the filters as a form body and expects a JSON array of event objects in reply.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/PROD/search/universal_evnt",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {

                        // The spinner of the swipe layout is stopped on every reply, whether it
                        // parses or not, so a pull to refresh never stays spinning.
                        progressDialog.dismiss();
                        swipeLayout.setRefreshing(false);

                        try {
                            // A body that is not a JSON array throws before contacts is cleared,
                            // so the old list and cache stay as they were.
                            JSONArray objArray = new JSONArray(response);

                            // Clearing the same list object that the current adapter holds means
                            // its rows go stale until the new adapter is set below.
                            contacts.clear();

                            for(int i=0;i<objArray.length();i++) {

                                // Each object must carry all fifteen keys; getInt and getString
                                // throw JSONException for a missing key. In that case contacts
                                // keeps the rows added so far, while the cache, the empty-state
                                // views and the adapter are not updated.
                                JSONObject obj = objArray.getJSONObject(i);

                                contacts.add(new EventList(
                                        obj.getInt("EVNT_ID"),
                                        obj.getString("EVNT_NAME"),
                                        obj.getString("EVNT_LVL"),
                                        obj.getString("EVNT_DT"),
                                        obj.getString("EVNT_TTL_MEMBER"),
                                        obj.getString("EVNT_REMARK"),
                                        obj.getString("EVNT_COMMITTEE"),
                                        obj.getString("EVNT_AMT"),
                                        obj.getString("EVNT_VENUE"),
                                        obj.getString("EVNT_FAV"),
                                        obj.getString("EVNT_AWNS"),
                                        obj.getString("EVNT_CLUB_NAME"),
                                        obj.getString("EVNT_FORM_DATE"),
                                        obj.getString("COMM_ID"),
                                        obj.getString("EVNT_SHEROES")
                                ));
                            }

                            // The cached entry is removed and then rewritten by saveData with the
                            // full parsed list, so the cache always matches the last reply that
                            // parsed, and generatePDF exports exactly these rows.
                            clearTemp_all_data();
                            saveData(contacts);

                            // An empty array hides the list and shows the not-found image and
                            // text; any row brings the list back.
                            if(contacts.size()==0){
                                img_not_found.setVisibility(View.VISIBLE);
                                text_not_found.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                            else
                            {
                                img_not_found.setVisibility(View.GONE);
                                text_not_found.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // A new adapter is built on each reply instead of updating the old
                            // one, and the click listener has to be set on each new adapter or
                            // taps would go nowhere.
                            EventAdapter adapter = new EventAdapter(contacts,EventActivity.this);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            adapter.setOnItemClickListener(EventActivity.this);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network error, timeout or HTTP error status leaves contacts and the
                        // cache untouched and only shows a toast.
                        progressDialog.hide();
                        swipeLayout.setRefreshing(false);
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Uh oh something's not right, please try again.", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("level",level);
                params.put("committee",committee);
                params.put("fav",favourite);

                params.put("clb_name",clb_name);
                params.put("date",startDate);
                params.put("awns",awards);
                params.put("key",key);
                params.put("sheroes",sheroes);
                params.put("end_date",endDate);

                return params;
            }
        };

        // The queue is created lazily on the first request and then shared with fetchCommittee.
        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(EventActivity.this);
        }
        // A search still on its way is cancelled, so an older key's reply cannot replace the list.
        rQueue.cancelAll("fetchEvnt");
        stringRequest.setTag("fetchEvnt");
        // A 20000 ms timeout with one retry; with a backoff multiplier of 1.0 Volley doubles the
        // timeout for the retry, so the second attempt waits up to 40000 ms before the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));


        rQueue.add(stringRequest);
    }

    /**
     * Fetches the committee names for event reports and hands them to generatePDF. The list
     * request in onCreate normally creates the queue first; otherwise one is created here from the
     * application context.
     */
    public void fetchCommittee() throws FileNotFoundException {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.example/PROD/committee_level_list",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {


                        try {
                            // A body that is not a JSON array throws here, and the catch below
                            // shows the save-failed toast without writing a file.
                            JSONArray objArray = new JSONArray(response);
                            committeLists.clear();
                            for(int i=0;i<objArray.length();i++) {

                                JSONObject obj = objArray.getJSONObject(i);
                                // Names are kept in reply order, and duplicates are kept, which
                                // would give a committee two identical sections in the report.
                                committeLists.add(obj.getString("COMM_NAME"));

                            }

                            // generatePDF runs inside this callback, so the whole report is laid
                            // out and written before the callback returns.
                            generatePDF(committeLists);
                        } catch (JSONException | FileNotFoundException e) {

                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),
                                "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();


                // These two fields select which list the server returns; the committee request has
                // no other inputs.
                params.put("type","COMMITTEE");
                params.put("event_type","EVENT");

                return params;
            }
        };

        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(getApplicationContext());
        }
        rQueue.add(stringRequest);
    }

    /**
     * Builds the report from the cached event rows and the given committee names. An admin with no
     * club filter gets a landscape A4 report titled "All Clubs" with a club column in each table;
     * every other caller gets a portrait A4 report without that column.
     */
    public void generatePDF(List<String> committeLists1) throws FileNotFoundException {

        progressDialog.setMessage("Please wait...");

        // The rows come from the shared preference cache written by the last list reply that
        // parsed, not from the adapter; if nothing is cached, contacts becomes empty and every
        // table holds only its header row.
        contacts = loadData();
        Intent intent=getIntent();
        // Re-reading the extras resets the filter fields to the launching values; only the search
        // key of the last request is not kept here.
        club=intent.getStringExtra("CLUB");
        committee=intent.getStringExtra("COMMITTEE");
        favourite=intent.getStringExtra("FAV");
        level=intent.getStringExtra("LEVEL");
        awards=intent.getStringExtra("AWNS");
        startDate = intent.getStringExtra("DATE");
        endDate = intent.getStringExtra("END_DATE");
        date=intent.getStringExtra("DATE");
        end_date=intent.getStringExtra("END_DATE");


        // An empty start date prints as "Start". Otherwise a yyyy-MM-dd string is split on "-":
        // "yyyy-07-dd" gives parts yyyy, 07 and dd, and becomes "dd-Jul-yyyy".
        if(date.equals("")){
            date="Start";
        }else{
            String[] dateSplit=date.split("-");
            date=dateSplit[2]+"-"+MONTHS[Integer.parseInt(dateSplit[1])-1]+"-"+dateSplit[0];
        }

        // The same rule applies to the end date, with "End" for an empty value.
        if(end_date.equals("")){
            end_date="End";
        }else{
            String[] endSplit=end_date.split("-");
            end_date=endSplit[2]+"-"+MONTHS[Integer.parseInt(endSplit[1])-1]+"-"+endSplit[0];
        }

        // With both dates empty this reads "From Start To End".
        String exportDateRange="From "+date+" "+"To"+" "+end_date;

        // Only an admin with an empty club filter gets the landscape layout with club names in
        // each row; a member, or an admin filtered to one club, takes the portrait branch below.
        if(intent.getStringExtra("CONDITION").equals("ADMIN") && club.equals("")) {

            // A local name, so the club filter of later searches stays empty.
            String club = "All Clubs";
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            // The timestamp counts whole seconds since the epoch, so two exports within one second
            // get the same file name and the second overwrites the first.
            String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            File file = new File(path, "EV_" + club + "_Event Report 2021" + "_" + timestamp + ".pdf");
            // Opening this stream creates or truncates the file, and it throws
            // FileNotFoundException if the file cannot be created. PdfWriter then writes into it.
            FileOutputStream fOut = new FileOutputStream(file);

            // Document writes through PdfDocument, which writes through PdfWriter into fOut;
            // closing the Document at the end flushes and closes all three.
            PdfWriter pdfWriter = new PdfWriter(fOut);
            PdfDocument pdfDocument = new PdfDocument(pdfWriter);
            Document document = new Document(pdfDocument);

            // The default size must be set before the first element is added, because pages are
            // created as content is laid out; rotate turns A4 portrait into landscape.
            pdfDocument.setDefaultPageSize(PageSize.A4.rotate());
            document.setMargins(15, 15, 15, 15);

            Drawable d = getDrawable(R.drawable.logoiwc);
            // The cast requires the logo resource to be a bitmap drawable.
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The bitmap is encoded to PNG bytes because iText builds its image from encoded data,
            // not from an Android Bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, stream);
            ImageData imageData = ImageDataFactory.create(stream.toByteArray());
            Image logo = new Image(imageData);

            // The logo is scaled to 30 points wide and at most 30 points tall, centred above the
            // headings.
            logo.setMaxHeight(30f);
            logo.setMarginTop(10f);
            logo.setWidth(30f);
            logo.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph firstHeading = new Paragraph("SAMPLE CLUBS REGION 100")
                    .setBold()
                    .setFontSize(20)
                    .setMarginTop(10f)
                    .setTextAlignment(TextAlignment.CENTER);

            Paragraph secondHeading = new Paragraph("HALF YEARLY PROFORMA FOR THE YEAR 2021-2022")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(18);


            // Uses the local "All Clubs" value, not the empty club filter.
            Paragraph clubNamePara = new Paragraph("Name of Club: " + club)
                    .setFontSize(12)
                    .setMarginLeft(20f)
                    .setMarginTop(25f)
                    .setBold();
            // These labels end with a blank, so the printed form leaves space for the club to fill
            // in by hand.
            Paragraph clubStrengPresent = new Paragraph("Strength of Club at Present: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph clubStrengJuly = new Paragraph("Strength of Club in July: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph limitPara = new Paragraph("Charter Number and Club formation year: ")
                    .setBold()
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph rangeParaHead = new Paragraph("Date range: " + exportDateRange)
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph note = new Paragraph("PLEASE NOTE:")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(10)
                    .setMarginLeft(20f)
                    .setMarginTop(20f);

            // Each note sits in its own one-column table of width 600; addCell returns the Table,
            // so setMargins applies to the table, indenting the box by 20 points on each side.
            float[] columntwoWidth = {600f};
            Table noteTable1 = new Table(columntwoWidth);
            noteTable1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);
            Table noteTable2 = new Table(columntwoWidth);
            noteTable2.addCell(new Cell().add(new Paragraph("2. Mention the total amount spent and total number of beneficiaries of the report sent earlier and write the additional work done in those committees.")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);
            Table noteTable3 = new Table(columntwoWidth);
            noteTable3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 25th November 2021. ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);

            // Elements are laid out in the order they are added, so this sequence is the
            // top-to-bottom order of the first page.
            document.add(logo);
            document.add(firstHeading);
            document.add(secondHeading);
            document.add(clubNamePara);
            document.add(clubStrengPresent);
            document.add(clubStrengJuly);
            document.add(limitPara);
            document.add(rangeParaHead);
            document.add(note);
            document.add(noteTable1);
            document.add(noteTable2);
            document.add(noteTable3);


            // Nine widths match the nine header cells added in the committee loop; iText fills a
            // table row by row, so every data row below must add exactly nine cells.
            float[] pWidthHead = {30f, 50f, 60f, 60f, 60f, 60f, 60f, 60f,200f};

            // Six columns match the six header cells below, including the club name column that
            // only this branch has.
            float[] pWidthDistrictEvent = {30f, 100f,100f,100f,80f,80f};
            Table eventTable1 = new Table(pWidthDistrictEvent);
            eventTable1.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph committeeName = new Paragraph("DISTRICT LEVEL EVENTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15)
                    .setMargins(20f, 20f, 5f, 20f);
            document.add(committeeName);

            Paragraph clubName = new Paragraph("Name of Club: " + club)
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10)
                    .setMargins(5f, 20f, 20f, 20f);
            document.add(clubName);

            // adding table header rows
            eventTable1.addCell(new Cell().add(new Paragraph("SI NO.")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("DISTRICT EVENT NAME")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("CLUB NAME")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("EVENT VENUE")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("EVENT DATE")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            // The serial number counts only district rows, so rows whose levels are "District
            // Level", "Club Level" and "district level" get numbers 1 and 2.
            int srl_no = 1;
            for(int p=0;p<contacts.size();p++){
                // The level is compared in upper case, so any capitalisation of "district level"
                // matches; each match adds exactly six cells, one full row.
                if(contacts.get(p).getEVNT_LVL().toUpperCase().equals("DISTRICT LEVEL")){
                    eventTable1.addCell(new Cell().add(new Paragraph(String.valueOf(srl_no))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    // Text values are printed in lower case in every report row.
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_NAME().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_CLUB_NAME().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_VENUE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_DT().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_TTL_MEMBER().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    srl_no++;

                }
            }
            // With no district rows the table is added with only its header row.
            document.add(eventTable1);

            // next page

            document.add(new AreaBreak());

            // This heading opens the page started by the AreaBreak above.
            Paragraph commitProjName = new Paragraph("CLUB/JOINT/OTHER EVENTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15)
                    .setMargins(20f, 20f, 20f, 20f);
            document.add(commitProjName);

            // One section per committee name, in the order of the committee reply; each gets a
            // fresh table and its own total.
            for (int m = 0; m < committeLists1.size(); m++) {
                Table table = new Table(pWidthHead);
                table.setHorizontalAlignment(HorizontalAlignment.CENTER);

                Paragraph commName = new Paragraph(committeLists1.get(m))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setBold()
                        .setFontSize(12)
                        .setMargins(20f, 20f, 20f, 20f);
                document.add(commName);

                // adding table header rows
                table.addCell(new Cell().add(new Paragraph("SI NO.")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT NAME")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("CLUB NAME")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT LEVEL")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT VENUE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT DATE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("REMARKS")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));

                // The row number and total restart at zero for each committee section.
                int counter = 0;
                int tAmount = 0;
                for (int z = 0; z < contacts.size(); z++) {

                    // A row joins this section when its committee equals the section name ignoring
                    // case and its level is not district. District rows are therefore listed only
                    // in the first table, and a row whose committee is not in the list appears in
                    // no section.
                    if ((contacts.get(z).getEVNT_COMMITTEE().toUpperCase().equals(committeLists1.get(m).toUpperCase())) && !contacts.get(z).getEVNT_LVL().toUpperCase().equals("DISTRICT LEVEL")){
                        table.setHorizontalAlignment(HorizontalAlignment.CENTER);
                        counter++;
                        // "1500" adds 1500, "1500.50" its nearest whole number and "" adds 0.
                        tAmount += ReportNumbers.parse(contacts.get(z).getEVNT_AMT());
                        table.addCell(new Cell().add(new Paragraph(String.valueOf(counter))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_NAME().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_CLUB_NAME().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_LVL().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_VENUE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_DT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_TTL_MEMBER().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        // The amount cell shows the stored text as it is, while the total uses the
                        // parsed value.
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_AMT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_REMARK().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                    }
                }

                // A committee with no matching rows still gets its header-only table and a total
                // of 0.
                document.add(table);
                // Locale.UK groups thousands with commas, so a total of 1234567 prints as "Total
                // Amount:  INR 1,234,567", with two spaces before INR from the joined strings.
                Paragraph totalAmount = new Paragraph("Total Amount: " + " INR" + " " + NumberFormat.getNumberInstance(Locale.UK).format(tAmount))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(10)
                        .setMargins(20f, 20f, 5f, 20f);
                document.add(totalAmount);
            }

            // Each width set sums to 480 points, so the stacked exchange tables below line up edge
            // to edge.
            float[] pWidthExchange = {60f, 60f, 60f, 60f, 60f, 60f, 60f, 60f};
            float[] pWidthExchange1 = {480f};
            float[] pWidthExchange3 = {240f, 120f, 120f};


            // Four 120-point headers; each spans the width of two 60-point columns in table2
            // below.
            Table table1 = new Table(new float[]{120f, 120f, 120f, 120f});

            table1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            table1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table1.addCell(new Cell().add(new Paragraph("AWARDS WON")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            // Eight 60-point cells give each header above a "Within District" and an "Outside
            // District" column, in that order.
            Table table2 = new Table(pWidthExchange);


            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));


            // Eight cells holding only a line break form one empty row under the eight
            // sub-headers, for entries written by hand.
            Table table3 = new Table(pWidthExchange);


            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));


            // A single 480-point header spans the full width of the tables above it.
            Table table4 = new Table(pWidthExchange1);
            table4.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));

            // Three columns of 240, 120 and 120 points, also 480 in all.
            Table table5 = new Table(pWidthExchange3);
            table5.addCell(new Cell().add(new Paragraph("TRIP TO")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));
            table5.addCell(new Cell().add(new Paragraph("DATE")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));
            table5.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9).setBold()));

            // One blank row under the trip headers, again for entries written by hand.
            Table table6 = new Table(pWidthExchange3);
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            // Centring every table places the 480-point stack in the middle of the page.
            table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table3.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table4.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table5.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table6.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph exchangeCommitteTitle = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMargins(20f, 20f, 20f, 20f);
            document.add(exchangeCommitteTitle);

            document.add(table1);
            document.add(table2);
            document.add(table3);
            document.add(table4);
            document.add(table5);
            document.add(table6);

            // A tab with a right-aligned stop at 400 points pushes "Secretary" so that its right
            // edge sits 400 points from the paragraph's left edge, on the same line as
            // "President".
            Paragraph tableBottomOne = new Paragraph("President")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8)
                    .setMargins(30f, 40f, 0f, 40f);
            tableBottomOne.add(new Tab());
            TabStop tabStop = new TabStop(400, TabAlignment.RIGHT);
            tableBottomOne.addTabStops(tabStop);
            // add(String) returns the same Paragraph, so the bold, size and margin calls here
            // restyle the whole paragraph with the values already set.
            tableBottomOne.add("Secretary")
                    .setBold()
                    .setFontSize(8).setMargins(30f, 40f, 0f, 40f);

            // Built the same way as the line above so its two "Signature" labels sit under
            // "President" and "Secretary".
            Paragraph signatureLine = new Paragraph("Signature")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8)
                    .setMargins(0f, 40f, 0f, 40f);
            signatureLine.add(new Tab());
            TabStop tabStop1 = new TabStop(400, TabAlignment.RIGHT);
            signatureLine.addTabStops(tabStop1);
            signatureLine.add("Signature")
                    .setBold()
                    .setFontSize(8).setMargins(0f, 40f, 0f, 40f);

            document.add(tableBottomOne);
            document.add(signatureLine);

            // The toast appears before close, which is when the remaining content is written out.
            progressDialog.dismiss();
            Toast.makeText(this, "My Events PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();

            // Closing writes the PDF trailer and closes the file stream; before this the file on
            // disk is incomplete.
            document.close();
        }else {
            // Portrait report for members and for an admin filtered to one club; the file name and
            // the "Name of Club" lines use the club filter from the Intent.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            File file = new File(path, "EV_" + club + "_Event Report 2021" + "_" + timestamp + ".pdf");
            FileOutputStream fOut = new FileOutputStream(file);

            PdfWriter pdfWriter = new PdfWriter(fOut);
            PdfDocument pdfDocument = new PdfDocument(pdfWriter);
            Document document = new Document(pdfDocument);

            // A4 is used unrotated, giving a portrait page for the narrower tables of this branch.
            pdfDocument.setDefaultPageSize(PageSize.A4);
            document.setMargins(15, 15, 15, 15);

            Drawable d = getDrawable(R.drawable.logoiwc);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, stream);
            ImageData imageData = ImageDataFactory.create(stream.toByteArray());
            Image logo = new Image(imageData);

            logo.setMaxHeight(30f);
            logo.setMarginTop(10f);
            logo.setWidth(30f);
            logo.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph firstHeading = new Paragraph("SAMPLE CLUBS REGION 100")
                    .setBold()
                    .setFontSize(20)
                    .setMarginTop(10f)
                    .setTextAlignment(TextAlignment.CENTER);

            Paragraph secondHeading = new Paragraph("HALF YEARLY PROFORMA FOR THE YEAR 2021-2022")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(18);


            Paragraph clubNamePara = new Paragraph("Name of Club: " + club)
                    .setFontSize(12)
                    .setMarginLeft(20f)
                    .setMarginTop(25f)
                    .setBold();
            Paragraph clubStrengPresent = new Paragraph("Strength of Club at Present: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph clubStrengJuly = new Paragraph("Strength of Club in July: ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph limitPara = new Paragraph("Charter Number and Club formation year: ")
                    .setBold()
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph rangeParaHead = new Paragraph("Date range: " + exportDateRange)
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMarginLeft(20f);
            Paragraph note = new Paragraph("PLEASE NOTE:")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(10)
                    .setMarginLeft(20f)
                    .setMarginTop(20f);

            float[] columntwoWidth = {600f};
            Table noteTable1 = new Table(columntwoWidth);
            noteTable1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);
            Table noteTable2 = new Table(columntwoWidth);
            noteTable2.addCell(new Cell().add(new Paragraph("2. Mention the total amount spent and total number of beneficiaries of the report sent earlier and write the additional work done in those committees.")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);
            Table noteTable3 = new Table(columntwoWidth);
            noteTable3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 25th November 2021. ")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setMarginLeft(10f))).setMargins(0, 20, 0, 20);

            document.add(logo);
            document.add(firstHeading);
            document.add(secondHeading);
            document.add(clubNamePara);
            document.add(clubStrengPresent);
            document.add(clubStrengJuly);
            document.add(limitPara);
            document.add(rangeParaHead);
            document.add(note);
            document.add(noteTable1);
            document.add(noteTable2);
            document.add(noteTable3);


            // Eight widths match the eight header cells in the committee loop, which has no club
            // name column in this branch.
            float[] pWidthHead = {30f, 60f, 60f, 60f, 60f, 60f, 60f, 200f};

            // Five columns match the five district header cells below, which leave out the club
            // name.
            float[] pWidthDistrictEvent = {30f, 100f,100f,80f,80f};
            Table eventTable1 = new Table(pWidthDistrictEvent);
            eventTable1.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph committeeName = new Paragraph("DISTRICT LEVEL EVENTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15)
                    .setMargins(20f, 20f, 5f, 20f);
            document.add(committeeName);

            Paragraph clubName = new Paragraph("Name of Club: " + club)
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(10)
                    .setMargins(5f, 20f, 20f, 20f);
            document.add(clubName);

            // adding table header rows
            eventTable1.addCell(new Cell().add(new Paragraph("SI NO.")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("DISTRICT EVENT NAME")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("EVENT VENUE")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("EVENT DATE")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            eventTable1.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            // Numbering counts only matching district rows, as in the landscape branch.
            int srl_no = 1;
            for(int p=0;p<contacts.size();p++){
                // Matching ignores case; each match adds five cells, one full row.
                if(contacts.get(p).getEVNT_LVL().toUpperCase().equals("DISTRICT LEVEL")){
                    eventTable1.addCell(new Cell().add(new Paragraph(String.valueOf(srl_no))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_NAME().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_VENUE().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_DT().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    eventTable1.addCell(new Cell().add(new Paragraph(contacts.get(p).getEVNT_TTL_MEMBER().toLowerCase())
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(8)));
                    srl_no++;

                }
            }
            document.add(eventTable1);

            // next page

            document.add(new AreaBreak());

            Paragraph commitProjName = new Paragraph("CLUB/JOINT/OTHER EVENTS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setBold()
                    .setFontSize(15)
                    .setMargins(20f, 20f, 20f, 20f);
            document.add(commitProjName);

            // One section per committee, in the order of the committee reply, each with its own
            // numbering and total.
            for (int m = 0; m < committeLists1.size(); m++) {
                Table table = new Table(pWidthHead);
                table.setHorizontalAlignment(HorizontalAlignment.CENTER);

                Paragraph commName = new Paragraph(committeLists1.get(m))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setBold()
                        .setFontSize(12)
                        .setMargins(20f, 20f, 20f, 20f);
                document.add(commName);

                // adding table header rows
                table.addCell(new Cell().add(new Paragraph("SI NO.")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT NAME")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT LEVEL")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT VENUE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("EVENT DATE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                table.addCell(new Cell().add(new Paragraph("REMARKS")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));

                int counter = 0;
                int tAmount = 0;
                for (int z = 0; z < contacts.size(); z++) {

                    // Same match rule as the landscape branch: committee name ignoring case and a
                    // level other than district.
                    if ((contacts.get(z).getEVNT_COMMITTEE().toUpperCase().equals(committeLists1.get(m).toUpperCase())) && !contacts.get(z).getEVNT_LVL().toUpperCase().equals("DISTRICT LEVEL")) {
                        table.setHorizontalAlignment(HorizontalAlignment.CENTER);
                        counter++;
                        // Same rule as the landscape branch for a decimal or empty EVNT_AMT.
                        tAmount += ReportNumbers.parse(contacts.get(z).getEVNT_AMT());
                        table.addCell(new Cell().add(new Paragraph(String.valueOf(counter))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_NAME().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_LVL().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_VENUE().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_DT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_TTL_MEMBER().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_AMT().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                        table.addCell(new Cell().add(new Paragraph(contacts.get(z).getEVNT_REMARK().toLowerCase())
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(8)));
                    }
                }

                document.add(table);
                // Formatted with UK grouping, as in the landscape branch, so 1500 prints as
                // "1,500".
                Paragraph totalAmount = new Paragraph("Total Amount: " + " INR" + " " + NumberFormat.getNumberInstance(Locale.UK).format(tAmount))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(10)
                        .setMargins(20f, 20f, 5f, 20f);
                document.add(totalAmount);
            }

            float[] pWidthExchange = {60f, 60f, 60f, 60f, 60f, 60f, 60f, 60f};
            float[] pWidthExchange1 = {480f};
            float[] pWidthExchange3 = {240f, 120f, 120f};


            Table table1 = new Table(new float[]{120f, 120f, 120f, 120f});

            table1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            table1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table1.addCell(new Cell().add(new Paragraph("AWARDS WON")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            Table table2 = new Table(pWidthExchange);


            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Within District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table2.addCell(new Cell().add(new Paragraph("Outside District")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));


            Table table3 = new Table(pWidthExchange);


            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table3.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));


            Table table4 = new Table(pWidthExchange1);
            table4.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));

            Table table5 = new Table(pWidthExchange3);
            table5.addCell(new Cell().add(new Paragraph("TRIP TO")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));
            table5.addCell(new Cell().add(new Paragraph("DATE")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(9)
                    .setBold()));
            table5.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9).setBold()));

            Table table6 = new Table(pWidthExchange3);
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));
            table6.addCell(new Cell().add(new Paragraph("\n")
                    .setTextAlignment(TextAlignment.CENTER)
                    .setFontSize(9)
                    .setBold()));

            table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table3.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table4.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table5.setHorizontalAlignment(HorizontalAlignment.CENTER);
            table6.setHorizontalAlignment(HorizontalAlignment.CENTER);

            Paragraph exchangeCommitteTitle = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(12)
                    .setMargins(20f, 20f, 20f, 20f);
            document.add(exchangeCommitteTitle);

            document.add(table1);
            document.add(table2);
            document.add(table3);
            document.add(table4);
            document.add(table5);
            document.add(table6);

            Paragraph tableBottomOne = new Paragraph("President")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8)
                    .setMargins(30f, 40f, 0f, 40f);
            tableBottomOne.add(new Tab());
            TabStop tabStop = new TabStop(400, TabAlignment.RIGHT);
            tableBottomOne.addTabStops(tabStop);
            tableBottomOne.add("Secretary")
                    .setBold()
                    .setFontSize(8).setMargins(30f, 40f, 0f, 40f);

            Paragraph signatureLine = new Paragraph("Signature")
                    .setTextAlignment(TextAlignment.LEFT)
                    .setBold()
                    .setFontSize(8)
                    .setMargins(0f, 40f, 0f, 40f);
            signatureLine.add(new Tab());
            TabStop tabStop1 = new TabStop(400, TabAlignment.RIGHT);
            signatureLine.addTabStops(tabStop1);
            signatureLine.add("Signature")
                    .setBold()
                    .setFontSize(8).setMargins(0f, 40f, 0f, 40f);

            document.add(tableBottomOne);
            document.add(signatureLine);

            progressDialog.dismiss();
            Toast.makeText(this, "My Events PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();

            // Closing flushes the remaining content and closes the file stream, completing the
            // PDF.
            document.close();
        }
    }

    /**
     * Serialises the whole list with Gson into one string under the "task list" key; apply updates
     * the in-memory preferences at once and writes to disk in the background, so a later loadData
     * in this process sees the new value.
     */
    private void saveData(ArrayList<EventList> contacts) {

        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(contacts);
        editor.putString("task list", json);
        editor.apply();
    }

    /**
     * Decodes the cached JSON back into a list and also assigns it to the contacts field as well
     * as returning it.
     */
    private ArrayList<EventList> loadData() {

        SharedPreferences sharedPreferences = getSharedPreferences("shared preferences", MODE_PRIVATE);

        Gson gson = new Gson();
        // A missing key returns null, and Gson's fromJson returns null for a null string, which
        // the check below turns into an empty list.
        String json = sharedPreferences.getString("task list", null);
        Type type = new TypeToken<ArrayList<EventList>>() {}.getType();
        contacts = gson.fromJson(json, type);

        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        return contacts;
    }

    /**
     * This is the same file that saveData and loadData use. Only the
     * "task list" entry is removed.
     */
    void clearTemp_all_data() {

        // Removal goes through apply like saveData's write, so the later put in fetchEvnt's reply
        // is the value left under the key.
        SharedPreferences settings = getSharedPreferences("shared preferences", MODE_PRIVATE);
        settings.edit().remove("task list").apply();

    }

}
