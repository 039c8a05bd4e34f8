/*
 * Shows one event's details, which arrive as extras on the launching Intent, and lets a member or
 * admin mark it as a favourite, delete it, open it for editing, or export it as a PDF report to
 * the public Downloads folder. onCreate fills the text views from the extras and wires the
 * buttons, then calls loadPictures. loadPictures posts the event ID, fills pictureList and the
 * static pic_id1/pic_name1 lists from the JSON array it gets back, and then attaches an adapter to
 * the RecyclerView. The edit button sends those static lists on as Gson JSON, so it passes on only
 * what the latest loadPictures response put in them. updateEventFav, loadPictures and deleteEvent
 * each make their own Volley queue and act on the server's reply when it arrives.
 */
package com.iw301.www;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventActivityDetail extends AppCompatActivity {

    /**
     * These are the extra keys under which the edit button hands fields to EventActivityEdit, so
     * any reader of those extras needs these same strings. This screen reads its own input under
     * plain names such as "NAME" and "LEVEL" instead.
     */
    public static final String IDA = "jsjdaaedffffffaaaaqassdddf";
    public static final String NAMEA = "jsjdaajgqfgnjd";
    public static final String LEVELA = "jsjsqwdrdajbjja";
    public static final String DATEA = "jsjdqaaa";
    public static final String TOTAL_MEMBERA = "jsqjrtrtdaaa";
    public static final String REMARKA = "jsjdaaasqsdddf";
    public static final String COMMITTEEA = "commitqtee";
    public static final String EVENT_AMTA = "EVENT_AMT";
    public static final String EVENT_VENUEA = "EVENT_VENUE";
    public static final String EVENT_AWNS = "EVENT_AWNS";
    public static final String EVENT_FAVA = "EVENT_FAV";
    /**
     * Holds one EventActivityDetailList per picture in the loadPictures response, in response
     * order. The adapter gets this same list once the whole array has been read.
     */
    List<EventActivityDetailList> pictureList;
    TextView name,club,formdate,level,committeeename,amountspent,venue,date,attendees,remarksss,awareness,sheroes;
    SharedPrefManager mInstance;
    List<EventActivityDetailList> EVENT_PIC_LIST;
    /**
     * These lists are static, so every instance shares them. Index i of pic_id1 and index i of
     * pic_name1 describe the same picture, and both are filled only from a loadPictures response.
     */
    public static ArrayList<String> pic_id1=new ArrayList<>();
    public static ArrayList<String> pic_name1=new ArrayList<>();
    RecyclerView recyclerView;
    Button generatePDFbtn;
    ImageView Img_fav,Img_not_fav;
    Button edit,download;
    Button delete;
    /**
     * Holds the favourite state as "YES" or "NO". onCreate sets it and each icon tap changes it.
     * The edit button sends it on, so a toggle made on this screen reaches the edit screen.
     */
    String fav;
    /**
     * Ties the requestPermissions call to the requestCode check in onRequestPermissionsResult; any
     * other code there is ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;


    Bitmap bmp, scaledbmp;

    int pageHeight = 1120;

    int pagewidth = 792;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        Img_not_fav=findViewById(R.id.not_fav);
        Img_fav=findViewById(R.id.fav);
        edit=findViewById(R.id.edit);

        name=(TextView) findViewById(R.id.name);
        club=(TextView) findViewById(R.id.club);
        formdate=(TextView) findViewById(R.id.formdate);

        level=(TextView) findViewById(R.id.level);
        committeeename=(TextView) findViewById(R.id.committeeename);
        amountspent=(TextView) findViewById(R.id.amountspent);
        venue=(TextView) findViewById(R.id.venue);
        date=(TextView) findViewById(R.id.date);
        attendees=(TextView) findViewById(R.id.attendees);
        remarksss=(TextView) findViewById(R.id.remarksss);
        generatePDFbtn=(Button) findViewById(R.id.downloadddd);
        awareness=(TextView) findViewById(R.id.awareness);
        delete=(Button) findViewById(R.id.deleteevent);
        sheroes=(TextView) findViewById(R.id.sheroes);
        mInstance=new SharedPrefManager(this);
        Intent intent = getIntent();
        fav=intent.getStringExtra(EVENT_FAVA);
        // The "CONDITION" extra controls the delete, edit and PDF buttons. They are made visible
        // only for "ADMIN" or "MEMBER". For any other value they keep whatever visibility the
        // layout gives them.
        if(intent.getStringExtra("CONDITION").equals("ADMIN") || intent.getStringExtra("CONDITION").equals("MEMBER")){
            delete.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            generatePDFbtn.setVisibility(View.VISIBLE);
        }
        // Only an extra of exactly "YES" shows the filled icon. Every other value shows the empty
        // one and stores "NO", so fav always ends up as one of these two strings.
        if(fav.equals("YES")){
            Img_fav.setVisibility(View.VISIBLE);
            Img_not_fav.setVisibility(View.GONE);
            fav="YES";
        }
        else{
            Img_not_fav.setVisibility(View.VISIBLE);
            Img_fav.setVisibility(View.GONE);
            fav="NO";
        }
        // The role check runs again at tap time, so only members and admins can toggle. fav
        // changes at once, but the icons swap only inside updateEventFav's response handler, which
        // follows the "fav" value the server sends back.
        Img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intent.getStringExtra("CONDITION").equals("MEMBER") || intent.getStringExtra("CONDITION").equals("ADMIN")){
                    updateEventFav("NO");
                    fav="NO";
                }
            }
        });
        // Mirror of the filled-icon handler: it asks the server for "YES" and records "YES"
        // locally before any reply.
        Img_not_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intent.getStringExtra("CONDITION").equals("MEMBER") || intent.getStringExtra("CONDITION").equals("ADMIN")) {
                    updateEventFav("YES");
                    fav="YES";
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(EventActivityDetail.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Are you sure to Delete?")
                        .setMessage("Deleting will permanently delete the entry")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deleteEvent only queues the request, so finish runs before any
                                // reply comes. On a "success" message its handler then starts
                                // MainActivity on a cleared task; any other reply is only toasted.
                                deleteEvent();
                                finish();
                            }

                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_LONG).show();
                            }
                        })
                        .show();
            }
        });
        // The same plain-named extras are read again by the edit button, so the fields shown here
        // and those sent on for editing come from one source.
        name.setText(intent.getStringExtra("NAME"));
        club.setText(intent.getStringExtra("CLUB_NAME"));
        formdate.setText(intent.getStringExtra("FORM_DATE"));
        level.setText(intent.getStringExtra("LEVEL"));
        committeeename.setText(intent.getStringExtra("COMMITTEE"));
        amountspent.setText(intent.getStringExtra("EVENT_AMT"));
        venue.setText(intent.getStringExtra("EVENT_VENUE"));
        date.setText(intent.getStringExtra("DATE"));
        attendees.setText(intent.getStringExtra("TOTAL_MEMBER"));
        remarksss.setText(intent.getStringExtra("REMARK"));
        awareness.setText(intent.getStringExtra("EVENT_AWNS"));
        sheroes.setText(intent.getStringExtra("SHEROES"));

        // pictureList must exist before loadPictures, because the response handler appends to it.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pictureList = new ArrayList<>();
        EVENT_PIC_LIST = new ArrayList<>();
        loadPictures();

        bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logoiwc);
        scaledbmp = Bitmap.createScaledBitmap(bmp, 140, 140, false);

        // Storage permission is asked for when the screen opens, not when the PDF button is
        // tapped. onRequestPermissionsResult closes the screen only if both permissions are
        // refused.
        if (!checkPermission()) {
            requestPermission();

        }

        generatePDFbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report takes its values from the visible TextViews, which hold the extras
                // set above. "SHEROES" is shown on screen but is not one of the eleven values
                // passed to createPdf.
                String eventName = name.getText().toString();
                String club_name = club.getText().toString();
                String formdate_1 = formdate.getText().toString();
                String eventLevel = level.getText().toString();
                String committeeName = committeeename.getText().toString();
                String paid = amountspent.getText().toString();
                String eventVenue = venue.getText().toString();
                String eventDate = date.getText().toString();
                String attendee = attendees.getText().toString();
                String remarks = remarksss.getText().toString();
                String awarenesses = awareness.getText().toString();

                try {
                    createPdf(eventName, club_name, formdate_1, eventLevel, committeeName, paid, eventVenue, eventDate, attendee, remarks, awarenesses);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gson turns each static list into a JSON array. For example, two pictures with
                // IDs 7 and 9 give pid1 = ["7","9"]. If edit is tapped before loadPictures has a
                // reply, both lists are empty and "[]" is sent.
                Gson gson = new Gson();
                // intent1 is this screen's launching Intent. The local name intent below is the
                // new one for EventActivityEdit and hides the captured onCreate variable inside
                // this handler.
                Intent intent1 = getIntent();
                String pid1 = gson.toJson(pic_id1);
                String pname1 = gson.toJson(pic_name1);
                Intent intent = new Intent(getApplicationContext(), EventActivityEdit.class);
                intent.putExtra(EventActivityDetail.IDA, intent1.getStringExtra("ID"));
                intent.putExtra(EventActivityDetail.NAMEA, intent1.getStringExtra("NAME"));
                intent.putExtra(EventActivityDetail.LEVELA, intent1.getStringExtra("LEVEL"));
                intent.putExtra(EventActivityDetail.DATEA, intent1.getStringExtra("DATE"));
                intent.putExtra(EventActivityDetail.TOTAL_MEMBERA, intent1.getStringExtra("TOTAL_MEMBER"));
                intent.putExtra(EventActivityDetail.REMARKA, intent1.getStringExtra("REMARK"));
                intent.putExtra(EventActivityDetail.COMMITTEEA, intent1.getStringExtra("COMMITTEE"));
                intent.putExtra(EventActivityDetail.EVENT_AMTA, intent1.getStringExtra("EVENT_AMT"));
                intent.putExtra(EventActivityDetail.EVENT_VENUEA, intent1.getStringExtra("EVENT_VENUE"));
                intent.putExtra(EventActivityDetail.EVENT_FAVA, fav);
                intent.putExtra(EventActivityDetail.EVENT_AWNS, intent1.getStringExtra("EVENT_AWNS"));
                // Unlike the fields above, the picture lists and SHEROES are sent under plain keys
                // rather than the constants.
                intent.putExtra("PIC_ID", pid1);
                intent.putExtra("PIC_NAME", pname1);
                intent.putExtra("SHEROES", intent1.getStringExtra("SHEROES"));

                startActivity(intent);
            }
        });
    }

    /**
     * Builds a one-page report: centred logo, title lines, club name and formation year, three
     * boxed notes, and a nine-column table of headings over values. It throws
     * FileNotFoundException only from opening the output stream. The success toast is shown only
     * after document.close returns.
     */
    private void createPdf(String eventName, String club_name, String formdate, String eventLevel, String committeeName, String paid, String eventVenue, String eventDate, String attendee, String remarks, String awarenesses) throws FileNotFoundException {
        // The file goes straight into the shared Downloads directory, which is why the storage
        // permissions are requested in onCreate.
        String Dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        long gettime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        String tim = String.valueOf(gettime);

        // The file name uses whole seconds, so a currentTimeMillis of 5250 gives 5 and "IWC_Event
        // Report_5.pdf". Two exports within the same second get the same name, and
        // FileOutputStream overwrites the earlier file.
        File destFile = new File(Dest, "IWC_Event Report_"+tim+".pdf");

        // This constructor throws FileNotFoundException if the file cannot be created in
        // Downloads. The caller then tells the user that no PDF was saved.
        FileOutputStream fout = new FileOutputStream(destFile);

        PdfWriter pdfWriter = new PdfWriter(fout);
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        Document document = new Document(pdfDocument);
        pdfDocument.setDefaultPageSize(PageSize.A4);

        // With zero page margins, every inset comes from per-element margins, such as the 20pt
        // left margin on the club lines and the 20pt side margins on the note tables.
        document.setMargins(0, 0, 0, 0);

        // The drawable is cast to BitmapDrawable and re-encoded as PNG bytes, because
        // ImageDataFactory.create here takes encoded image bytes rather than an Android Bitmap.
        Drawable logo = getDrawable(R.drawable.logoiwc);
        Bitmap logo1 = ((BitmapDrawable) logo).getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        logo1.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] byteArray = stream.toByteArray();
        ImageData imageData1 = ImageDataFactory.create(byteArray);
        Image pdfImage1 = new Image(imageData1);
        // The logo is limited to a 30pt width and 30pt maximum height and centred by its own
        // horizontal alignment, since the page has no margins.
        pdfImage1.setMaxHeight(30f);
        pdfImage1.setMarginTop(10f);
        pdfImage1.setWidth(30f);
        pdfImage1.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph header = new Paragraph("INNER WHEEL DISTRICT 301")
                .setBold()
                .setFontSize(20)
                .setMarginTop(10f)
                .setTextAlignment(TextAlignment.CENTER);

        Paragraph header_2 = new Paragraph("Event Detail Report of Club")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(18);

        Paragraph header_3 = new Paragraph("Name of Club: "+ club_name)
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(12)
                .setMarginLeft(20f);

        Paragraph header_4 = new Paragraph("Club formation year: "+ formdate)
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(12)
                .setMarginLeft(20f);

        Paragraph header_5 = new Paragraph("PLEASE NOTE:")
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMarginLeft(20f);


        //Notes
        float columnWith[] = {600f};
        // Each note sits in its own one-cell, 600pt-wide table, so each gets its own bordered box.
        // setMargins applies to the table that addCell returns: 0 top and bottom, 20pt right and
        // left.
        Table table_notes = new Table(columnWith);
        table_notes.addCell(new Cell().add(
                new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(9)
                        .setMarginLeft(10F))
        ).setMargins(0f,20f,0f,20f);

        Table table_notes_2 = new Table(columnWith);
        table_notes_2.addCell(new Cell().add(
                new Paragraph("2. Mention the total amount spent and total number of beneficiaries of the report sent earlier and write the additional work done in those committees.")
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(9)
                        .setMarginLeft(10F))
        ).setMargins(0f,20f,0f,20f);

        Table table_notes_3 = new Table(columnWith);
        table_notes_3.addCell(new Cell().add(
                new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by " +
                        "10th November 2019. ")
                        .setTextAlignment(TextAlignment.LEFT)
                        .setFontSize(9)
                        .setMarginLeft(10F))
        ).setMargins(0f,20f,0f,20f);


        //Club Info
        Paragraph club_info1 = new Paragraph("Event Detail of the Club")
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMargins(20f,20f,20f,20f);

        // Nine 60pt columns make 540pt, which is narrower than an A4 page's 595pt width, so
        // centring leaves about 27pt on each side. Cells fill row by row: the first nine addCell
        // calls form the heading row and the next nine the value row. The two groups must stay in
        // the same order, and this array needs one entry per field.
        float columnWidth_1[] = {60,60,60,60,60,60,60,60,60};
        Table table_club_info1 = new Table(columnWidth_1);
        table_club_info1.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // Heading cells are bold at 9pt. The value cells below use 8pt without bold, which keeps
        // the two rows distinct.
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Name of Event")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Level of Event")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Committee Name")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Total Amount Spent")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Venue of Event")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Date of Event")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Total Attendees")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Additional Remarks")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
        table_club_info1.addCell(new Cell().
                add(new Paragraph("Awareness Event")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));


        //Remaining data
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(eventName).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));

        // Like every value cell, the text goes through String.valueOf and toLowerCase, so
        // "District Level" prints as "district level". The inputs come from getText().toString(),
        // so they are never null here.
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(eventLevel).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(committeeName).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(paid).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(eventVenue).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(eventDate).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(attendee).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(remarks).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));
        table_club_info1.addCell(new Cell().
                add(new Paragraph(String.valueOf(awarenesses).toLowerCase())
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(8)));


        // Elements appear on the page in the order they are added: logo, titles, notes, then the
        // table.
        document.add(pdfImage1);
        document.add(header);
        document.add(header_2);
        document.add(header_3);
        document.add(header_4);
        document.add(header_5);
        document.add(table_notes);
        document.add(table_notes_2);
        document.add(table_notes_3);
        document.add(club_info1);
        document.add(table_club_info1);
        // close finishes the PDF and closes the PdfDocument, its writer and the FileOutputStream;
        // until it runs, the file in Downloads is incomplete.
        document.close();

        Toast.makeText(this, "PDF created and saved in Downloads", Toast.LENGTH_LONG).show();

    }

    /**
     * Returns true only when both write and read storage are granted; one missing grant makes
     * onCreate request both again.
     */
    private boolean checkPermission() {
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        int read = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);

        return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults follows the order of the array passed to requestPermissions, so index 0 is
        // write and index 1 is read. An empty array, as when the request is interrupted, changes
        // nothing.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                boolean write = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean read = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                // The screen closes only when both are refused; with either one granted it stays
                // open.
                if (!write && !read) {
                    Toast.makeText(this, "Permission Denined.", Toast.LENGTH_SHORT).show();
                    finish();

                }

            }

        }

    }

    /**
     * The parameter fav hides the field of the same name, so the request sends the value requested
     * by the tap. The icons then follow the server's returned "fav" rather than this argument.
     */
    public void updateEventFav(String fav){
        String id = getIntent().getStringExtra("ID");

        // Expects a JSON object with "message" and "fav". Every reply is toasted first; a missing
        // key throws JSONException, which is only logged and leaves the icons as they were.
        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/event_fav.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            Toast.makeText(getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            // Only a returned "YES" shows the filled icon; any other string shows
                            // the empty one.
                            if(jsonObject.getString("fav").equals("YES")){
                                Img_fav.setVisibility(View.VISIBLE);
                                Img_not_fav.setVisibility(View.GONE);
                            }
                            else{
                                Img_not_fav.setVisibility(View.VISIBLE);
                                Img_fav.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                // getParams is called when Volley builds the request body, using the id and fav
                // captured when this method ran.
                params.put("id",id);
                params.put("fav",fav);



                return params;
            }
        };

        RequestQueue rQueue = Volley.newRequestQueue(EventActivityDetail.this);
        // Timeout is 20000 ms with one retry and a backoff multiplier of 1.0. Volley adds timeout
        // times multiplier on each retry, so the second try waits 40000 ms. That makes up to about
        // 60 s before the error listener toasts the error's message.
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));

        rQueue.add(request);
    }

    /**
     * The static lists are cleared before the request goes out, so an early edit tap sends empty
     * arrays rather than lists left from an earlier load. pictureList is not cleared here; it
     * starts empty only because onCreate creates it fresh.
     */
    public void loadPictures() {
        pic_id1.clear();
        pic_name1.clear();

        Intent intent = getIntent();
        String id = intent.getStringExtra("ID");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/event_prjt_img_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

//converting the string to json array
                            JSONArray array = new JSONArray(response);
                            // The lists are cleared again right before filling, so the response
                            // alone decides their contents, with PIC_ID and PIC_LINK pairs kept at
                            // matching indexes.
                            pic_id1.clear();
                            pic_name1.clear();

                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting picture object from json array
                                JSONObject list = array.getJSONObject(i);

//adding the picture to pictureList
                                pictureList.add(new EventActivityDetailList(
                                        list.getString("PIC_ID"),
                                        list.getString("PIC_LINK")
                                ));
                                pic_id1.add(list.getString("PIC_ID"));
                                pic_name1.add(list.getString("PIC_LINK"));
                            }
//creating adapter object and setting it to recyclerview
                            EventActivityDetailAdapter adapter = new EventActivityDetailAdapter(EventActivityDetail.this, pictureList,
                                    "EventActivityDetail");
                            // The adapter is set once, after the loop. If a JSONException stops
                            // the loop partway, items already added stay in the lists but no
                            // adapter is attached.
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored here: no message is shown, the list stays without
                    // an adapter, and the static lists stay empty.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                // This endpoint is sent upper-case keys ID and TYPE, while deleteEvent and
                // updateEventFav send lower-case id.
                params.put("ID",id);
                params.put("TYPE","EVENT");
                return params;
            }
        };

//adding our stringrequest to queue
        RequestQueue rQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        rQueue.add(stringRequest);

    }

    /**
     * Posts the event ID with type EVENT and acts on the JSON "message". Its handlers still run
     * after the dialog's finish, because Volley holds the listeners until the request completes.
     */
    public void deleteEvent(){
        Intent intent = getIntent();
        String id = intent.getStringExtra("ID");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/delete_evnt_prjt.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

//converting the string to json object
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a "message" of "success" is told as deleted and goes on to
                            // MainActivity; any other message is shown as the server gives it.
                            if(jsonObject.getString("message").equals("success")){
                                Toast.makeText(getApplicationContext(),"Successfully Deleted",Toast.LENGTH_LONG).show();
                                Intent intent1 = new Intent(EventActivityDetail.this, MainActivity.class);
                                // CLEAR_TASK together with NEW_TASK empties the task's back stack,
                                // so MainActivity becomes its root and back cannot return to the
                                // deleted event.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                                finish();
                            } else {
                                // A reply that is not JSON, or has no "message", falls to the
                                // catch below, which shows a generic retry toast instead.
                                Toast.makeText(getApplicationContext(),jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                params.put("id",id);
                params.put("type","EVENT");
                return params;
            }
        };

//adding our stringrequest to queue
        RequestQueue rQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        rQueue.add(stringRequest);

    }
}
