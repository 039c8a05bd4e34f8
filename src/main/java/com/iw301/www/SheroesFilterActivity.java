/*
 * Builds a landscape PDF of one club's SHEROES projects and saves it in the public Downloads
 * folder, filtered by an inclusive date range and by one category or all seven. onCreate loads the
 * stored project list, and two seconds later loadCommitteeDistrict keeps only the signed-in club's
 * rows, split into district-level and other projects. profileInfo fetches the club's strength,
 * charter number and formation date over the network for the PDF header. The spinner and the two
 * date pickers only set fields. The report button filters both club lists into exportNewList4 and
 * then calls downloadreport, which reads those fields and that list.
 */
package com.iw301.www;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
 * The activity is its own spinner listener, so the category choice reaches selected_sheroes
 * through onItemSelected below.
 */
public class SheroesFilterActivity extends AppCompatActivity  implements AdapterView.OnItemSelectedListener {
    Button report;
    /**
     * Holds every stored project row, loaded in onCreate. loadCommitteeDistrict only reads it and
     * copies rows out of it.
     */
    public ArrayList<ExportNewList> exportNewList;
    /**
     * Filled by loadCommitteeDistrict with the club's district-level projects. exportNewList3 holds
     * its other projects, and exportNewList4 the rows that pass the date filter for the current
     * report.
     */
    public ArrayList<ExportNewList> exportNewList2;
    public ArrayList<ExportNewList> exportNewList3;
    public ArrayList<ExportNewList> exportNewList4;
    /**
     * profileInfo replaces this with an instance built on the application context. The club name,
     * the user id and the stored project list are all read through it.
     */
    SharedPrefManager mInstance;
    /**
     * The profileInfo callbacks dismiss or hide this dialog. A separate local dialog covers the
     * two-second club split.
     */
    private ProgressDialog progressDialog;
    /**
     * Must equal a spinner label. downloadreport compares it, upper-cased, with "ALL SHEROES" to
     * choose between seven category tables and a single one.
     */
    String selected_sheroes = "All SHEROES";
    Spinner sher_spin;
    List<String> sherolist;
    public ArrayList<ExportNewListLevel> levelLists;
    public ArrayList<ExportNewListCommittee> committeLists;
    public ArrayList<ExportNewListClub> clubLists;
    /**
     * Reset to today's date each time a picker opens, so each picker starts on today rather than
     * on the previous choice.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    TextView dateee;
    TextView end_dateeeeee;
    /**
     * Display forms of the range, rebuilt on each downloadreport call from selected_date and
     * selected_end_date.
     */
    String date;
    String end_date;
    /**
     * Indexed by zero-based month: the picker's monthOfYear is used directly, and a parsed MM
     * minus one in downloadreport, so 03 gives MONTHS[2], Mar.
     */
    public static final String MONTHS[] = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
    /**
     * DecimalFormat uses only the last grouping interval, three digits, so 1234567 prints as
     * 1,234,567. The totals are ints, so no fraction ever appears.
     */
    DecimalFormat myFormatter = new DecimalFormat("##,##,##,###.###");
    /**
     * Filled from the profile response. Until it arrives, or if its key is missing, these stay
     * null, and the header prints the word null in their place.
     */
    String CLB_FORMATION_DT;
    String CLB_CHARTER_NO;
    String CLB_STRENGTH_CURRENT;
    String CLB_STRENGTH_JULY;
    /**
     * "A" marks that no date was picked. The pickers store yyyy-MM-dd here, the form the report
     * filter parses. After the first report the defaults replace "A" for good, so later reports
     * reuse them unless a date is picked.
     */
    String selected_date = "A";
    String selected_end_date = "A";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheroes_filter);

        report = findViewById(R.id.submit2223456);
        mInstance = new SharedPrefManager(this);

        exportNewList = new ArrayList<>();
        committeLists = new ArrayList<>();
        // profileInfo only queues a request. Volley delivers its callbacks on the main thread
        // after onCreate returns, so by then they find progressDialog, assigned below, already
        // set.
        profileInfo();

        sher_spin = findViewById(R.id.sherooooo);
        levelLists = new ArrayList<>();
        clubLists = new ArrayList<>();
        dateee = findViewById(R.id.dateee);
        end_dateeeeee = findViewById(R.id.end_dateeeeee);
        exportNewList2 = new ArrayList<>();
        exportNewList3 = new ArrayList<>();
        exportNewList4 = new ArrayList<>();


        // Replaces the empty list created above with the stored projects. It must be loaded here,
        // before the timed club split below reads it.
        exportNewList = mInstance.loadExportNewList();
        progressDialog = new ProgressDialog(SheroesFilterActivity.this);

        // Spinner click listener
        sher_spin.setOnItemSelectedListener(this);

        // Spinner Drop down elements
        sherolist = new ArrayList<>();
        // Every entry after the first must match a label in categories in downloadreport and the
        // stored PRJT_SHEROES values, ignoring case. Otherwise the chosen category finds no rows.
        sherolist.add("All SHEROES");
        sherolist.add("S - Stree Shakti");
        sherolist.add("H - Health");
        sherolist.add("E - Earth Care");
        sherolist.add("R - Refresh");
        sherolist.add("O - Orphanage & Old Age Assistance");
        sherolist.add("E - eLearning & Eradication of Social Evils");
        sherolist.add("S - Spreading Wheels of Inner Wheel");

        // Picking a start date changes only selected_date and the label. Nothing is filtered until
        // the report button is pressed.
        dateee.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Pads month and day to two digits so selected_date parses as yyyy-MM-dd.
                NumberFormat nf = new DecimalFormat("00");
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SheroesFilterActivity.this,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            // monthOfYear is zero-based. For index 2 and day 5 the label reads
                            // 5-Mar-year and selected_date becomes year-03-05; the label's day is
                            // not padded.
                            dateee.setText(dayOfMonth + "-" + MONTHS[monthOfYear]
                                    + "-" + year);
                            selected_date = year + "-" + nf.format(monthOfYear+1) + "-" + nf.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Works like the start picker but sets the inclusive upper bound. A start later than the
        // end leaves the report with no rows.
        end_dateeeeee.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                NumberFormat nf = new DecimalFormat("00");
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SheroesFilterActivity.this,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            end_dateeeeee.setText(dayOfMonth + "-" + MONTHS[monthOfYear]
                                    + "-" + year);
                            selected_end_date = year + "-" + nf.format(monthOfYear+1) + "-" + nf.format(dayOfMonth);
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        //----------Code for Progress Dialog---------
        final ProgressDialog progDialog = new ProgressDialog(SheroesFilterActivity.this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setTitle("Loading");
        progDialog.setMessage("Loading. Please wait...");
        progDialog.setIndeterminate(true);
        progDialog.setCanceledOnTouchOutside(false);
        // The dialog stays up, and can't be closed by touching outside, until the timed task below
        // has run the club split.
        progDialog.show();

        // The club split runs on the UI thread 2 seconds after start, not right away. Until it
        // runs, exportNewList2 and exportNewList3 are empty, and a report made then has no rows.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // The split and the report button both run on the UI thread, so the lists
                    // never change while a report is being filtered.
                    loadCommitteeDistrict();
                    progDialog.dismiss();
                });
                // Cancelling after this single run ends the timer's background thread. The UI work
                // has already been posted by then.
                timer.cancel();
            }
        }, 2000);


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sherolist);


        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        sher_spin.setAdapter(dataAdapter);
        // selected_sheroes still holds its default here, so this toast shows All SHEROES.
        Toast.makeText(getApplicationContext(), "Selected: " + selected_sheroes, Toast.LENGTH_LONG).show();



        report.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // exportNewList4 is rebuilt from scratch on each press, so rows from an earlier
                // report never carry over.
                exportNewList4.clear();
                // "A" means no date was picked: use the full range up to today
                if (selected_date.equals("A"))
                    selected_date = "2011-01-01";
                if (selected_end_date.equals("A"))
                    selected_end_date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                // District-level rows are added first and the others after them, so in each
                // category table district projects come before the club's own.
                for (int i = 0; i < exportNewList2.size(); i++){
                    // String.valueOf turns a null date into "null", which fails to parse and skips
                    // the row.
                    String inputString1 = String.valueOf(exportNewList2.get(i).getPRJT_DT());

                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        // parse reads from the start of the text and may ignore what follows, so a
                        // value with a time after yyyy-MM-dd still yields its day.
                        Date date1 = myFormat.parse(inputString1);
                        Date date2 = myFormat.parse(selected_date);
                        Date date3 = myFormat.parse(selected_end_date);

                        // Both bounds are inclusive. With 2022-03-01 to 2022-03-31, projects dated
                        // on the 1st and the 31st are kept, and with the default end of today,
                        // projects dated today.
                        if (!date1.before(date2) && !date1.after(date3)) {
                            exportNewList4.add(exportNewList2.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Applies the same inclusive date filter to the non-district rows.
                for (int i = 0; i < exportNewList3.size(); i++){
                    String inputString1 = String.valueOf(exportNewList3.get(i).getPRJT_DT());

                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        Date date1 = myFormat.parse(inputString1);
                        Date date2 = myFormat.parse(selected_date);
                        Date date3 = myFormat.parse(selected_end_date);

                        if (!date1.before(date2) && !date1.after(date3)) {
                            exportNewList4.add(exportNewList3.get(i));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    downloadreport();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Writes the PDF from exportNewList4, selected_sheroes, both selected dates and the CLB_
     * header fields. It expects the report button to have filled exportNewList4 and replaced the
     * "A" defaults first. It throws FileNotFoundException only when the output file can't be
     * opened.
     */
    public void downloadreport() throws FileNotFoundException {
        String club_name = mInstance.getClubName();

        date = selected_date;
        end_date = selected_end_date;

        // An end of "A" prints as Timeline. A yyyy-MM-dd end is rearranged to dd-MMM-yyyy, with
        // month 03 giving MONTHS[2], Mar.
        if (end_date.equals("A")){
            end_date = "Timeline";
        }else{
            String[] arr2 = end_date.split("-");
            end_date = arr2[2] + "-" + MONTHS[Integer.parseInt(arr2[1]) - 1] + "-" + arr2[0];
        }



        // A start of 2011-01-01, whether by default or picked by hand, prints as From Beginning.
        // Only then is (Today) appended, and only if the end still equals today's date when the
        // PDF is built.
        if (date.equals("2011-01-01")){
            date = "From Beginning";
            if (selected_end_date.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                end_date = end_date + " (Today)";
            }
        }else {
            String[] arr1 = date.split("-");
            date = arr1[2] + "-" + MONTHS[Integer.parseInt(arr1[1]) - 1] + "-" + arr1[0];
        }

        String date_range = date + " To " + end_date;

        String targetPdf = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));

        // Seconds since the epoch keep file names apart. Two reports for the same club in one
        // second share a name, and FileOutputStream overwrites the first.
        String unixTime = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));

        File file;
        FileOutputStream fOut;
        file = new File(targetPdf,"SHEROES REPORT_IWD_" + club_name + "_" + unixTime + ".pdf");
        // Opening the stream creates or truncates the file at once, before any element is added.
        fOut = new FileOutputStream(file);

        PdfWriter pdfWriter = new PdfWriter(fOut);
        PdfDocument pdfDocument = new PdfDocument(pdfWriter);
        Document document = new Document(pdfDocument);
        // Landscape A4 is 842 points wide. Less the 15-point side margins, 812 points remain,
        // enough for the 650 points of project columns and the 800-point note tables. It is set
        // before the first element is added, while no page exists yet.
        pdfDocument.setDefaultPageSize(PageSize.A4.rotate());

        // Margins are given as top, right, bottom, left: 35 points above and below, 15 at each
        // side.
        document.setMargins(35,15, 35,15);


        //------------------------------------Defining header content---------------------------------------
        Drawable drawable = getDrawable(R.drawable.logoiwc);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Convert bitmap to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. The encoded bytes are what
        // ImageDataFactory reads.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bitmapData = stream.toByteArray();
        ImageData imageData = ImageDataFactory.create(bitmapData);
        Image img = new Image(imageData);
        // Caps the logo at 30 points high and 30 wide, centred above the district title.
        img.setMaxHeight(30);
        img.setMarginTop(10);
        img.setWidth(30);
        img.setHorizontalAlignment(HorizontalAlignment.CENTER);
        //------------------------------------Declaring header details---------------------------------------
        Paragraph district = new Paragraph("INNER WHEEL DISTRICT 301")
                .setBold()
                .setFontSize(20)
                .setMarginTop(10)
                .setTextAlignment(TextAlignment.CENTER);

        Paragraph reportTitle = new Paragraph("SHEROES REPORT FOR THE YEAR 2021-2022")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(18);

        Paragraph clubTitle = new Paragraph("Name of Club: " + club_name)
                .setFontSize(12)
                .setMarginLeft(20)
                .setMarginTop(10)
                .setBold();
        // These header lines use the CLB_ fields that profileInfo sets asynchronously, so a report
        // built before the reply shows null in them.
        Paragraph present = new Paragraph("Strength of Club at Present: " + CLB_STRENGTH_CURRENT)
                .setTextAlignment(TextAlignment.LEFT)
                .setBold()
                .setFontSize(12)
                .setMarginLeft(20);
        Paragraph july = new Paragraph("Strength of Club in July: " + CLB_STRENGTH_JULY)
                .setTextAlignment(TextAlignment.LEFT)
                .setBold()
                .setFontSize(12)
                .setMarginLeft(20);
        Paragraph other = new Paragraph("Charter Number and Club formation year: " + CLB_CHARTER_NO + " & " +CLB_FORMATION_DT)
                .setBold()
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(12)
                .setMarginLeft(20);
        Paragraph period = new Paragraph("Date range: " + date_range)
                .setTextAlignment(TextAlignment.LEFT)
                .setBold()
                .setFontSize(12)
                .setMarginLeft(20);

        Paragraph ple = new Paragraph("PLEASE NOTE:")
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMarginLeft(20)
                .setMarginTop(5);

        // Each note table has one column, 800 points wide.
        float pointColumnWidths[] = {800};
        Table noteTable1 = new Table(pointColumnWidths);
        noteTable1.setHorizontalAlignment(HorizontalAlignment.CENTER);
        // addCell returns the table, so the setMargins at the end of this chain gives the table,
        // not the cell, its 20-point side margins.
        noteTable1.addCell(new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.")
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(9)
                .setMarginLeft(10))).setMargins(0, 20, 0, 20);

        Table noteTable2 = new Table(pointColumnWidths);
        String note = "2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.";
        noteTable2.addCell(new Cell().add(new Paragraph(note)
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(9)
                .setMarginLeft(10))).setMargins(0, 20, 0, 20);
        noteTable2.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Table noteTable3 = new Table(pointColumnWidths);
        noteTable3.addCell(new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ")
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(9)
                .setMarginLeft(10))).setMargins(0, 20, 0, 20);
        noteTable3.setHorizontalAlignment(HorizontalAlignment.CENTER);

        //-----------------------------------------------Adding header-----------------------------------------
        document.add(img);
        document.add(district);
        document.add(reportTitle);
        document.add(clubTitle);
        document.add(present);
        document.add(july);
        document.add(other);
        document.add(period);
        document.add(ple);
        document.add(noteTable1);
        document.add(noteTable2);
        document.add(noteTable3);

        // Nine widths, one for each of the nine header cells and each of the nine cells added per
        // matched row. Any row with a different cell count would shift every later cell. Together
        // they total 650 points.
        float[] columnWidths = {30,60,60,60,60,60,60,60,200};
        float[] secondcolumnWidths = {30, 80, 100, 100, 80, 80, 80, 80};
        Table secondTable = new Table(secondcolumnWidths);
        secondTable.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph clubname = new Paragraph("Name of Club: " + club_name)
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMargins(15, 20, 20, 20);

        // Same labels and order as sherolist without All SHEROES. The category tables appear,
        // numbered 1 to 7, in this order.
        ArrayList<String> categories = new ArrayList<>();
        categories.add("S - Stree Shakti");
        categories.add("H - Health");
        categories.add("E - Earth Care");
        categories.add("R - Refresh");
        categories.add("O - Orphanage & Old Age Assistance");
        categories.add("E - eLearning & Eradication of Social Evils");
        categories.add("S - Spreading Wheels of Inner Wheel");

        // Matches the default label in any letter case. Any other choice gets a single table.
        if (selected_sheroes.toUpperCase().equals("ALL SHEROES")) {
            int increment = 0;


            // categories has two labels starting with "S" and two with "E", so rows are matched on
            // the whole label ignoring case, never on the letter alone.
            for (int s = 0; s < categories.size(); s++){
                // A new table per category keeps each table to that category's rows.
                Table firstTable = new Table(columnWidths);
                firstTable.setHorizontalAlignment(HorizontalAlignment.CENTER);
                increment++;
                Paragraph sheroname = new Paragraph(String.valueOf(increment) + ". " + String.valueOf(categories.get(s)))
                        .setTextAlignment(TextAlignment.LEFT)
                        .setUnderline()
                        .setBold()
                        .setFontSize(12)
                        .setMargins(20, 20, 20, 10);
                document.add(sheroname);
                firstTable.addCell(new Cell().add(new Paragraph("SI NO.")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("PROJECT LEVEL")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("PROJECT NAME")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                firstTable.addCell(new Cell().add(new Paragraph("REMARKS")
                        .setTextAlignment(TextAlignment.CENTER)
                        .setFontSize(9)
                        .setBold()));
                // The totals are reset for each category, so each set of totals covers only the
                // table above it.
                int total_amount_spend = 0;
                int total_number_of_members = 0;
                int total_number_of_beneficiaries = 0;
                int increment_for_each_sheroes = 0;


                // Each category rescans all of exportNewList4, so a row whose label matches none
                // of the seven appears in no table.
                for (int i = 0; i < exportNewList4.size(); i++) {
                    Log.d("myTag3", String.valueOf(exportNewList4.get(i).getPRJT_SHEROES()));
                    // The comparison ignores case only: "h - health" matches "H - Health", but a
                    // label with different spacing or wording does not.
                    if (String.valueOf(exportNewList4.get(i).getPRJT_SHEROES()).toUpperCase().equals(String.valueOf(categories.get(s)).toUpperCase())) {
                        increment_for_each_sheroes++;
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(increment_for_each_sheroes) + ".")
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_LEVEL()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TITLE()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)
                        ));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_VENUE()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_DT()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_AMT_SPEND()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));
                        firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_REMARK()))
                                .setTextAlignment(TextAlignment.CENTER)
                                .setFontSize(9)));


                        // "MANY", in any letter case, counts as zero beneficiaries. Any other
                        // value here, like the amount and member count below, is read by
                        // ReportNumbers.parse.
                        if (!String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                            total_number_of_beneficiaries += ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_BNFCRY());
                        } else {
                            total_number_of_beneficiaries += 0;
                        }

                        // Amount and member totals go through ReportNumbers.parse for every
                        // matched row; only beneficiaries have the MANY exception.
                        total_amount_spend += ReportNumbers.parse(exportNewList4.get(i).getPRJT_AMT_SPEND());
                        total_number_of_members += ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED());

                    }

                }

            // Added even when no rows match, so an empty category still shows its header row and
            // totals of 0.
            document.add(firstTable);
            // 150000 spent in a category prints as "Total Amount: INR 150,000".
            document.add(new Paragraph("Total Amount: INR " + myFormatter.format(total_amount_spend))
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(10)
                    .setMargins(5, 20, 0, 20));
            document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(total_number_of_beneficiaries))
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(10)
                    .setMargins(5, 20, 0, 20));
            document.add(new Paragraph("Total Members Attended: " + myFormatter.format(total_number_of_members))
                    .setTextAlignment(TextAlignment.LEFT)
                    .setFontSize(10)
                    .setMargins(5, 20, 0, 20));
            }



        }else{

        // In this branch there is one table, headed "1." plus the spinner label exactly as picked.
        Table firstTable = new Table(columnWidths);
        firstTable.setHorizontalAlignment(HorizontalAlignment.CENTER);
        int increment = 1;

            Paragraph sheroname = new Paragraph(String.valueOf(increment) + ". " + selected_sheroes)
                    .setTextAlignment(TextAlignment.LEFT)
                    .setUnderline()
                    .setBold()
                    .setFontSize(12)
                    .setMargins(20, 20, 20, 10);
            document.add(sheroname);

        firstTable.addCell(new Cell().add(new Paragraph("SI NO.")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("PROJECT LEVEL")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("PROJECT NAME")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("PROJECT VENUE")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("PROJECT DATE")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("AMOUNT SPENT")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        firstTable.addCell(new Cell().add(new Paragraph("REMARKS")
                .setTextAlignment(TextAlignment.CENTER)
                .setFontSize(9)
                .setBold()));
        int total_amount_spend = 0;
        int total_number_of_members = 0;
        int total_number_of_beneficiaries = 0;
        int increment_for_each_sheroes = 0;


            // Builds the same per-row cells and totals as one category of the All SHEROES branch,
            // but matched against selected_sheroes.
            for (int s = 0; s < exportNewList4.size(); s++) {
                if (String.valueOf(exportNewList4.get(s).getPRJT_SHEROES()).toUpperCase().equals(String.valueOf(selected_sheroes).toUpperCase())) {
                    increment_for_each_sheroes++;
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(increment_for_each_sheroes) + ".")
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_LEVEL()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_TITLE()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)
                    ));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_VENUE()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_DT()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_TTL_MEMBER_ATTENDED()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_AMT_SPEND()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_TTL_BNFCRY()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));
                    firstTable.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(s).getPRJT_REMARK()))
                            .setTextAlignment(TextAlignment.CENTER)
                            .setFontSize(9)));


                    // A beneficiary count of MANY is skipped here just as in the All SHEROES
                    // branch.
                    if (!String.valueOf(exportNewList4.get(s).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY")) {
                        total_number_of_beneficiaries += ReportNumbers.parse(exportNewList4.get(s).getPRJT_TTL_BNFCRY());
                    } else {
                        total_number_of_beneficiaries += 0;
                    }

                    total_amount_spend += ReportNumbers.parse(exportNewList4.get(s).getPRJT_AMT_SPEND());
                    total_number_of_members += ReportNumbers.parse(exportNewList4.get(s).getPRJT_TTL_MEMBER_ATTENDED());

                }

            }

        document.add(firstTable);
        document.add(new Paragraph("Total Amount: INR " + myFormatter.format(total_amount_spend))
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMargins(5, 20, 0, 20));
        document.add(new Paragraph("Total Beneficiaries: " + myFormatter.format(total_number_of_beneficiaries))
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMargins(5, 20, 0, 20));
        document.add(new Paragraph("Total Members Attended: " + myFormatter.format(total_number_of_members))
                .setTextAlignment(TextAlignment.LEFT)
                .setFontSize(10)
                .setMargins(5, 20, 0, 20));

        }

        // The toast appears before close. document.close() finishes the PDF and closes the file
        // stream, and until then the saved file is incomplete.
        Toast.makeText(this, "SHEROES Report PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();


        document.close();
    }


    /**
     * Rows whose club name equals the stored club name, ignoring case, go to exportNewList2 when
     * their level is DISTRICT LEVEL in any case, and to exportNewList3 otherwise. Rows of other
     * clubs are dropped. Clearing first lets the split run again without duplicating rows.
     * toUpperCase is called on the stored name and on each row's club and level, so none of them
     * may be null.
     */
    public void loadCommitteeDistrict(){
        String club_name = mInstance.getClubName();
        exportNewList2.clear();
        exportNewList3.clear();
        for (int i = 0; i < exportNewList.size(); i++){
            if(exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(club_name.toUpperCase()) && exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                exportNewList2.add(exportNewList.get(i));
            }else if(exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(club_name.toUpperCase()) && !exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                exportNewList3.add(exportNewList.get(i));
            }
        }
    }

    /**
     * Only the SHEROES spinner is handled. The stored label is what downloadreport later compares
     * with each row's PRJT_SHEROES.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        // Showing selected spinner item
        if(parent.getId() == R.id.sherooooo) {
            selected_sheroes = sher_spin.getItemAtPosition(position).toString();
            Toast.makeText(getApplicationContext(), "Selected: " + selected_sheroes, Toast.LENGTH_LONG).show();


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // selected_sheroes is left as it was, so the last choice still applies to the next report.
        Toast.makeText(getApplicationContext(), "Selected: " , Toast.LENGTH_LONG).show();

    }


    /**
     * Posts the stored user id as the form field users_id. On success it copies four club fields
     * from the JSON reply into the CLB_ fields used in the PDF header.
     */
    private void profileInfo(){

        // Rebinds mInstance to the application context. onCreate reads the stored project list
        // through this instance afterwards.
        mInstance = new SharedPrefManager(SheroesFilterActivity.this.getApplicationContext());
        String users_id = String.valueOf(mInstance.getUserId());


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/profile_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hiding the progressbar after completion
                        progressDialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws on the first missing key, so fields read before it
                            // keep their values and those after it stay null.
                            CLB_FORMATION_DT = obj.getString("CLB_FORMATION_DT");
                            CLB_CHARTER_NO = obj.getString("CLB_CHARTER_NO");
                            CLB_STRENGTH_CURRENT = obj.getString("CLB_STRENGTH_CURRENT");
                            CLB_STRENGTH_JULY = obj.getString("CLB_STRENGTH_JULY");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the dialog is hidden. The CLB_ fields stay null, and a report built
                        // afterwards still prints null in its header.
                        progressDialog.hide();
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();


                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these parameters form-encoded in the POST body.
                Map<String, String> params = new HashMap<>();
                params.put("users_id", users_id);

                return params;
            }

        };


        // Each call creates a fresh request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(SheroesFilterActivity.this);
        // Allows a 20-second timeout and one retry. Volley adds the timeout times the multiplier 1
        // to the timeout, so the retry waits 40 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
        requestQueue.add(stringRequest);
    }



}
