/*
 * Builds two PDF activity reports from project records kept in SharedPrefManager: one for a chosen
 * club broken down by committee, and one for a chosen committee broken down by club. onCreate
 * loads the stored projects, committees and clubs, fills both spinners and wires four date pickers
 * and two export buttons. Each button filters the projects to its own inclusive date range into
 * its own list, then calls downloadreport or downloadreport2, which sum attendance, amount and
 * beneficiaries into a five-column table and write the file to the public Downloads directory with
 * iText. Picking a club also starts a Volley POST through profileInfo, whose reply fills the
 * charter and strength fields shown in the club report header.
 */
package com.iw301.www;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.itextpdf.io.image.ImageData;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Tab;
import com.itextpdf.layout.element.TabStop;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TabAlignment;
import com.itextpdf.layout.property.TextAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the selection listener for both spinners; onItemSelected tells them apart by view id.
 */
public class SecretaryExport  extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    Button report,report2;
    /**
     * Source of the stored project, committee and club lists and of the member's own club name
     * read by loadCommitteeDistrict.
     */
    SharedPrefManager mInstance;
    /**
     * Every stored project, loaded once in onCreate; both report buttons filter from this list and
     * never change it.
     */
    public ArrayList<ExportNewList> exportNewList;
    public ArrayList<ExportNewListCommittee> committeLists;
    private ProgressDialog progressDialog;
    // One queue serves every club detail request of this screen and stops with it.
    private RequestQueue requestQueue;
    /**
     * Set only by a successful profileInfo reply for the selected club; until then they are null,
     * and string concatenation prints them as "null" in the club report header.
     */
    String CLB_FORMATION_DT,CLB_CHARTER_NO,CLB_STRENGTH_CURRENT, CLB_STRENGTH_JULY;
    Spinner sher_club,sher_comm;
    /**
     * exportNewList2 and exportNewList3 are cleared and refilled by loadCommitteeDistrict with the
     * member's own club's projects, split by level.
     */
    public ArrayList<ExportNewList> exportNewList2;
    public ArrayList<ExportNewList> exportNewList3;
    /**
     * exportNewList4 holds the projects inside the committee report's range and exportNewList5
     * those inside the club report's range; each is cleared and rebuilt on its own button press.
     */
    public ArrayList<ExportNewList> exportNewList4;
    public ArrayList<ExportNewList> exportNewList5;

    /**
     * Stay empty until a spinner reports a selection; the reports upper-case them before matching
     * and for the file name.
     */
    String selected_comm="",selected_club="";
    /**
     * DecimalFormat applies only the last grouping interval of the pattern, so totals are grouped
     * in threes with optional decimals: 1234567 prints as "1,234,567" and 0 as "0".
     */
    DecimalFormat myFormatter = new DecimalFormat("##,##,##,###.###");
    String date,end_date,date2,end_date2;
    List<String> committee_list,club_list;
    /**
     * Shared by all four date pickers only to open each dialog on today's date; each click
     * overwrites them.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    TextView dateee,end_dateeeeee,dateee2,end_dateeeeee2;
    /**
     * "A" means no date has been picked yet; the report buttons replace it with a default before
     * filtering.
     */
    String selected_date="A",selected_end_date="A";
    String selected_date2="A",selected_end_date2="A";


    public ArrayList<ExportNewListLevel> levelLists;
    public ArrayList<ExportNewListClub> clubLists;
    /**
     * Index 0 is January, which matches the 0-based month from DatePickerDialog and the month-1
     * used when a stored "MM" value is turned back into a name.
     */
    public static final String[] MONTHS =
            new String[] { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The three stored lists are loaded before commlist and clublist run, because those
        // methods copy names out of them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretary_export);
        report = findViewById(R.id.submit22234566);
        report2 = findViewById(R.id.submit222345666);
        mInstance = new SharedPrefManager(this);
        exportNewList = new ArrayList<>();
        committeLists = new ArrayList<>();
        sher_club = findViewById(R.id.sheroooooss22);
        sher_comm = findViewById(R.id.sheroooooss222);
        levelLists = new ArrayList<>();
        clubLists = new ArrayList<>();
        dateee = findViewById(R.id.dateee);
        end_dateeeeee = findViewById(R.id.end_dateeeeee);
        dateee2 = findViewById(R.id.dateee2);
        end_dateeeeee2 = findViewById(R.id.end_dateeeeee2);
        exportNewList2 = new ArrayList<>();
        exportNewList3 = new ArrayList<>();
        exportNewList4 = new ArrayList<>();
        exportNewList5 = new ArrayList<>();

        //load the stored projects, committees and clubs
        exportNewList = mInstance.loadExportNewList();
        committeLists = mInstance.loadCommitteeList();
        clubLists = mInstance.loadClubList();


        progressDialog = new ProgressDialog(this);
        sher_club.setOnItemSelectedListener(SecretaryExport.this);
        sher_comm.setOnItemSelectedListener(SecretaryExport.this);
        // Both name lists must exist before commlist and clublist append to them and before the
        // adapters below wrap them.
        committee_list = new ArrayList<>();
        club_list = new ArrayList<>();
        commlist();
        clublist();
        // Each date field opens a picker on today's date; the chosen date is shown as d-Mon-yyyy
        // and stored as yyyy-MM-dd for parsing and comparison.
        dateee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SecretaryExport.this,
                        (view, year, month,dayOfMonth) -> {
                            //month and day are formatted to two digits
                            dateee.setText(dayOfMonth+ "-" +MONTHS[month] + "-" + year);
                            // The picker month is 0-based, so picking 5 March 2022 gives month 2:
                            // the label reads "5-Mar-2022" and selected_date becomes "2022-03-05"
                            // after month+1 and two-digit padding.
                            selected_date=year+ "-" +f.format(month+1) + "-" + f.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Same as the start picker but sets the club report's end date.
        end_dateeeeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SecretaryExport.this,
                        (view, year, month,dayOfMonth) -> {
                            //month and day are formatted to two digits
                            end_dateeeeee.setText(dayOfMonth+ "-" +MONTHS[month] + "-" + year);
                            selected_end_date=year+ "-" +f.format(month+1) + "-" + f.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Start date of the committee report, kept apart from the club report's dates.
        dateee2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SecretaryExport.this,
                        (view, year, month,dayOfMonth) -> {
                            //month and day are formatted to two digits
                            dateee2.setText(dayOfMonth+ "-" +MONTHS[month] + "-" + year);
                            selected_date2=year+ "-" +f.format(month+1) + "-" + f.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // End date of the committee report.
        end_dateeeeee2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SecretaryExport.this,
                        (view, year, month,dayOfMonth) -> {
                            //month and day are formatted to two digits
                            end_dateeeeee2.setText(dayOfMonth+ "-" +MONTHS[month] + "-" + year);
                            selected_end_date2=year+ "-" +f.format(month+1) + "-" + f.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Blocking spinner shown while loadCommitteeDistrict waits to run; it cannot be dismissed
        // by touching outside it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle("Loading");
        dialog.setMessage("Loading. Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // load the club's projects after a delay, then dismiss the dialog
        Timer timer = new Timer();
        // The task runs on the Timer's own thread 2000 ms after onCreate, not on the UI thread,
        // and then dismisses the dialog.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadCommitteeDistrict();
                dialog.dismiss();
            }
        }, 2000);
        Log.d("myTagx4","Here");
        // The adapter shows committee_list as already filled by commlist, one spinner row per
        // committee name in stored order.
        ArrayAdapter<String> commAdapter = new ArrayAdapter<>( SecretaryExport.this, android.R.layout.simple_spinner_item, committee_list);
        commAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sher_comm.setAdapter(commAdapter);

        ArrayAdapter<String> clubAdapter = new ArrayAdapter<>( SecretaryExport.this, android.R.layout.simple_spinner_item, club_list);
        clubAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sher_club.setAdapter(clubAdapter);

        // Builds the club report: applies default dates, keeps the projects inside the range in
        // exportNewList5, then writes the PDF.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so pressing the button again does not add the same projects twice.
                exportNewList5.clear();
                // With no start picked, "2011-01-01" is used and written back to the field;
                // downloadreport labels exactly this value as "From Beginning", so picking 1
                // January 2011 gets the same label.
                if(selected_date.equals("A")){
                    selected_date="2011-01-01";
                }

                // With no end picked, today's date in yyyy-MM-dd is stored, so later presses keep
                // that end date until a new one is picked.
                if(selected_end_date.equals("A")){


                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateobj = new Date();
                    selected_end_date=df.format(dateobj);
                }
                for(int i=0;i<exportNewList.size();i++){

                    //now again check the time frame
                    String datesplit = String.valueOf(exportNewList.get(i).getPRJT_DT());
                    // DateFormat.parse reads from the start of the text, so a stored date followed
                    // by a time still parses as its day.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date d1 = format.parse(datesplit);
                        Date d2 = format.parse(selected_date);
                        Date d3 = format.parse(selected_end_date);
                        // Both bounds are inclusive, so a project dated on the start or end date,
                        // or today with the default end, is counted.
                        if (!d1.before(d2) && !d1.after(d3)) {
                            //add value to a new array list
                            exportNewList5.add(exportNewList.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // FileNotFoundException comes only from opening the output file; the toast then
                // tells the user nothing was saved.
                try {
                    downloadreport();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }

            }
        });



        // Builds the committee report the same way from its own date pair into exportNewList4,
        // then calls downloadreport2.
        report2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportNewList4.clear();
                if(selected_date2.equals("A")){
                    selected_date2="2011-01-01";
                }

                if(selected_end_date2.equals("A")){

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateobj = new Date();
                    selected_end_date2=df.format(dateobj);
                }
                for(int i=0;i<exportNewList.size();i++){

                    //now again check the time frame
                    String datesplit = String.valueOf(exportNewList.get(i).getPRJT_DT());
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date d1 = format.parse(datesplit);
                        Date d2 = format.parse(selected_date2);
                        Date d3 = format.parse(selected_end_date2);
                        if (!d1.before(d2) && !d1.after(d3)) {
                            //add value to a new array list
                            exportNewList4.add(exportNewList.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    downloadreport2();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Copies each committee's name in stored order; duplicate names give duplicate spinner rows
     * and duplicate report rows.
     */
    public void commlist(){

        for (int i=0;i<committeLists.size();i++){
            committee_list.add(committeLists.get(i).getName().toString());
        }

    }

    /**
     * Copies each club's name in stored order for the club spinner and for the rows of the
     * committee report.
     */
    public void clublist(){

        for (int i=0;i<clubLists.size();i++){
            club_list.add(clubLists.get(i).getName().toString());
            // The log index matches the entry just added only because club_list starts empty.
            Log.d("myTagxxx2",String.valueOf(club_list.get(i)));
        }

    }

    /**
     * Writes the club report PDF for selected_club over exportNewList5, which the caller must have
     * filtered first; it throws FileNotFoundException before any PDF work when the file cannot be
     * opened.
     */
    public void downloadreport() throws FileNotFoundException {


        // An empty selection gives an empty club name, which then matches only projects whose club
        // name is empty.
        String club_name=String.valueOf(selected_club).toUpperCase();
        Log.d("myTagxxxqqqq2",String.valueOf(club_name));
        date=selected_date;
        end_date=selected_end_date;
        // When called from the report button the end date has already been replaced, so this "A"
        // branch does not match there.
        if(end_date.equals("A")){
            end_date="Timeline";
        }else{
            // Turns "2022-03-05" into "05-Mar-2022": split gives year, month and day, and month 3
            // indexes MONTHS[2].
            String[] ans=end_date.split("-");
            int month = Integer.parseInt(ans[1]);
            end_date=ans[2]+"-"+MONTHS[month-1]+"-"+ans[0];
        }

        // The marker start date is shown as text instead of a date.
        if((date.equals("2011-01-01"))){
            date="From Beginning";
            // "(Today)" is appended when the start is the marker date and the end is today.
            if (selected_end_date.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                end_date=end_date+" (Today)";
            }
        }else{
            String[] ans=date.split("-");
            int month = Integer.parseInt(ans[1]);
            date=ans[2]+"-"+MONTHS[month-1]+"-"+ans[0];
        }

        String datefrom=date+" To "+end_date;
        // Seconds since the epoch, so each export normally gets a new file name.
        String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // Name is the upper-cased club, a fixed label and the timestamp, inside the public
        // Downloads directory.
        File pdfFile = new File(downloadsDirectory,club_name+"_SECRETARY CLUB REPORT_"+timestamp+".pdf");
        // Opening this stream creates or truncates the file. It throws FileNotFoundException when
        // Downloads cannot be written, before any PDF work starts. PdfWriter then writes into it.
        FileOutputStream fOut = new FileOutputStream(pdfFile);
        // Initialize PDF writer
        PdfWriter writer = new PdfWriter(fOut);
        PdfDocument pdfDocument = new PdfDocument(writer);
        // Document lays content out onto pdfDocument pages; closing it at the end writes and
        // closes the file.
        Document document = new Document(pdfDocument);
        pdfDocument.setDefaultPageSize(PageSize.A4);
        // Margins in points, in the order top, right, bottom, left.
        document.setMargins(35, 15, 35, 15);

        // The logo drawable must be a BitmapDrawable, or this cast throws.
        Bitmap bmp = ((BitmapDrawable)getDrawable(R.drawable.logoiwc)).getBitmap();

        //create out byte stream
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // The bitmap is re-encoded as PNG bytes because iText builds its image from encoded
            // image data.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            ImageData imageData = ImageDataFactory.create(byteArrayOutputStream.toByteArray());
            Image image = new Image(imageData);
            // Caps the logo at 30 points high and sets it 30 points wide.
            image.setMaxHeight(30f);
            image.setMarginTop(10f);
            image.setWidth(30);
            image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Report header
        Paragraph npmin=new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph npmin2=new Paragraph("ANNUAL REPORT FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);
        // The club details below come from the latest profileInfo reply, so they are null when no
        // reply has arrived for this club.
        Paragraph npmin3=new Paragraph("Name of Club: "+club_name).setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph npmin4=new Paragraph("Strength of Club at Present: "+CLB_STRENGTH_CURRENT).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph npmin5=new Paragraph("Strength of Club in July: "+CLB_STRENGTH_JULY).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph npmin6=new Paragraph("Charter Number and Club formation year: "+CLB_CHARTER_NO+" & "+CLB_FORMATION_DT).setBold().setTextAlignment(TextAlignment.LEFT).setFontSize(12).setMarginLeft(20);
        Paragraph npmin7=new Paragraph("Date range: "+datefrom).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph npmin8=new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);
        float one[]={800f};
        Table table311 = new Table(one);
        table311.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // addCell returns the table, so the trailing setMargins sets the table's margins, not the
        // cell's.
        table311.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        Table table3112 = new Table(one);
        table3112.addCell(new Cell().add(new Paragraph("2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        table3112.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3113 = new Table(one);
        table3113.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        table3113.setHorizontalAlignment(HorizontalAlignment.CENTER);


        // Elements appear in the PDF in the order they are added.
        document.add(image);
        document.add(npmin);
        document.add(npmin2);
        document.add(npmin3);
        document.add(npmin4);
        document.add(npmin5);
        document.add(npmin6);
        document.add(npmin7);
        document.add(npmin8);
        document.add(table311);
        document.add(table3112);
        document.add(table3113);

        // Point widths of the five columns: number, committee, attendance, amount, beneficiaries.
        float colWidthDate[] = {30,100, 100, 80, 80};
        Table table32r = new Table(colWidthDate);
        table32r.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Table table32 = new Table(colWidthDate);
        table32.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // The section heading is always numbered 1, as the report covers one club.
        Paragraph npmin32=new Paragraph(String.valueOf(1)+". "+club_name).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12);
        document.add(npmin32.setMargins(20,20,20,10));
        table32.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("COMMITTEE NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        // stt numbers the rows from 1; the three totals add up the per-committee sums.
        int stt=1;
        int ttl_mem=0;
        int ttl_amt=0;
        int ttl_bnfc=0;
        // Every committee gets a row even with no matching project, in which case its three sums
        // are 0.
        for(int pp=0;pp<committee_list.size();pp++) {
            int ET_MEM = 0;
            int ET_AMT = 0;
            int ET_BNFC = 0;
            for (int rr = 0; rr < exportNewList5.size(); rr++) {
                // A project counts when both its club and its committee match, ignoring letter
                // case; String.valueOf turns a null field into "null", which will not match a real
                // name.
                if ((String.valueOf(exportNewList5.get(rr).getPRJT_CLB_NAME()).toUpperCase().equals(String.valueOf(club_name).toUpperCase())) && (String.valueOf(exportNewList5.get(rr).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committee_list.get(pp)).toUpperCase()))) {
                    // A beneficiary count of "MANY", in any letter case, adds 0. Any other value
                    // is read by ReportNumbers.parse.
                    if(!String.valueOf(exportNewList5.get(rr).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")){
                        ET_BNFC = ET_BNFC + ReportNumbers.parse(exportNewList5.get(rr).getPRJT_TTL_BNFCRY());
                    }else{
                        ET_BNFC = ET_BNFC+0;
                    }
                    // An empty amount or attendance adds 0, a decimal its nearest whole number.
                    ET_AMT = ET_AMT + ReportNumbers.parse(String.valueOf(exportNewList5.get(rr).getPRJT_AMT_SPEND()));
                    ET_MEM = ET_MEM + ReportNumbers.parse(String.valueOf(exportNewList5.get(rr).getPRJT_TTL_MEMBER_ATTENDED()));
                }
            }
            // One row per committee
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(stt)+".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            // Five cells are added per row, matching the five columns; a different count would
            // shift every later cell into the wrong column.
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(committee_list.get(pp))).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_MEM)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_AMT)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_BNFC)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            // Totals are ints, so decimals have already been rounded per project by
            // ReportNumbers.parse.
            ttl_mem=ttl_mem+ET_MEM;
            ttl_amt=ttl_amt+ET_AMT;
            ttl_bnfc=ttl_bnfc+ET_BNFC;
            stt++;
        }
        document.add(table32);
        // Example: totals of 45, 125000 and 300 print as "45", "125,000" and "300".
        Paragraph ttlmem=new Paragraph("Total Members Attended: " + myFormatter.format(ttl_mem)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5,20,0,20);
        document.add(ttlmem);

        Paragraph ttlamt=new Paragraph("Total Amount Spent: INR " + myFormatter.format(ttl_amt)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0,20,0,20);
        document.add(ttlamt);
        Paragraph ttlbnfc=new Paragraph("Total Beneficiaries: "+ myFormatter.format(ttl_bnfc)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0,20,0,20);
        document.add(ttlbnfc);
        // The right-aligned tab stop at 400 points puts "Secretary" at that position on the same
        // line as "President".
        Paragraph paragraphOfficers=  new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30,40,0,40);
        paragraphOfficers.add(new Tab());
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        // add returns the paragraph, so setBold and the size here apply to the whole paragraph.
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30,40,0,40);
        Paragraph paragraphSignatures=  new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0,40,0,40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0,40,0,40);

        document.add(paragraphOfficers);
        document.add(paragraphSignatures);
        Toast.makeText(this, "Club Report PDF exported and saved in Downloads",
                Toast.LENGTH_SHORT).show();
        // Closing flushes the pages and closes the output stream; without it the file on disk is
        // not a complete PDF.
        document.close();

    }

    /**
     * Writes the committee report PDF for selected_comm over exportNewList4, with one row per club
     * and the same header, totals and signature layout as downloadreport.
     */
    public void downloadreport2() throws FileNotFoundException {


        // An empty selection gives an empty committee name, which matches only projects whose
        // committee is empty.
        String comm_name=String.valueOf(selected_comm).toUpperCase();
        date2=selected_date2;
        end_date2=selected_end_date2;
        if(end_date2.equals("A")){
            end_date2="Timeline";
        }else{
            String[] ans=end_date2.split("-");
            int month = Integer.parseInt(ans[1]);
            end_date2=ans[2]+"-"+MONTHS[month-1]+"-"+ans[0];
        }

        if((date2.equals("2011-01-01"))){
            date2="From Beginning";
            if (selected_end_date2.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                end_date2=end_date2+" (Today)";
            }
        }else{
            String[] ans=date2.split("-");
            int month = Integer.parseInt(ans[1]);
            date2=ans[2]+"-"+MONTHS[month-1]+"-"+ans[0];
        }

        String datefrom=date2+" To "+end_date2;
        String timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // Same fixed label as the club report; the committee name at the front tells the two kinds
        // apart.
        File pdfFile = new File(downloadsDirectory,comm_name+"_SECRETARY CLUB REPORT_"+timestamp+".pdf");
        FileOutputStream fOut = new FileOutputStream(pdfFile);
        // Initialize PDF writer
        PdfWriter writer = new PdfWriter(fOut);
        PdfDocument pdfDocument = new PdfDocument(writer);
        Document document = new Document(pdfDocument);
        pdfDocument.setDefaultPageSize(PageSize.A4);
        document.setMargins(35, 15, 35, 15);
        Bitmap bmp = ((BitmapDrawable)getDrawable(R.drawable.logoiwc)).getBitmap();

        //create out byte stream
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        ImageData imageData = ImageDataFactory.create(byteArrayOutputStream.toByteArray());
        Image image = new Image(imageData);
        image.setMaxHeight(30f);
        image.setMarginTop(10f);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Report header
        Paragraph npmin=new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph npmin2=new Paragraph("ANNUAL REPORT FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);
        Paragraph npmin3=new Paragraph("Name of Committee: "+comm_name).setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        // This report sums across every club in club_list rather than one club.
        Paragraph npminxx=new Paragraph("Name of Club: "+"All Clubs").setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph npmin7=new Paragraph("Date range: "+datefrom).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph npmin8=new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);
        float one[]={800f};
        Table table311 = new Table(one);
        table311.setHorizontalAlignment(HorizontalAlignment.CENTER);
        table311.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        Table table3112 = new Table(one);
        table3112.addCell(new Cell().add(new Paragraph("2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        table3112.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3113 = new Table(one);
        table3113.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0,20,0,20);
        table3113.setHorizontalAlignment(HorizontalAlignment.CENTER);

        document.add(image);
        document.add(npmin);
        document.add(npmin2);
        document.add(npmin3);
        document.add(npminxx);
        document.add(npmin7);
        document.add(npmin8);
        document.add(table311);
        document.add(table3112);
        document.add(table3113);

        float colWidthDate[] = {30,100, 100, 80, 80};
        Table table32r = new Table(colWidthDate);
        table32r.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Table table32 = new Table(colWidthDate);
        table32.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Paragraph npmin32=new Paragraph(String.valueOf(1)+". "+comm_name).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12);
        document.add(npmin32.setMargins(20,20,20,10));
        table32.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("CLUB NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table32.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        int stt=1;
        int ttl_mem=0;
        int ttl_amt=0;
        int ttl_bnfc=0;
        // Every club gets a row even when none of its projects fall under the committee in range.
        for(int pp=0;pp<club_list.size();pp++) {
            int ET_MEM = 0;
            int ET_AMT = 0;
            int ET_BNFC = 0;
            for (int rr = 0; rr < exportNewList4.size(); rr++) {
                // Match is on this row's club and the selected committee, ignoring letter case.
                if ((String.valueOf(exportNewList4.get(rr).getPRJT_CLB_NAME()).toUpperCase().equals(String.valueOf(club_list.get(pp)).toUpperCase())) && (String.valueOf(exportNewList4.get(rr).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(comm_name).toUpperCase()))) {
                    if(!String.valueOf(exportNewList4.get(rr).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")){
                        ET_BNFC = ET_BNFC + ReportNumbers.parse(exportNewList4.get(rr).getPRJT_TTL_BNFCRY());
                    }else{
                        ET_BNFC = ET_BNFC+0;
                    }
                    ET_AMT = ET_AMT + ReportNumbers.parse(String.valueOf(exportNewList4.get(rr).getPRJT_AMT_SPEND()));
                    ET_MEM = ET_MEM + ReportNumbers.parse(String.valueOf(exportNewList4.get(rr).getPRJT_TTL_MEMBER_ATTENDED()));
                }
            }

            // One row per club
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(stt)+".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(club_list.get(pp))).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_MEM)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_AMT)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table32.addCell(new Cell().add(new Paragraph(String.valueOf(ET_BNFC)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            ttl_mem=ttl_mem+ET_MEM;
            ttl_amt=ttl_amt+ET_AMT;
            ttl_bnfc=ttl_bnfc+ET_BNFC;
            stt++;
        }
        document.add(table32);
        Paragraph ttlmem=new Paragraph("Total Members Attended: " + myFormatter.format(ttl_mem)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5,20,0,20);
        document.add(ttlmem);
        Paragraph ttlamt=new Paragraph("Total Amount Spent: INR " + myFormatter.format(ttl_amt)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0,20,0,20);
        document.add(ttlamt);
        Paragraph ttlbnfc=new Paragraph("Total Beneficiaries: "+ myFormatter.format(ttl_bnfc)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0,20,0,20);
        document.add(ttlbnfc);
        Paragraph paragraphOfficers=  new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30,40,0,40);
        paragraphOfficers.add(new Tab());
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30,40,0,40);
        Paragraph paragraphSignatures=  new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0,40,0,40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0,40,0,40);

        document.add(paragraphOfficers);
        document.add(paragraphSignatures);
        Toast.makeText(this, "Committee Report PDF exported and saved in Downloads",
                Toast.LENGTH_SHORT).show();
        // Closes the document and its file as in downloadreport.
        document.close();

    }

    /**
     * Splits the projects of the member's own club into district-level ones in exportNewList2 and
     * all others in exportNewList3; projects of other clubs go into neither list.
     */
    public void loadCommitteeDistrict(){
        String club_name=mInstance.getClubName();
        //reset value of arraylist before adding values
        exportNewList2.clear();
        exportNewList3.clear();
        for(int i=0;i<exportNewList.size();i++){
            // Both the club name and the level compare upper-cased, so "District Level" also
            // counts as district level.
            if(exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(club_name.toUpperCase()) && exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                //add value to a new array list
                exportNewList2.add(exportNewList.get(i));

            }else if(exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(club_name.toUpperCase()) && !exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                //add value to a new array list
                exportNewList3.add(exportNewList.get(i));
            }
        }

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The spinner id decides which selection changed; the adapter item's text becomes the
        // selected name.
        Spinner spinner = (Spinner) adapterView;
        if (spinner.getId() == R.id.sheroooooss22) {
            selected_club = sher_club.getItemAtPosition(i).toString();
            Toast.makeText(getApplicationContext(), "Selected: " + selected_club, Toast.LENGTH_LONG).show();
            // Each club pick fetches that club's details for the club report header.
            profileInfo(selected_club);
        }else if (spinner.getId() == R.id.sheroooooss222) {
            // A committee pick only stores the name; the committee report needs no extra data.
            selected_comm = sher_comm.getItemAtPosition(i).toString();
            Toast.makeText(getApplicationContext(), "Selected: " + selected_comm, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Shows the label with no name when a spinner loses its selection; the stored selection is
        // left as it was.
        Toast.makeText(getApplicationContext(), "Selected: "  , Toast.LENGTH_LONG).show();

    }

    /**
     * Sends the club name as a form field in a POST and, on success, stores the four header fields
     * from the JSON reply.
     */
    private void profileInfo(String clb_name) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/club_detail_by_name",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this callback on the main thread, so the fields and
                        // dialog are touched from the UI thread.
                        progressDialog.dismiss();

                        try {

                            //parse the club details
                            JSONObject object = new JSONObject(response);

                            // getString throws JSONException for a missing key, so the fields read
                            // before that key keep their new values and the ones after keep their
                            // old values.
                            CLB_FORMATION_DT = object.getString("CLB_FORMATION_DT");
                            CLB_CHARTER_NO = object.getString("CLB_CHARTER_NO");
                            CLB_STRENGTH_CURRENT = object.getString("CLB_STRENGTH_CURRENT");
                            CLB_STRENGTH_JULY = object.getString("CLB_STRENGTH_JULY");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // On failure the header fields keep their previous values, which may
                        // belong to a club picked earlier.
                        progressDialog.hide();
                        //displaying the error in toast if occur
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("club_name",clb_name);

                return params;
            }
        };
        //creating a request queue
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // The request of a club selected earlier is cancelled, so its reply cannot overwrite the
        // details of the club selected now.
        requestQueue.cancelAll("profileIno");
        stringRequest.setTag("profileIno");
        //adding the string request to request queue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request waits up to 20000 ms and is retried once before the error listener runs.
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        // The queue is created on the first club selection, so it is stopped only when it exists.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }



}
