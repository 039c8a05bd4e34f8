/*
 * Builds annual PDF reports, either for the signed-in club or for all clubs, and writes them to
 * the public Downloads folder with iText. The data comes from project, committee, level, club and
 * profile lists fetched over HTTP with Volley. onCreate queues the requests, then after two
 * seconds, on the main thread, counts each committee's projects for the club and splits the club's
 * projects into district-level and other lists. Project and committee responses rerun that count
 * and split when they land. Each PDF method reads the shared fields as they stand at the moment of
 * the tap.
 */
package com.iw301.www;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose list fields are filled by Volley callbacks and read by the PDF builders.
 * Callbacks, timer work and click handlers all run on the main thread, so no two of them ever
 * touch the fields at the same time.
 */
public class ExportNew extends AppCompatActivity {

    /**
     * Replaced by a new SharedPrefManager in onCreate, profileInfo, every load method and
     * toastTestData, so each read goes to whichever instance was created last.
     */
    SharedPrefManager mInstance;
    /**
     * Text views used as buttons: the two proforma downloads and the two all-clubs secretary
     * reports.
     */
    TextView proforma1, proforma2, secannualcommittee, secannualclub, secannualclub2;
    /**
     * Layout sections: the member and admin containers switched by role, and the rows that open
     * other screens.
     */
    LinearLayout memcommittee, secclubwise, memsheroes, seccustom, membersec, adminsec;
    /**
     * Spinner in the layout, shown only while the all-clubs club report is being written.
     */
    private ProgressBar spinner;
    /**
     * The shown code only sets a message on this dialog, dismisses it or hides it from the
     * response callbacks; the visible loading dialogs use the dialog field.
     */
    private ProgressDialog progressDialog;

    /**
     * Java's DecimalFormat groups by the interval between the last grouping comma and the end of
     * the integer part, so this pattern groups by three: 1234567 prints as 1,234,567 and 500 as
     * 500. Fraction digits are optional, so the int totals print with no decimal point.
     */
    DecimalFormat myFormatter = new DecimalFormat("##,##,##,###.###");

    /**
     * Boxed running sums that loadsecnumber resets to 0 for each committee before adding into
     * them, so they are never null when it adds.
     */
    Integer total_com_amt, total_com_ben, total_com_mem;
    /**
     * Per-committee counts, index-aligned with committeLists: entry i is how many of the signed-in
     * club's projects name committee i. The proforma builders read committeLists.get(i) for each
     * index here, so both lists must come from the same loadCommitteeNumber pass.
     */
    public ArrayList<Integer> committeListsnumber;
    /**
     * exportNewList holds every project received. exportNewList2 holds the signed-in club's
     * district-level projects and exportNewList3 its other projects; loadCommitteeDistrict fills
     * both.
     */
    public ArrayList<ExportNewList> exportNewList, exportNewList2, exportNewList3;
    /**
     * committeLists holds the committees in stored order, and loadCommitteeNumber reloads it from
     * SharedPrefManager. committeLists2 is the subset with at least one district-level project for
     * the club, rebuilt by loadCommitteeDistrict.
     */
    public ArrayList<ExportNewListCommittee> committeLists, committeLists2;
    /**
     * Filled by loadLevel from the LEVEL list response and saved through SharedPrefManager.
     */
    public ArrayList<ExportNewListLevel> levelLists;
    /**
     * Clubs in server order. The two all-clubs reports walk this list and write one section or row
     * per club, so a club with no projects still gets zero totals.
     */
    public ArrayList<ExportNewListClub> clubLists;

    /**
     * After loadsecnumber these are index-aligned with committeLists, holding amount,
     * beneficiaries and members respectively.
     */
    public ArrayList<Integer> allcomnum, allcomnum2, allcomnum3;

    /**
     * Filled by profileInfo and printed in the proforma headers. Until that response arrives they
     * are null, and string concatenation prints them as "null".
     */
    String CLB_FORMATION_DT, CLB_CHARTER_NO, CLB_STRENGTH_CURRENT, CLB_STRENGTH_JULY;

    /**
     * Set to fixed year labels by each PDF method and joined with " To " for the date-range header
     * line.
     */
    String date, end_date;
    /**
     * Loading dialog shown by onCreate until the second timer task runs. A tap on the committee
     * report replaces it with a new dialog, which downloadsecretaryannualreport2 dismisses when it
     * finishes.
     */
    ProgressDialog dialog;


    String eventliststring = "sdjhjf";
    /**
     * Sets up the screen, queues every network load and schedules the pass that derives the counts
     * and splits. It also wires each button to a PDF method or to another screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_new);

        // The two sections are found first so the role checks below can show exactly one of them.
        membersec = (LinearLayout) findViewById(R.id.membersection);
        adminsec = (LinearLayout) findViewById(R.id.adminsection);
        spinner = (ProgressBar) findViewById(R.id.progressBar1);
        // Must exist before the role checks at the end of this block. profileInfo, called next,
        // replaces it with an instance built on the application context.
        mInstance = new SharedPrefManager(ExportNew.this);
        // Created before profileInfo so that its response and error callbacks have a dialog to
        // dismiss or hide.
        progressDialog = new ProgressDialog(this);


        //FOR PROFORMA DOWNLOAD
        profileInfo();

        // The remaining views are looked up before any click listener is attached to them.
        memcommittee = findViewById(R.id.commteewisemember);
        memsheroes = findViewById(R.id.sheroesreport);
        seccustom = findViewById(R.id.customreport);
        secclubwise = findViewById(R.id.clubreports);
        proforma1 = findViewById(R.id.annualprofpres);
        proforma2 = findViewById(R.id.annualprofsec);
        secannualcommittee = findViewById(R.id.secreportcommittee);
        secannualclub = findViewById(R.id.secannual);
        secannualclub2 = findViewById(R.id.secannual2);

        // Roles are compared exactly. A role in another case, or any other role, leaves both
        // sections as the layout defines them.
        if (mInstance.getRole().equals("MEMBER")) {
            adminsec.setVisibility(View.GONE);
            membersec.setVisibility(View.VISIBLE);

        }

        // Runs after the member check; at most one of the two branches matches because the role
        // cannot equal both strings.
        if (mInstance.getRole().equals("ADMIN")) {
            membersec.setVisibility(View.GONE);
            adminsec.setVisibility(View.VISIBLE);
        }


        // Created before any list request is queued. Volley delivers responses on the main thread,
        // which is busy running onCreate, so every callback finds these lists already in place.
        committeListsnumber = new ArrayList<>();
        exportNewList = new ArrayList<>();
        committeLists = new ArrayList<>();
        committeLists2 = new ArrayList<>();
        levelLists = new ArrayList<>();
        clubLists = new ArrayList<>();
        exportNewList2 = new ArrayList<>();
        exportNewList3 = new ArrayList<>();

        allcomnum = new ArrayList<>();
        allcomnum2 = new ArrayList<>();
        allcomnum3 = new ArrayList<>();


        // The four list requests run at the same time and may answer in any order. Whichever of
        // the project and committee responses arrives last reruns the count and split with both
        // lists filled.
        loadProjects();

        loadCommittee();
        loadLevel();

        // Club names feed only the two all-clubs reports; no count or split depends on them.
        loadClubList();

        // Indeterminate spinner that covers the screen for the two seconds before the timer tasks
        // run.
        dialog = new ProgressDialog(ExportNew.this);

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        dialog.setTitle("Loading");

        dialog.setMessage("Loading. Please wait...");

        dialog.setIndeterminate(true);

        // Touches outside the dialog do not close it. setCancelable is not called, so the back
        // button still can.
        dialog.setCanceledOnTouchOutside(false);

        // Shown before the timers are scheduled, so it is already visible when the delay starts.
        dialog.show();

        // Each Timer owns a background thread. Calling cancel inside the task ends that thread
        // after its single run.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // runOnUiThread moves the count onto the main thread, where the list callbacks
                // also run, so the lists cannot change while it reads them.
                runOnUiThread(() -> loadCommitteeNumber());
                timer.cancel();
            }
        };
        // Both timer tasks fire once after 2000 ms and hand their work to the main thread, where
        // the responses are delivered. A project or committee response that lands later builds
        // the counts and splits again itself.
        timer.schedule(task, 2000);

        // A second, separate timer with the same delay; the two tasks are not ordered against each
        // other.
        Timer timer2 = new Timer();
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // The dialog closes only after the split, so the first tap after it closes
                    // sees the lists as they stood at the two-second mark, or later ones if a
                    // response has rerun them.
                    loadCommitteeDistrict();
                    dialog.dismiss();
                });
                timer2.cancel();
            }
        };
        timer2.schedule(task2, 2000);


        // The PDF is built synchronously on the main thread inside the click.
        // FileNotFoundException only prints a stack trace here and shows the user nothing.
        proforma1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    downloadproforma1();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same handling as the proforma button: a failure to open the file prints a stack trace
        // only.
        proforma2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    downloadsecreport();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // The navigation rows open other screens and pass no extras; those screens load their own
        // data.
        memcommittee.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ExportNew.this, CommitteeWiseReport.class));

            }
        });

        memsheroes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ExportNew.this, SheroesFilterActivity.class));

            }
        });

        // Builds the all-clubs club report in the click itself.
        secannualclub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set visible before the synchronous build. downloadsecretaryannualreport hides it
                // at its end, and the catch below hides it if the file cannot be opened.
                spinner.setVisibility(View.VISIBLE);
                try {
                    downloadsecretaryannualreport();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    spinner.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();


                }
            }
        });

        // Builds the all-clubs committee report behind a fresh loading dialog.
        secannualclub2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new dialog is created on each tap and stored in the field, which is the one
                // downloadsecretaryannualreport2 dismisses at its end.
                dialog = new ProgressDialog(ExportNew.this);

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                dialog.setTitle("Loading");

                dialog.setMessage("Loading. Please wait...");

                dialog.setIndeterminate(true);

                dialog.setCanceledOnTouchOutside(false);

                dialog.show();
                try {
                    // On FileNotFoundException the method stops before its own dismiss, so the
                    // catch dismisses the dialog and shows a toast instead.
                    downloadsecretaryannualreport2();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();

                }
            }
        });

        // Opens the custom secretary export screen.
        seccustom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ExportNew.this, SecretaryExport.class));

            }
        });

        // Opens the club-wise export screen.
        secclubwise.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ExportNew.this, ExportAll.class));

            }
        });

    }


    /**
     * Counts the signed-in club's projects per committee, comparing committee and club names
     * ignoring case. With committees [Health, Education] and club projects in Health, HEALTH and
     * Education, the result is [2, 1]. It runs from the first timer and from the project and
     * committee responses, and rebuilds committeListsnumber each time.
     */
    public void loadCommitteeNumber() {
        String s = mInstance.getClubName();
        // Replaces the field with the list SharedPrefManager returns, so the counts line up with
        // the stored committee order and not with whatever committeLists held before.
        committeLists = mInstance.loadCommitteeList();
        int ct;

        // Cleared first so a rerun rebuilds the counts instead of appending a second set after the
        // first.
        committeListsnumber.clear();

        for (int i = 0; i < committeLists.size(); i++) {
            ct = 0;
            for (int j = 0; j < exportNewList.size(); j++) {
                // Committee and club names are both uppercased before equals, so matching ignores
                // case. Projects of other clubs never count.
                if (String.valueOf(committeLists.get(i).getName()).toUpperCase().equals(String.valueOf(exportNewList.get(j).getPRJT_COMMITEE()).toUpperCase()) && exportNewList.get(j).getPRJT_CLB_NAME().toUpperCase().equals(s.toUpperCase())) {
                    ct = ct + 1;
                }
            }
            // One entry per committee, zeros included, keeps index i matched to
            // committeLists.get(i).
            committeListsnumber.add(ct);
        }
    }

    /**
     * Splits the club's projects by level and lists the committees that have district-level work.
     * The three target lists are cleared first, so each run rebuilds them from exportNewList and
     * committeLists as they stand.
     */
    public void loadCommitteeDistrict() {
        String s = mInstance.getClubName();
        exportNewList2.clear();
        exportNewList3.clear();
        committeLists2.clear();
        int ct;
        for (int j = 0; j < exportNewList.size(); j++) {
            // The level is compared ignoring case against DISTRICT LEVEL. A club project with any
            // other level, an empty one included, goes to exportNewList3 in the next branch.
            if (exportNewList.get(j).getPRJT_CLB_NAME().toUpperCase().equals(s.toUpperCase()) && exportNewList.get(j).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")) {
                exportNewList2.add(exportNewList.get(j));
            } else if (exportNewList.get(j).getPRJT_CLB_NAME().toUpperCase().equals(s.toUpperCase()) && !exportNewList.get(j).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")) {
                exportNewList3.add(exportNewList.get(j));
            }
        }

        // ct is reset only after a hit. That is enough, because a committee with no hits leaves it
        // at 0 for the next one.
        ct = 0;
        for (int i = 0; i < committeLists.size(); i++) {
            for (int j = 0; j < exportNewList2.size(); j++) {
                // Unlike the count pass, this comparison is case-sensitive. A district project
                // whose committee differs from the committee list only in case adds no committee
                // to committeLists2.
                if (String.valueOf(committeLists.get(i).getName()).equals(String.valueOf(exportNewList2.get(j).getPRJT_COMMITEE()))) {
                    ct = ct + 1;
                }
            }
            // Each committee is added once, however many district projects it has. With two Health
            // projects and none for Education, committeLists2 becomes [Health]. A name listed
            // twice in committeLists is added twice.
            if (ct > 0) {
                committeLists2.add(committeLists.get(i));
                ct = 0;
            }


        }

    }

    /**
     * For each index i below the committee count, sums amount spent, beneficiaries and members
     * attended over the projects whose committee matches committeLists entry i, ignoring case. The
     * three sums go to allcomnum, allcomnum2 and allcomnum3 at the same position. Each value is
     * read by ReportNumbers.parse.
     */
    public void loadsecnumber() {
        mInstance.getClubName();
        // The three sum lists are cleared together so they stay index-aligned with committeLists.
        allcomnum.clear();
        allcomnum2.clear();
        allcomnum3.clear();

        // One pass per committee, in committeLists order.
        for (int i = 0; i < committeLists.size(); i++) {
            total_com_amt = 0;
            total_com_ben = 0;
            total_com_mem = 0;
            for (int j = 0; j < exportNewList.size(); j++) {

                // Only the committee name is compared, ignoring case, so these totals cover the
                // projects of every club in exportNewList, not just the signed-in one.
                if (String.valueOf(exportNewList.get(j).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committeLists.get(i).getName()).toUpperCase())) {
                    // Each raw string goes through ReportNumbers.parse and is added to the boxed
                    // running sum.
                    total_com_amt = total_com_amt + ReportNumbers.parse(String.valueOf(exportNewList.get(j).getPRJT_AMT_SPEND()));
                    total_com_ben = total_com_ben + ReportNumbers.parse(String.valueOf(exportNewList.get(j).getPRJT_TTL_BNFCRY()));
                    total_com_mem = total_com_mem + ReportNumbers.parse(String.valueOf(exportNewList.get(j).getPRJT_TTL_MEMBER_ATTENDED()));

                }
            }
            // One entry per committee, zero totals included, so allcomnum.get(i) always belongs to
            // committeLists.get(i).
            allcomnum.add(total_com_amt);
            allcomnum2.add(total_com_ben);
            allcomnum3.add(total_com_mem);
        }
    }


    /**
     * Writes the landscape annual proforma for the signed-in club to public Downloads. It contains
     * a header page, the club's district projects, one section per committee with projects, grand
     * totals, and a blank exchange and excursion form with signature lines. It relies on the lists
     * built by the two timer tasks and on the CLB_ fields set by profileInfo.
     */
    public void downloadproforma1() throws FileNotFoundException {
        // The club name appears only in the file name and the header. The project filters rely on
        // exportNewList2 and exportNewList3, which already hold this club's projects only.
        final String s = mInstance.getClubName();
        // Fixed labels; no value here is read from the device clock or the project data.
        date = "Year 2021";
        end_date = "Year 2022";
        String s1;
        s1 = date + " To " + end_date;

        // The file goes straight into public Downloads through the File API. If the app may not
        // write there, the FileOutputStream below throws and the click handler catches it.
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // Seconds since the epoch. Two exports for the same club within one second get the same
        // name, and the second one truncates the first.
        final String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        String fileName = "ANNUAL PROFORMA_IWD_" + s + "_" + time + ".pdf";
        final File file = new File(destination, fileName);

        // Opening the stream creates or truncates the file. It throws FileNotFoundException, the
        // checked exception this method declares, when the file cannot be opened for writing; the
        // PdfWriter below writes into it.
        FileOutputStream fileOutputStream = new FileOutputStream(file);

        //Create a new PDF file
        PdfWriter writer = new PdfWriter(fileOutputStream);
        // The PdfDocument writes through the PdfWriter into the file stream. document.close at the
        // end completes the file and closes the writer and the stream with it.
        PdfDocument pdfDocument = new PdfDocument(writer);
        Document document = new Document(pdfDocument);
        // Landscape A4, about 842 by 595 points. It is set before anything is added, so the first
        // page already uses it.
        pdfDocument.setDefaultPageSize(PageSize.A4.rotate());
        // Margins are given as top, right, bottom, left in points. They leave 842 - 15 - 15 = 812
        // points of width for the 800-point note tables and the 750-point district table.
        document.setMargins(35, 15, 45, 15);


        //Add image
        Drawable d = getDrawable(R.drawable.logoiwc);

        // The cast expects the logo resource to load as a bitmap drawable. Any other drawable type
        // throws ClassCastException, which the click handlers do not catch.
        BitmapDrawable bitDw = ((BitmapDrawable) d);

        Bitmap bmp = bitDw.getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encodes the bitmap as PNG bytes so iText can read it as image data. PNG is lossless,
        // so the quality argument of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
        Image image = new Image(imageData);
        // Caps the logo at 30 points high and fixes it at 30 points wide, centred.
        image.setMaxHeight(30);
        image.setMarginTop(10);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Add paragraph
        Paragraph paragraph0 = new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph paragraph = new Paragraph("ANNUAL PROFORMA FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);
        // The header lines print the club name and the four CLB_ fields as they stand at the
        // moment of the tap.
        Paragraph paragraph1 = new Paragraph("Name of Club: " + s).setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph paragraph2 = new Paragraph("Strength of Club at Present: " + CLB_STRENGTH_CURRENT).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph paragraph3 = new Paragraph("Strength of Club in July: " + CLB_STRENGTH_JULY).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph paragraph4 = new Paragraph("Charter Number and Club formation year: " + CLB_CHARTER_NO + " & " + CLB_FORMATION_DT).setBold().setTextAlignment(TextAlignment.LEFT).setFontSize(12).setMarginLeft(20);
        Paragraph paragraph5 = new Paragraph("Date range: " + s1).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);

        Paragraph paragraph6 = new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);

        //Add notes
        float col1[] = {800,};
        // A single column 800 points wide. Each note is its own one-cell table, so the three notes
        // stack as separate boxes.
        Table table1 = new Table(col1);
        table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // addCell returns the table, so setMargins here sets the table's margins, 20 points left
        // and right, and not the cell's.
        table1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        Table table2 = new Table(col1);
        table2.addCell(new Cell().add(new Paragraph("2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3 = new Table(col1);
        table3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table3.setHorizontalAlignment(HorizontalAlignment.CENTER);



        // Add Page 1 Elements to Document
        document.add(image);
        // Elements are laid out in the order added: logo, title lines, header lines, the note
        // label, then the three notes.
        document.add(paragraph0);
        document.add(paragraph);
        document.add(paragraph1);
        document.add(paragraph2);
        document.add(paragraph3);
        document.add(paragraph4);
        document.add(paragraph5);
        document.add(paragraph6);
        document.add(table1);
        document.add(table2);
        document.add(table3);


        //Committee Wise
        float col[] = {30, 60, 60, 60, 60, 60, 60, 60, 200};

        //District Report
        float col2[] = {30, 120, 80, 80, 100, 80, 80, 80, 80};

        Paragraph clubname = new Paragraph("Name of Club: " + s).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(15, 20, 20, 20);


        //DISTRICT REPORT

        Paragraph paragraph501 = new Paragraph("DISTRICT PROJECTS AND EVENTS").setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(15, 10, 5, 10);
        // The district section starts right after the notes on the first page; only the AreaBreak
        // after it forces a new page.
        document.add(paragraph501);

        // Nine columns of 30, 120, 80, 80, 100, 80, 80, 80 and 80 points, 750 in all. iText fills
        // cells row by row, so every row below must add exactly nine cells or later cells shift
        // into the wrong columns.
        Table table501 = new Table(col2);
        table501.setHorizontalAlignment(HorizontalAlignment.CENTER);


        table501.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("COMMITTEE NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("DISTRICT EVENT/PROJECT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("LEVEL").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("VENUE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("DATE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("TOTAL BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        table501.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        // With no district projects the table gets one blank row and a notice instead of totals.
        if (exportNewList2.size() > 0) {
            // Placeholders that are overwritten before each use, so the dash never reaches the
            // table.
            String comn = "-";
            String ptitle = "-";
            String pcommittee = "-";
            String plevel = "-";
            String pmember = "-";
            String pbene = "-";
            String pammount = "-";
            String pdate = "-";
            int srn = 0;
            String venu = "-";
            // Totals kept local to the district table. They are printed below it and are not added
            // to the grand totals after the committee sections.
            int total_com = 0;
            int ttl_beneficiary = 0;
            int ttl_member = 0;
            // Rows come out grouped by committee in committeLists2 order, and within a committee
            // in exportNewList2 order.
            for (int k = 0; k < committeLists2.size(); k++) {
                for (int j = 0; j < exportNewList2.size(); j++) {
                    // Exact-case match, the same test that built committeLists2, so each listed
                    // district project appears once for each time its committee is listed.
                    if (String.valueOf(exportNewList2.get(j).getPRJT_COMMITEE()).equals(String.valueOf(committeLists2.get(k).getName()))) {

                        // Serial numbers run on across committees: two Health rows and then one
                        // Education row are numbered 1., 2. and 3.
                        srn = srn + 1;
                        pcommittee = exportNewList2.get(j).getPRJT_COMMITEE();
                        comn = String.valueOf(srn) + ".";
                        ptitle = exportNewList2.get(j).getPRJT_TITLE();
                        plevel = exportNewList2.get(j).getPRJT_LEVEL();
                        pmember = exportNewList2.get(j).getPRJT_TTL_MEMBER_ATTENDED();
                        pbene = exportNewList2.get(j).getPRJT_TTL_BNFCRY();
                        pammount = exportNewList2.get(j).getPRJT_AMT_SPEND();
                        venu = exportNewList2.get(j).getPRJT_VENUE();
                        pdate = exportNewList2.get(j).getPRJT_DT();

                        // Exactly nine cells per project keeps each row aligned under the nine
                        // header cells.
                        table501.addCell(new Cell().add(new Paragraph(comn).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(pcommittee).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(ptitle).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(plevel).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(venu).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(pdate).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(pmember).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(pbene).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table501.addCell(new Cell().add(new Paragraph(pammount).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        // A beneficiary count of "MANY" (any case) adds 0. Amount and members
                        // add 0 when empty and their nearest whole number when decimal.
                        if (!String.valueOf(exportNewList2.get(j).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ttl_beneficiary = ttl_beneficiary + ReportNumbers.parse(exportNewList2.get(j).getPRJT_TTL_BNFCRY());
                        } else {
                            ttl_beneficiary = ttl_beneficiary + 0;
                        }
                        // Amount and members always add their parsed value. The sums are plain
                        // int, so a total above 2147483647 would wrap to a negative number.
                        total_com = total_com + ReportNumbers.parse(exportNewList2.get(j).getPRJT_AMT_SPEND());
                        ttl_member = ttl_member + ReportNumbers.parse(exportNewList2.get(j).getPRJT_TTL_MEMBER_ATTENDED());

                    }
                }
            }
            document.add(table501);
            // A district amount of 1234567 prints as Total Amount Spent: INR 1,234,567.
            document.add(new Paragraph("Total Amount Spent: INR " + myFormatter.format(total_com)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(12).setMargins(10, 30, 0, 30));
            document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(ttl_beneficiary)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(12).setMargins(5, 30, 0, 30));
            document.add(new Paragraph("Total Members Attended: " + myFormatter.format(ttl_member)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(12).setMargins(5, 30, 0, 30));


        } else {
            // Nine blank cells make exactly one row, so the header still has a body under it.
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            table501.addCell(new Cell().add(new Paragraph(" ").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
            Paragraph paragraph50 = new Paragraph("No District Project/Events to Show").setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);
            document.add(table501);
            document.add(paragraph50);
        }

        // The committee sections start on a new page.
        document.add(new AreaBreak());


        // Grand totals sum only the per-committee totals below. The district table's totals are
        // kept out of them.
        int comnamesr = 0;
        int tot_comm_mem = 0;
        int tot_comm_ben = 0;
        int tot_comm_amt = 0;
        // Walks the counts and reads committeLists at the same index, relying on both lists coming
        // from the same loadCommitteeNumber pass.
        for (int i = 0; i < committeListsnumber.size(); i++) {
            // A table is built for every committee but added to the document only when the
            // committee has projects.
            Table tabla = new Table(col);
            tabla.setHorizontalAlignment(HorizontalAlignment.CENTER);
            // The counts are case-insensitive over all the club's projects, district ones
            // included, so this skips only committees with none at all.
            if (committeListsnumber.get(i) != 0) {

                // Sections are numbered only among the committees shown. With counts [0, 3, 2] the
                // second committee is headed 1. and the third 2.
                comnamesr = comnamesr + 1;
                String comname = comnamesr + ". " + committeLists.get(i).getName();

                Paragraph paragraph8 = new Paragraph(comname).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);

                tabla.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT LEVEL").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT/EVENT NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT VENUE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT DATE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("REMARKS").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                // The heading is added before its table so that it sits above it.
                document.add(paragraph8);

                String comn = "-";
                String ptitle = "-";
                String plevel = "-";
                String pmember = "-";
                String pbene = "-";
                String pammount = "-";
                int srn = 0;
                String venu = "-";
                String pdate = "-";
                String remarks = "-";
                int total_com = 0;
                int ttl_beneficiary = 0;
                int ttl_member = 0;
                // District-level rows come first, then the other rows from exportNewList3, all
                // numbered in one sequence.
                for (int j = 0; j < exportNewList2.size(); j++) {
                    // Matching ignores case here. District projects of FELLOWSHIP & CULTURAL
                    // COMMITTEE are left out of that committee's section, but its non-district
                    // projects still appear in the loop below.
                    if (String.valueOf(exportNewList2.get(j).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committeLists.get(i).getName()).toUpperCase()) && !String.valueOf(exportNewList2.get(j).getPRJT_COMMITEE()).toUpperCase().equals("FELLOWSHIP & CULTURAL COMMITTEE")) {
                        srn = srn + 1;
                        comn = String.valueOf(srn) + ".";
                        ptitle = String.valueOf(exportNewList2.get(j).getPRJT_TITLE());
                        plevel = String.valueOf(exportNewList2.get(j).getPRJT_LEVEL());
                        pbene = String.valueOf(exportNewList2.get(j).getPRJT_TTL_BNFCRY());
                        pmember = String.valueOf(exportNewList2.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                        pammount = String.valueOf(exportNewList2.get(j).getPRJT_AMT_SPEND());
                        venu = String.valueOf(exportNewList2.get(j).getPRJT_VENUE());
                        pdate = String.valueOf(exportNewList2.get(j).getPRJT_DT());
                        remarks = String.valueOf(exportNewList2.get(j).getPRJT_REMARK());

                        tabla.addCell(new Cell().add(new Paragraph(comn).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(plevel).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(ptitle).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(venu).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pdate).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pmember).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pammount).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pbene).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(remarks).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        // Same MANY rule as in the district table; this committee's totals then
                        // add into the grand totals.
                        if (!String.valueOf(exportNewList2.get(j).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ttl_beneficiary = ttl_beneficiary + ReportNumbers.parse(exportNewList2.get(j).getPRJT_TTL_BNFCRY());
                        } else {
                            ttl_beneficiary = ttl_beneficiary + 0;
                        }
                        total_com = total_com + ReportNumbers.parse(exportNewList2.get(j).getPRJT_AMT_SPEND());
                        ttl_member = ttl_member + ReportNumbers.parse(exportNewList2.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                    }
                }
                // Other-level projects of the same committee, matched ignoring case, continue the
                // serial numbers after the district rows.
                for (int j = 0; j < exportNewList3.size(); j++) {
                    if (String.valueOf(exportNewList3.get(j).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committeLists.get(i).getName()).toUpperCase())) {
                        srn = srn + 1;
                        comn = String.valueOf(srn) + ".";
                        ptitle = String.valueOf(exportNewList3.get(j).getPRJT_TITLE());
                        plevel = String.valueOf(exportNewList3.get(j).getPRJT_LEVEL());
                        pbene = String.valueOf(exportNewList3.get(j).getPRJT_TTL_BNFCRY());
                        pmember = String.valueOf(exportNewList3.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                        pammount = String.valueOf(exportNewList3.get(j).getPRJT_AMT_SPEND());
                        venu = String.valueOf(exportNewList3.get(j).getPRJT_VENUE());
                        pdate = String.valueOf(exportNewList3.get(j).getPRJT_DT());
                        remarks = String.valueOf(exportNewList3.get(j).getPRJT_REMARK());

                        tabla.addCell(new Cell().add(new Paragraph(comn).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(plevel).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(ptitle).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(venu).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pdate).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pmember).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pammount).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pbene).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(remarks).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        if (!String.valueOf(exportNewList3.get(j).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ttl_beneficiary = ttl_beneficiary + ReportNumbers.parse(exportNewList3.get(j).getPRJT_TTL_BNFCRY());
                        } else {
                            ttl_beneficiary = ttl_beneficiary + 0;
                        }
                        total_com = total_com + ReportNumbers.parse(exportNewList3.get(j).getPRJT_AMT_SPEND());
                        ttl_member = ttl_member + ReportNumbers.parse(exportNewList3.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                    }
                }
                // The table and its three totals follow the heading. A committee whose count is
                // non-zero but whose projects all fall under the exclusion above gets a
                // header-only table and zero totals.
                document.add(tabla);
                document.add(new Paragraph("Total Amount: INR " + myFormatter.format(total_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
                document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(ttl_beneficiary)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
                document.add(new Paragraph("Total Members Attended: " + myFormatter.format(ttl_member)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
                // District projects appear both in the district table and in their committee
                // sections, so they count toward these grand totals. For example, Health with a
                // district project of 1000 and another project of 500 adds 1500 here.
                tot_comm_amt = tot_comm_amt + total_com;
                tot_comm_ben = tot_comm_ben + ttl_beneficiary;
                tot_comm_mem = tot_comm_mem + ttl_member;

            }

        }
        document.add(new Paragraph("Grand Total Amount Spent: " + " INR " + myFormatter.format(tot_comm_amt)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(45, 20, 0, 20));
        document.add(new Paragraph("Grand Total Beneficiaries:  " + myFormatter.format(tot_comm_ben)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(5, 20, 0, 20));
        document.add(new Paragraph("Grand Total Members Attended:  " + myFormatter.format(tot_comm_mem)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(5, 20, 0, 20));


        // The blank exchange and excursion form starts on its own page.
        document.add(new AreaBreak());


        //Exchange and excursion section with signatures
        float col15[] = {60, 60, 60, 60, 60, 60, 60, 60};
        // Widths in points. The single 480 column heads the trips block, the 240/120/120 layouts
        // hold the trip headings and one blank trip row, and four 120 columns head the exchange
        // counts.
        float col17[] = {480};
        float col18[] = {240, 120, 120};
        float col19[] = {240, 120, 120};
        float col20[] = {120, 120, 120, 120};


        // Section heading for the blank form that follows.
        Paragraph paragraphExchange = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMargins(20, 20, 20, 20);
        Paragraph paragraphOfficers = new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        // The tab pushes the text added after it to the tab stop set on the next line.
        paragraphOfficers.add(new Tab());
        // A right-aligned stop 400 points from the paragraph's left edge, so Secretary ends at
        // that point while President stays at the left.
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        // add returns the paragraph, so setBold, setFontSize and setMargins here restyle the whole
        // paragraph and repeat the values already set.
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        // Built the same way as the officers line, so each Signature label sits under its
        // officer's name.
        Paragraph paragraphSignatures = new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0, 40, 0, 40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0, 40, 0, 40);


        // One-cell heading table for the trips block.
        Table tableletters3 = new Table(col17);
        tableletters3.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

        Table tableletters2 = new Table(col19);
        tableletters2.addCell(new Cell().add(new Paragraph("TRIP TO").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("DATE").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters4 = new Table(col18);
        // A newline gives each empty cell one line of height to write in by hand.
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));


        Table tableletters1 = new Table(col20);
        // Four headings of 120 points each; the next table splits each of them into two 60-point
        // columns.
        tableletters1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("AWARDS WON").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        // Eight Within/Outside headings, two under each heading above: 8 x 60 = 4 x 120 = 480
        // points wide.
        Table tableletters = new Table(col15);
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters8 = new Table(col15);
        // One blank row of eight cells for the counts, matching the eight columns above.
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        tableletters.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters8.setHorizontalAlignment(HorizontalAlignment.CENTER);

        tableletters1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters4.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters3.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // Added in this order: section heading, the four headings, the Within/Outside row and its
        // blank row, then the trips heading, the trip headings and the blank trip row.
        document.add(paragraphExchange);
        document.add(tableletters1);
        document.add(tableletters);
        document.add(tableletters8);

        document.add(tableletters3);
        document.add(tableletters2);
        document.add(tableletters4);

        // The officer and signature lines close the form.
        document.add(paragraphOfficers);
        document.add(paragraphSignatures);

        // The toast appears before close returns; the PDF is complete on disk only once close has
        // run.
        Toast.makeText(ExportNew.this, "Annual Proforma PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();
        // close writes the rest of the PDF structure and closes the writer and its file stream. An
        // exception before this line leaves the file open and incomplete.
        document.close();

    }

    public void downloadsecreport() throws FileNotFoundException {
        // Club name for the file name and header; the sections use exportNewList3, which holds
        // only this club's projects.
        final String s = mInstance.getClubName();
        date = "Year 2021";
        end_date = "Year 2022";
        String s1;
        s1 = date + " To " + end_date;

        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        final String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Same seconds-based naming as the proforma, under a different prefix, so the two files
        // never share a name.
        String fileName = "ANNUAL SECRETARY PROFORMA_IWD_" + s + "_" + time + ".pdf";
        final File file = new File(destination, fileName);

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        //Create a new PDF file
        PdfWriter writer = new PdfWriter(fileOutputStream);
        PdfDocument pdfDocument = new PdfDocument(writer);
        Document document = new Document(pdfDocument);
        // Landscape A4 like the proforma, set before anything is added.
        pdfDocument.setDefaultPageSize(PageSize.A4.rotate());
        // Margins top, right, bottom, left; the bottom margin here is 35 points, against 45 in the
        // proforma.
        document.setMargins(35, 15, 35, 15);


        //Add image
        Drawable d = getDrawable(R.drawable.logoiwc);

        BitmapDrawable bitDw = ((BitmapDrawable) d);

        Bitmap bmp = bitDw.getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
        Image image = new Image(imageData);
        image.setMaxHeight(30);
        image.setMarginTop(10);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Add paragraph
        Paragraph paragraph0 = new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph paragraph01 = new Paragraph("ANNUAL SECRETARY PROFORMA FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);


        Paragraph paragraph1 = new Paragraph("Name of Club: " + s).setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph paragraph2 = new Paragraph("Strength of Club at Present: " + CLB_STRENGTH_CURRENT).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph paragraph3 = new Paragraph("Strength of Club in July: " + CLB_STRENGTH_JULY).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph paragraph4 = new Paragraph("Charter Number and Club formation year: " + CLB_CHARTER_NO + " & " + CLB_FORMATION_DT).setBold().setTextAlignment(TextAlignment.LEFT).setFontSize(12).setMarginLeft(20);
        Paragraph paragraph5 = new Paragraph("Date range: " + s1).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);

        Paragraph paragraph6 = new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);

        //Add notes
        float col1[] = {800,};
        Table table1 = new Table(col1);
        table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        table1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        Table table2 = new Table(col1);
        table2.addCell(new Cell().add(new Paragraph("2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3 = new Table(col1);
        table3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table3.setHorizontalAlignment(HorizontalAlignment.CENTER);


        // Add Page 1 Elements to Document
        document.add(image);
        document.add(paragraph0);
        document.add(paragraph01);
        document.add(paragraph1);
        document.add(paragraph2);
        document.add(paragraph3);
        document.add(paragraph4);
        document.add(paragraph5);
        document.add(paragraph6);
        document.add(table1);
        document.add(table2);
        document.add(table3);


        //Committee Wise
        float col[] = {30, 60, 60, 60, 60, 60, 60, 60, 200};

        float col2[] = {30, 80, 100, 100, 80, 80, 80, 80};

        Table table = new Table(col2);
        table.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph clubname = new Paragraph("Name of Club: " + s).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(15, 20, 20, 20);

        for (int a = 0; a < committeListsnumber.size(); a++) {
        }


        // Section numbers count only the committees shown.
        int comnamesr = 0;

        // The same index pairing of committeListsnumber and committeLists as in the proforma.
        for (int i = 0; i < committeListsnumber.size(); i++) {
            Table tabla = new Table(col);
            tabla.setHorizontalAlignment(HorizontalAlignment.CENTER);
            // The count includes district projects, so a committee whose only projects are
            // district-level still gets a heading, an empty table and zero totals here.
            if (committeListsnumber.get(i) != 0) {

                comnamesr = comnamesr + 1;
                String comname = comnamesr + ". " + committeLists.get(i).getName();

                Paragraph paragraph8 = new Paragraph(comname).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);

                tabla.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT LEVEL").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT VENUE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("PROJECT DATE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                tabla.addCell(new Cell().add(new Paragraph("REMARKS").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                document.add(paragraph8);

                String comn = "-";
                String ptitle = "-";
                String plevel = "-";
                String pmember = "-";
                String pbene = "-";
                String pammount = "-";
                int srn = 0;
                String venu = "-";
                String pdate = "-";
                String remarks = "-";
                int total_com = 0;
                int ttl_beneficiary = 0;
                int ttl_member = 0;

                // Only exportNewList3 is read, so district-level projects never appear in this
                // report.
                for (int j = 0; j < exportNewList3.size(); j++) {
                    // equalsIgnoreCase already ignores case, so uppercasing the committee name
                    // does not change the result.
                    if (String.valueOf(exportNewList3.get(j).getPRJT_COMMITEE()).equalsIgnoreCase((String.valueOf(committeLists.get(i).getName()).toUpperCase()))) {
                        srn = srn + 1;
                        comn = String.valueOf(srn) + ".";
                        ptitle = String.valueOf(exportNewList3.get(j).getPRJT_TITLE());
                        plevel = String.valueOf(exportNewList3.get(j).getPRJT_LEVEL());
                        pbene = String.valueOf(exportNewList3.get(j).getPRJT_TTL_BNFCRY());
                        pmember = String.valueOf(exportNewList3.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                        pammount = String.valueOf(exportNewList3.get(j).getPRJT_AMT_SPEND());
                        venu = String.valueOf(exportNewList3.get(j).getPRJT_VENUE());
                        pdate = String.valueOf(exportNewList3.get(j).getPRJT_DT());
                        remarks = String.valueOf(exportNewList3.get(j).getPRJT_REMARK());

                        tabla.addCell(new Cell().add(new Paragraph(comn).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(plevel).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(ptitle).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(venu).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pdate).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pmember).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pammount).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(pbene).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        tabla.addCell(new Cell().add(new Paragraph(remarks).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        if (!String.valueOf(exportNewList3.get(j).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ttl_beneficiary = ttl_beneficiary + ReportNumbers.parse(exportNewList3.get(j).getPRJT_TTL_BNFCRY());
                        } else {
                            ttl_beneficiary = ttl_beneficiary + 0;
                        }
                        total_com = total_com + ReportNumbers.parse(exportNewList3.get(j).getPRJT_AMT_SPEND());
                        ttl_member = ttl_member + ReportNumbers.parse(exportNewList3.get(j).getPRJT_TTL_MEMBER_ATTENDED());
                    }
                }
                // Each section ends with its own totals; this report prints no grand totals.
                document.add(tabla);
                document.add(new Paragraph("Total Amount: INR " + myFormatter.format(total_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
                document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(ttl_beneficiary)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
                document.add(new Paragraph("Total Members Attended: " + myFormatter.format(ttl_member)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
            }

        }


        //Exchange and excursion section (built but not added) and signatures
        float col15[] = {60, 60, 60, 60, 60, 60, 60, 60};
        float col17[] = {480};
        float col18[] = {240, 120, 120};
        float col19[] = {240, 120, 120};
        float col20[] = {120, 120, 120, 120};


        Paragraph paragraphExchange = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMargins(20, 20, 20, 20);
        Paragraph paragraphOfficers = new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        paragraphOfficers.add(new Tab());
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        Paragraph paragraphSignatures = new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0, 40, 0, 40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0, 40, 0, 40);


        Table tableletters3 = new Table(col17);
        tableletters3.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

        Table tableletters2 = new Table(col19);
        tableletters2.addCell(new Cell().add(new Paragraph("TRIP TO").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("DATE").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters4 = new Table(col18);
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));


        Table tableletters1 = new Table(col20);
        tableletters1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("AWARDS WON").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters = new Table(col15);
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters8 = new Table(col15);
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        tableletters.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters8.setHorizontalAlignment(HorizontalAlignment.CENTER);

        tableletters1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters4.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters3.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // Signature lines end the document.
        document.add(paragraphOfficers);
        document.add(paragraphSignatures);

        // The toast appears before close completes the file.
        Toast.makeText(ExportNew.this, "Annual Secretary Proforma PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();
        document.close();

    }

    /**
     * Writes a portrait report with one section per club in clubLists and one row per committee,
     * totalling each club's amount, beneficiaries and members by committee. It reads the whole
     * exportNewList, not only the signed-in club's projects.
     */
    public void downloadsecretaryannualreport() throws FileNotFoundException {
        mInstance.getClubName();


        date = "Year 2021";
        end_date = "Year 2022";
        String s1;
        s1 = date + " To " + end_date;

        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        final String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // No club name in the file name; only the seconds timestamp tells two exports apart.
        String fileName = "ANNUAL CLUB REPORT_SEC_" + time + ".pdf";
        final File file = new File(destination, fileName);

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        //Create a new PDF file
        PdfWriter writer = new PdfWriter(fileOutputStream);
        PdfDocument pdfDocument = new PdfDocument(writer);
        Document document = new Document(pdfDocument);
        // Portrait A4, 595 points wide, which leaves 565 points between the side margins for the
        // 390-point tables.
        pdfDocument.setDefaultPageSize(PageSize.A4);
        document.setMargins(35, 15, 35, 15);


        //Add image
        Drawable d = getDrawable(R.drawable.logoiwc);

        BitmapDrawable bitDw = ((BitmapDrawable) d);

        Bitmap bmp = bitDw.getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
        Image image = new Image(imageData);
        image.setMaxHeight(30);
        image.setMarginTop(10);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Add paragraph
        Paragraph paragraph0 = new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph paragraph01 = new Paragraph("ANNUAL SECRETARY CLUB REPORT FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);


        // The header names all clubs, matching the per-club loop below.
        Paragraph paragraph1 = new Paragraph("Name of Club: All Clubs").setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph paragraph5 = new Paragraph("Date range: " + s1).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);

        Paragraph paragraph6 = new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);

        //Add notes
        float col1[] = {800,};
        Table table1 = new Table(col1);
        table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        table1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        Table table2 = new Table(col1);
        table2.addCell(new Cell().add(new Paragraph("2. Reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3 = new Table(col1);
        table3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table3.setHorizontalAlignment(HorizontalAlignment.CENTER);


        // Add Page 1 Elements to Document
        document.add(image);
        document.add(paragraph0);
        document.add(paragraph01);
        document.add(paragraph1);
        document.add(paragraph5);
        document.add(paragraph6);
        document.add(table1);
        document.add(table2);
        document.add(table3);


        // Five columns, 30 + 100 + 100 + 80 + 80 = 390 points. Each row below adds exactly five
        // cells.
        float col[] = {30, 100, 100, 80, 80};
        Table table = new Table(col);
        table.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph clubname = new Paragraph("Name of Club: ").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(15, 20, 20, 20);

        // Counts every club, so each section number is the club's position in clubLists plus one.
        int club_srn = 0;

        String pname;

        // Per-club totals (_com) are reset for each club; report-wide totals (_sec) accumulate
        // across clubs.
        int tot_mem_com = 0;
        int tot_amo_com = 0;
        int tot_ben_com = 0;
        int tot_mem_sec = 0;
        int tot_amo_sec = 0;
        int tot_ben_sec = 0;
        int srn = 0;
        int mem = 0;
        int amo = 0;
        int ben = 0;


        // One section per club, in clubLists order.
        for (int j = 0; j < clubLists.size(); j++) {
            club_srn = club_srn + 1;
            tot_mem_com = 0;
            tot_amo_com = 0;
            tot_ben_com = 0;
            Table tabla = new Table(col);
            tabla.setHorizontalAlignment(HorizontalAlignment.CENTER);
            pname = clubLists.get(j).getName();
            // The heading is added before the table is filled, so it sits above it.
            Paragraph paragraph7 = new Paragraph(String.valueOf(club_srn) + ". " + pname).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);
            document.add(paragraph7);

            tabla.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("COMMITTEE NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            // Row numbers restart at 1 for each club.
            srn = 0;


            // Every committee gets a row, so a club with no projects shows one zero row per
            // committee.
            for (int i = 0; i < committeLists.size(); i++) {
                srn = srn + 1;
                mem = 0;
                amo = 0;
                ben = 0;
                // The committee name is uppercased once per committee, outside the project loop.
                String pname1 = String.valueOf(committeLists.get(i).getName()).toUpperCase();
                for (int k = 0; k < exportNewList.size(); k++) {


                    // Club and committee names both match ignoring case. String.valueOf turns a
                    // null name into the text null before the comparison.
                    if ((String.valueOf(exportNewList.get(k).getPRJT_CLB_NAME()).toUpperCase().equals(String.valueOf(clubLists.get(j).getName()).toUpperCase())) && (String.valueOf(exportNewList.get(k).getPRJT_COMMITEE()).toUpperCase().equals(pname1.toUpperCase()))) {

                        // Beneficiaries given as MANY, in any case, add nothing; every other value
                        // is parsed.
                        if (!String.valueOf(exportNewList.get(k).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ben = ben + ReportNumbers.parse(exportNewList.get(k).getPRJT_TTL_BNFCRY());
                        } else {
                            ben = ben + 0;
                        }

                        // Amount and members are read by ReportNumbers.parse; beneficiaries may
                        // also be "MANY".
                        amo = amo + ReportNumbers.parse(String.valueOf(exportNewList.get(k).getPRJT_AMT_SPEND()));
                        mem = mem + ReportNumbers.parse(String.valueOf(exportNewList.get(k).getPRJT_TTL_MEMBER_ATTENDED()));

                    }
                }

                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(srn) + ".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(committeLists.get(i).getName())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(mem)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(amo)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(ben)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                // Each committee row adds into the club's totals.
                tot_mem_com = tot_mem_com + mem;
                tot_amo_com = tot_amo_com + amo;
                tot_ben_com = tot_ben_com + ben;
            }

            document.add(tabla);

            // Club totals use the grouping formatter.
            document.add(new Paragraph("Total Members Attended: " + myFormatter.format(tot_mem_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
            document.add(new Paragraph("Total Amount Spent: INR " + myFormatter.format(tot_amo_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0, 20, 0, 20));
            document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(tot_ben_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0, 20, 0, 20));
            // Added after the club's lines; the grand totals below sum them over all clubs.
            tot_mem_sec = tot_mem_sec + tot_mem_com;
            tot_ben_sec = tot_ben_sec + tot_ben_com;
            tot_amo_sec = tot_amo_sec + tot_amo_com;


        }
        // Grand totals over all clubs and committees: with two clubs spending 300 and 700, the
        // amount line reads INR 1,000.
        document.add(new Paragraph("Grand Total Amount Spent: " + " INR " + myFormatter.format(tot_amo_sec)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(45, 20, 0, 20));
        document.add(new Paragraph("Grand Total Beneficiaries:  " + myFormatter.format(tot_ben_sec)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(5, 20, 0, 20));
        document.add(new Paragraph("Grand Total Members Attended:  " + myFormatter.format(tot_mem_sec)).setTextAlignment(TextAlignment.CENTER).setBold().setFontSize(15).setMargins(5, 20, 20, 20));


        //Exchange and excursion section (built but not added) and signatures
        float col15[] = {60, 60, 60, 60, 60, 60, 60, 60};
        float col17[] = {480};
        float col18[] = {240, 120, 120};
        float col19[] = {240, 120, 120};
        float col20[] = {120, 120, 120, 120};


        Paragraph paragraphExchange = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMargins(20, 20, 20, 20);
        Paragraph paragraphOfficers = new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        paragraphOfficers.add(new Tab());
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        Paragraph paragraphSignatures = new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0, 40, 0, 40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0, 40, 0, 40);


        Table tableletters3 = new Table(col17);
        tableletters3.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

        Table tableletters2 = new Table(col19);
        tableletters2.addCell(new Cell().add(new Paragraph("TRIP TO").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("DATE").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters4 = new Table(col18);
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));


        Table tableletters1 = new Table(col20);
        tableletters1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("AWARDS WON").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters = new Table(col15);
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters8 = new Table(col15);
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        tableletters.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters8.setHorizontalAlignment(HorizontalAlignment.CENTER);

        tableletters1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters4.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters3.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // Only the signature lines are added after the totals.
        document.add(paragraphOfficers);
        document.add(paragraphSignatures);

        Toast.makeText(ExportNew.this, "Annual Clubs Report PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();
        document.close();
        // Hides the spinner on success; the click handler's catch covers a failure to open the
        // file.
        spinner.setVisibility(View.GONE);
    }

    /**
     * Uses the same data as downloadsecretaryannualreport, turned around: one portrait section per
     * committee, one row per club, and totals for each committee.
     */
    public void downloadsecretaryannualreport2() throws FileNotFoundException {
        mInstance.getClubName();
        date = "Year 2021";
        end_date = "Year 2022";
        String s1;
        s1 = date + " To " + end_date;

        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        final String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Seconds-based name with its own prefix, so it never collides with the club report file.
        String fileName = "ANNUAL COMMITTEE REPORT_SEC_" + time + ".pdf";
        final File file = new File(destination, fileName);

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        //Create a new PDF file
        PdfWriter writer = new PdfWriter(fileOutputStream);
        PdfDocument pdfDocument = new PdfDocument(writer);
        Document document = new Document(pdfDocument);
        pdfDocument.setDefaultPageSize(PageSize.A4);
        document.setMargins(35, 15, 35, 15);


        //Add image
        Drawable d = getDrawable(R.drawable.logoiwc);

        BitmapDrawable bitDw = ((BitmapDrawable) d);

        Bitmap bmp = bitDw.getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
        Image image = new Image(imageData);
        image.setMaxHeight(30);
        image.setMarginTop(10);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //Add paragraph
        Paragraph paragraph0 = new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);
        Paragraph paragraph01 = new Paragraph("ANNUAL SECRETARY COMMITTEE REPORT FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);


        Paragraph paragraph1 = new Paragraph("Name of Club: All Clubs").setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph paragraph5 = new Paragraph("Date range: " + s1).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);

        Paragraph paragraph6 = new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);

        //Add notes
        float col1[] = {800,};
        Table table1 = new Table(col1);
        table1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        table1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        Table table2 = new Table(col1);
        table2.addCell(new Cell().add(new Paragraph("2. Reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Table table3 = new Table(col1);
        table3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10))).setMargins(0, 20, 0, 20);
        table3.setHorizontalAlignment(HorizontalAlignment.CENTER);


        // Add Page 1 Elements to Document
        document.add(image);
        document.add(paragraph0);
        document.add(paragraph01);
        document.add(paragraph1);
        document.add(paragraph5);
        document.add(paragraph6);
        document.add(table1);
        document.add(table2);
        document.add(table3);


        float col[] = {30, 100, 100, 80, 80};
        Table table = new Table(col);
        table.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph clubname = new Paragraph("Name of Committee: All Committees").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(15, 20, 20, 20);

        String pname;

        int tot_mem_com = 0;
        int tot_amo_com = 0;
        int tot_ben_com = 0;
        int tot_mem_sec = 0;
        int tot_amo_sec = 0;
        int tot_ben_sec = 0;
        int srn = 0;
        int mem = 0;
        int amo = 0;
        int ben = 0;


        // Every committee gets a section, numbered by its list position j + 1.
        for (int j = 0; j < committeLists.size(); j++) {

            tot_mem_com = 0;
            tot_amo_com = 0;
            tot_ben_com = 0;
            Table tabla = new Table(col);
            tabla.setHorizontalAlignment(HorizontalAlignment.CENTER);
            pname = committeLists.get(j).getName();
            // Numbering uses the list position, so it matches the committee's position in
            // committeLists.
            Paragraph paragraph7 = new Paragraph(String.valueOf(j + 1) + ". " + pname).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);
            document.add(paragraph7);

            tabla.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("CLUB NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            tabla.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            srn = 0;


            // Every club gets a row, zero sums included.
            for (int i = 0; i < clubLists.size(); i++) {
                srn = srn + 1;
                mem = 0;
                amo = 0;
                ben = 0;
                // The club name is uppercased once per club.
                String pname1 = String.valueOf(clubLists.get(i).getName()).toUpperCase();
                for (int k = 0; k < exportNewList.size(); k++) {


                    // Club and committee names both match ignoring case, as in the club report, so
                    // the two reports add up the same projects.
                    if ((String.valueOf(exportNewList.get(k).getPRJT_CLB_NAME()).toUpperCase().equals(pname1.toUpperCase())) && (String.valueOf(exportNewList.get(k).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committeLists.get(j).getName()).toUpperCase()))) {

                        if (!String.valueOf(exportNewList.get(k).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            ben = ben + ReportNumbers.parse(exportNewList.get(k).getPRJT_TTL_BNFCRY());
                        } else {
                            ben = ben + 0;
                        }
                        amo = amo + ReportNumbers.parse(String.valueOf(exportNewList.get(k).getPRJT_AMT_SPEND()));
                        mem = mem + ReportNumbers.parse(String.valueOf(exportNewList.get(k).getPRJT_TTL_MEMBER_ATTENDED()));

                    }
                }

                // Row numbers use i + 1 rather than srn; both count from 1 for each committee, so
                // they agree.
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(i + 1) + ".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(clubLists.get(i).getName())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(mem)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(amo)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tabla.addCell(new Cell().add(new Paragraph(String.valueOf(ben)).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                tot_mem_com = tot_mem_com + mem;
                tot_amo_com = tot_amo_com + amo;
                tot_ben_com = tot_ben_com + ben;
            }

            // Each committee's table is followed by its three totals.
            document.add(tabla);

            document.add(new Paragraph("Total Members Attended: " + myFormatter.format(tot_mem_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20));
            document.add(new Paragraph("Total Amount Spent: INR " + myFormatter.format(tot_amo_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0, 20, 0, 20));
            document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(tot_ben_com)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(0, 20, 0, 20));
            tot_mem_sec = tot_mem_sec + tot_mem_com;
            tot_ben_sec = tot_ben_sec + tot_ben_com;
            tot_amo_sec = tot_amo_sec + tot_amo_com;


        }


        //Exchange and excursion section (built but not added) and signatures
        float col15[] = {60, 60, 60, 60, 60, 60, 60, 60};
        float col17[] = {480};
        float col18[] = {240, 120, 120};
        float col19[] = {240, 120, 120};
        float col20[] = {120, 120, 120, 120};


        Paragraph paragraphExchange = new Paragraph("Exchange and Excursion Committee (Consult Club I.S.O)").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMargins(20, 20, 20, 20);
        Paragraph paragraphOfficers = new Paragraph("President").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        paragraphOfficers.add(new Tab());
        paragraphOfficers.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphOfficers.add("Secretary").setBold().setFontSize(8).setMargins(30, 40, 0, 40);
        Paragraph paragraphSignatures = new Paragraph("Signature").setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(8).setMargins(0, 40, 0, 40);
        paragraphSignatures.add(new Tab());
        paragraphSignatures.addTabStops(new TabStop(400, TabAlignment.RIGHT));
        paragraphSignatures.add("Signature").setBold().setFontSize(8).setMargins(0, 40, 0, 40);


        Table tableletters3 = new Table(col17);
        tableletters3.addCell(new Cell().add(new Paragraph("DISTRICT EXCURSION TRIPS").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));

        Table tableletters2 = new Table(col19);
        tableletters2.addCell(new Cell().add(new Paragraph("TRIP TO").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("DATE").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setBold()));
        tableletters2.addCell(new Cell().add(new Paragraph("NO. OF PERSONS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters4 = new Table(col18);
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters4.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));


        Table tableletters1 = new Table(col20);
        tableletters1.addCell(new Cell().add(new Paragraph("LETTERS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("FLAGS EXCHANGED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("COMPETITIONS PARTICIPATED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters1.addCell(new Cell().add(new Paragraph("AWARDS WON").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters = new Table(col15);
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Within District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters.addCell(new Cell().add(new Paragraph("Outside District").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        Table tableletters8 = new Table(col15);
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
        tableletters8.addCell(new Cell().add(new Paragraph("\n").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

        tableletters.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters8.setHorizontalAlignment(HorizontalAlignment.CENTER);

        tableletters1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters4.setHorizontalAlignment(HorizontalAlignment.CENTER);
        tableletters3.setHorizontalAlignment(HorizontalAlignment.CENTER);

        // Signature lines are the last elements before close.
        document.add(paragraphOfficers);
        document.add(paragraphSignatures);

        Toast.makeText(ExportNew.this, "Annual Committee Report PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();
        document.close();
        // Closes the dialog the click handler opened; it is reached only when nothing above
        // throws.
        dialog.dismiss();
    }

    /**
     * Fetches projects with empty filters, appends each one to exportNewList, saves the list and
     * reruns the count and the split.
     */
    public void loadProjects() {
        // Only sets the message; the response callback dismisses this dialog.
        progressDialog.setMessage("Please wait...");
        // A fresh instance on each call; the project list is saved through getInstance further
        // down.
        mInstance = new SharedPrefManager(ExportNew.this);
        // Called before the request is queued, so it runs even when the request later fails.
        mInstance.clearExportNewList();

        // POST request whose filters are sent as form parameters from getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/search/universal_all_data",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed before parsing, so a parse failure leaves no dialog up.
                        progressDialog.dismiss();

                        try {
                            // The body must be a JSON array of project objects; anything else
                            // throws JSONException and nothing is added.
                            JSONArray jsonArray = new JSONArray(response);
                            int PRJT_ID;
                            String PRJT_CLB_ID;
                            String PRJT_DT;
                            String PRJT_COMMITEE;
                            String PRJT_TITLE;
                            String PRJT_TTL_MEMBER_ATTENDED;
                            String PRJT_AMT_SPEND;
                            String PRJT_TTL_BNFCRY;
                            String PRJT_ZONE;
                            String PRJT_VENUE;
                            String PRJT_REMARK;
                            String PRJT_FAV;
                            String PRJT_LEVEL;

                            String PRJT_AWNS;
                            // These locals shadow the fields of the same name. The header fields
                            // printed in the PDFs come only from profileInfo.
                            String CLB_CHARTER_NO;
                            String PRJT_TTL_HOURS;
                            String PRJT_CLB_NAME;
                            String PRJT_FORM_DATE;
                            String CLB_STRENGTH_CURRENT;
                            String CLB_STRENGTH_JULY;
                            String COMM_ID;
                            String PRJT_SHEROES;
                            String TYPE;

                            // Objects are read in array order, which becomes the row order within
                            // each committee in the PDFs.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // getInt and getString throw JSONException when a key is missing.
                                // Projects parsed before the bad one stay in exportNewList, but
                                // the save and the rerun below are skipped.
                                PRJT_ID = jsonObject.getInt("PRJT_ID");
                                PRJT_CLB_ID = jsonObject.getString("PRJT_CLB_ID");
                                PRJT_DT = jsonObject.getString("PRJT_DT");
                                PRJT_COMMITEE = jsonObject.getString("PRJT_COMMITEE");
                                PRJT_TITLE = jsonObject.getString("PRJT_TITLE");
                                PRJT_TTL_MEMBER_ATTENDED = jsonObject.getString("PRJT_TTL_MEMBER_ATTENDED");
                                PRJT_AMT_SPEND = jsonObject.getString("PRJT_AMT_SPEND");
                                PRJT_TTL_BNFCRY = jsonObject.getString("PRJT_TTL_BNFCRY");
                                PRJT_ZONE = jsonObject.getString("PRJT_ZONE");
                                PRJT_VENUE = jsonObject.getString("PRJT_VENUE");
                                PRJT_REMARK = jsonObject.getString("PRJT_REMARK");
                                PRJT_FAV = jsonObject.getString("PRJT_FAV");
                                PRJT_LEVEL = jsonObject.getString("PRJT_LEVEL");

                                PRJT_AWNS = jsonObject.getString("PRJT_AWNS");
                                PRJT_TTL_HOURS = jsonObject.getString("PRJT_TTL_HOURS");
                                PRJT_CLB_NAME = jsonObject.getString("PRJT_CLB_NAME");
                                PRJT_FORM_DATE = jsonObject.getString("PRJT_FORM_DATE");

                                COMM_ID = jsonObject.getString("COMM_ID");
                                PRJT_SHEROES = jsonObject.getString("PRJT_SHEROES");
                                TYPE = jsonObject.getString("TYPE");

                                // The club header values arrive under PRJT_-prefixed keys and are
                                // stored on each project.
                                CLB_CHARTER_NO = jsonObject.getString("PRJT_CLB_CHARTER_NO");
                                CLB_STRENGTH_CURRENT = jsonObject.getString("PRJT_CLB_STRENGTH_CURRENT");
                                CLB_STRENGTH_JULY = jsonObject.getString("PRJT_CLB_STRENGTH_JULY");

                                // Appended without clearing, so each call adds to whatever
                                // exportNewList already holds.
                                exportNewList.add(new ExportNewList(PRJT_ID, PRJT_CLB_ID, PRJT_DT, PRJT_COMMITEE, PRJT_TITLE, PRJT_TTL_MEMBER_ATTENDED, PRJT_AMT_SPEND, PRJT_TTL_BNFCRY, PRJT_ZONE, PRJT_VENUE, PRJT_REMARK, PRJT_FAV, PRJT_LEVEL, PRJT_AWNS, PRJT_TTL_HOURS, PRJT_CLB_NAME, PRJT_FORM_DATE, COMM_ID, PRJT_SHEROES, TYPE, CLB_CHARTER_NO, CLB_STRENGTH_CURRENT, CLB_STRENGTH_JULY));

                            }
                            // Saved through the SharedPrefManager singleton before the rerun.
                            SharedPrefManager.getInstance(getApplicationContext()).saveExportNewList(exportNewList);
                            // Rerunning here covers a project list that arrives after the
                            // two-second timer has fired.
                            loadCommitteeNumber();
                            loadCommitteeDistrict();

                        } catch (JSONException e) {
                            // Malformed data only prints a stack trace; the dialog is already
                            // dismissed and the lists keep what was parsed.
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // hide keeps the dialog object so it can be shown again, unlike dismiss.
                        progressDialog.hide();
                        Toast.makeText(getApplicationContext(), "Uh oh something's not right, please try again.", Toast.LENGTH_LONG).show();
                    }
                }) {
            // All nine filter keys go out with empty values; the split by club and level is done
            // locally by loadCommitteeDistrict.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("level", "");
                params.put("committee", "");
                params.put("fav", "");
                params.put("clb_name", "");
                params.put("date", "");
                params.put("awns", "");
                params.put("key", "");
                params.put("sheroes", "");
                params.put("end_date", "");
                return params;
            }
        };

        // Each call builds a new queue with its own worker threads; responses still arrive on the
        // main thread.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 20000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }


    /**
     * Fetches the club list used by the two all-clubs reports, appends it to clubLists and saves
     * it.
     */
    public void loadClubList() {
        progressDialog.setMessage("Please wait...");
        mInstance = new SharedPrefManager(ExportNew.this);
        // Called before the request is queued, so it runs even if the request fails.
        mInstance.clearClubList();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/club_list.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {
                            // The body must be a JSON array; each object gives one club.
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String club_id = jsonObject.getString("CLB_ID");
                                String club_name = jsonObject.getString("CLB_NAME");


                                // Appended in server order without clearing clubLists first.
                                clubLists.add(new ExportNewListClub(club_id, club_name));

                            }

                            // Saved only after the whole array parses; a JSONException skips the
                            // save.
                            SharedPrefManager.getInstance(getApplicationContext()).saveClubList(clubLists);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored. clubLists stays as it was, which is empty on first
                    // load, and the all-clubs reports then have no club sections.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Fixed date-range parameters sent with every request.
                params.put("start_date", "2020-11-12");
                params.put("end_date", "2020-12-12");


                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(ExportNew.this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Fetches the committee list, appends it to committeLists, saves it and reruns the count and
     * the split.
     */
    public void loadCommittee() {
        mInstance = new SharedPrefManager(ExportNew.this);
        mInstance.clearCommitteeList();
        final Map<String, String> data = new HashMap<>();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/committee_level_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Each object in the array gives one committee's id and name.
                            JSONArray jsonArray = new JSONArray(response);
                            String comm_id, comm_name;


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                comm_id = jsonObject.getString("COMM_ID");
                                comm_name = jsonObject.getString("COMM_NAME");
                                // Appended to the field without clearing; loadCommitteeNumber then
                                // replaces the field with the stored list.
                                committeLists.add(new ExportNewListCommittee(comm_id, comm_name));

                            }

                            // Saved before loadCommitteeNumber runs, because that method reads the
                            // list back from SharedPrefManager instead of using the field.
                            SharedPrefManager.getInstance(getApplicationContext()).saveCommitteeList(committeLists);
                            // Rerunning here covers a committee list that arrives after the
                            // two-second timer has fired.
                            loadCommitteeNumber();
                            loadCommitteeDistrict();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored; with no committees the counts stay empty and no
                    // committee sections are written.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The same endpoint serves either committees or levels, chosen by this type value.
                params.put("type", "COMMITTEE");
                params.put("event_type", "");


                return params;
            }

        };
        // No retry policy is set here, so Volley's defaults apply.
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }

    /**
     * Same request shape as loadCommittee but with type LEVEL. It fills levelLists and saves it
     * without rerunning any derived list.
     */
    public void loadLevel() {
        mInstance = new SharedPrefManager(ExportNew.this);
        mInstance.clearLevelList();
        final Map<String, String> data = new HashMap<>();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/committee_level_list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            String comm_id, comm_name;


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                comm_id = jsonObject.getString("COMM_ID");
                                comm_name = jsonObject.getString("COMM_NAME");

                                // Levels are read from the same COMM_ID and COMM_NAME keys as
                                // committees.
                                levelLists.add(new ExportNewListLevel(comm_id, comm_name));

                            }

                            // Saved only if the whole array parses.
                            SharedPrefManager.getInstance(getApplicationContext()).saveLevelList(levelLists);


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
                // LEVEL selects the level list from the shared endpoint.
                params.put("type", "LEVEL");
                params.put("event_type", "");


                return params;
            }

        };
        // Default retry policy, as in loadCommittee.
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }


    /**
     * Shows the stored committee count, then each committee name, as long toasts one after
     * another. As a side effect it replaces committeLists with the stored list.
     */
    public void toastTestData() {
        mInstance = new SharedPrefManager(ExportNew.this);
        committeLists = mInstance.loadCommitteeList();
        String comm1;
        // The count comes first, so the first toast tells how many name toasts will follow.
        Toast.makeText(getApplicationContext(), String.valueOf(committeLists.size()), Toast.LENGTH_LONG).show();
        for (int s = 0; s < committeLists.size(); s++) {
            comm1 = String.valueOf(committeLists.get(s).getName());
            Toast.makeText(getApplicationContext(), comm1, Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Fetches the signed-in user's profile and fills the four CLB_ header fields used by the
     * proforma PDFs.
     */
    private void profileInfo() {

        mInstance = new SharedPrefManager(getApplicationContext());
        // Read once when the request is built; the getParams override below captures this value.
        String users_id = mInstance.getUserId();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/IWC_PROD/profile_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed before parsing, matching the project response.
                        progressDialog.dismiss();

                        try {
                            // The profile body is a single JSON object, not an array.
                            JSONObject jobject = new JSONObject(response);
                            // Read in this order; a missing key throws and leaves that field and
                            // every later one unchanged.
                            CLB_FORMATION_DT = jobject.getString("CLB_FORMATION_DT");
                            CLB_CHARTER_NO = jobject.getString("CLB_CHARTER_NO");
                            CLB_STRENGTH_CURRENT = jobject.getString("CLB_STRENGTH_CURRENT");
                            CLB_STRENGTH_JULY = jobject.getString("CLB_STRENGTH_JULY");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the header fields keep their earlier values, null
                        // on first load.
                        progressDialog.hide();
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                // The signed-in user's id, as SharedPrefManager keeps it.
                params.put("users_id", users_id);

                return params;
            }
        };

        // A new queue per request, like loadProjects, with the same 20000 ms retry policy set
        // below.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

}
