/*
 * Builds a PDF report of one club's projects, grouped by committee and limited to a date range,
 * and saves it in the public Downloads folder. onCreate loads saved project and committee lists
 * and fills the committee spinner. It also starts a profile request whose reply fills the club
 * details in the PDF header, and two seconds later splits the club's projects into district-level
 * and other lists. The pickers and spinner only record choices in fields. The report button
 * filters both split lists by date into one list and passes it to downloadreport, which lays out
 * the pages.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener, so onItemSelected receives the committee spinner's selections.
 */
public class CommitteeWiseReport extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private int mYear, mMonth, mDay, mHour, mMinute;
    Spinner sher_spin;
    /**
     * Starts equal to the spinner's first entry. downloadreport compares it to "ALL COMMITTEES",
     * ignoring case, to choose between one section per committee and a single section.
     */
    String selected_committee="All COMMITTEES";

    /**
     * Rows that passed the date filter: district-level ones first, then the others, each group in
     * saved order. Cleared and refilled on every report click and read by downloadreport.
     */
    public ArrayList<ExportNewList> exportNewList4;
    /**
     * Every saved project record; loadCommitteeDistrict picks the club's rows from it.
     */
    public ArrayList<ExportNewList> exportNewList;
    /**
     * The club's district-level projects, filled by loadCommitteeDistrict.
     */
    public ArrayList<ExportNewList> exportNewList2;
    /**
     * The club's projects of any other level, filled by loadCommitteeDistrict.
     */
    public ArrayList<ExportNewList> exportNewList3;
    /**
     * Saved committees. Their names follow "All COMMITTEES" in the spinner, and each gets its own
     * section in the all-committees report.
     */
    public ArrayList<ExportNewListCommittee> committeLists;
    public ArrayList<ExportNewListLevel> levelLists;
    public ArrayList<ExportNewListClub> clubLists;
    SharedPrefManager mInstance;
    /**
     * DecimalFormat groups by the last interval in the pattern, which is three digits, so 1234567
     * prints as 1,234,567.
     */
    DecimalFormat myFormatter = new DecimalFormat("##,##,##,###.###");
    /**
     * Filled by the profile response. Until it arrives they are null, and string concatenation
     * prints them as "null" in the PDF header.
     */
    String CLB_FORMATION_DT,CLB_CHARTER_NO,CLB_STRENGTH_CURRENT,CLB_STRENGTH_JULY;


    Button report;
    /**
     * Index 0 is always the "All COMMITTEES" entry, which is why downloadreport's per-committee
     * loop starts at 1.
     */
    List<String> committee_list;

    /**
     * "A" means no start date has been picked. Otherwise it holds yyyy-MM-dd, the format the
     * report click parses.
     */
    String selected_date="A";

    /**
     * Same sentinel and format as selected_date, for the end of the range.
     */
    String selected_end_date="A";
    /**
     * Display labels built from the selected dates inside downloadreport.
     */
    String date;
    String end_date;
    TextView dateee,end_dateeeeee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee_wise_report);



        report=findViewById(R.id.submit2223456);
        mInstance = new SharedPrefManager(this);
        exportNewList = new ArrayList<>();
        committeLists = new ArrayList<>();
        Log.d("myTagx6","Here");
        // Starts the asynchronous profile request. It also replaces mInstance with one built on
        // the application context, and the loads below use that instance.
        profileInfo();
        sher_spin=findViewById(R.id.sheroooooss);
        levelLists = new ArrayList<>();
        clubLists = new ArrayList<>();
        dateee=findViewById(R.id.dateee);
        end_dateeeeee=findViewById(R.id.end_dateeeeee);

        exportNewList2 = new ArrayList<>();
        exportNewList3 = new ArrayList<>();

        exportNewList4 = new ArrayList<>();

        // These assignments replace the empty lists created above with the saved ones.
        exportNewList = mInstance.loadExportNewList();
        committeLists = mInstance.loadCommitteeList();


        progressDialog = new ProgressDialog(this);


        sher_spin.setOnItemSelectedListener(this);
        committee_list = new ArrayList<>();

        // Added before the committee names so that it sits at position 0, the spinner's initial
        // selection.
        committee_list.add("All COMMITTEES");
        commlist();
        dateee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // The dialog opens at today's date; mYear, mMonth and mDay only carry those
                // initial values.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CommitteeWiseReport.this,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // Month index 2 with day 5 shows as "5-Mar-<year>" and is stored as
                            // "<year>-03-05". The zero padding keeps the stored form parseable as
                            // yyyy-MM-dd.
                            dateee.setText(dayOfMonth + "-"+ MONTHS[monthOfYear] + "-" + year);
                            selected_date= year + "-"+ f.format((monthOfYear+1)) + "-" + f.format(dayOfMonth);

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        // Mirrors the start picker, but writes the end label and selected_end_date.
        end_dateeeeee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NumberFormat f = new DecimalFormat("00");
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(CommitteeWiseReport.this,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            end_dateeeeee.setText(dayOfMonth + "-"+ MONTHS[monthOfYear] + "-" + year);
                            selected_end_date= year + "-"+ f.format((monthOfYear+1)) + "-" + f.format(dayOfMonth);

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });


        Log.d("myTagx3","Here");
        // Local spinner dialog covering the two-second wait before the lists are split. The timer
        // task dismisses it.
        ProgressDialog progDailog = new ProgressDialog(this);
        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDailog.setTitle("Loading");
        progDailog.setMessage("Loading. Please wait...");
        progDailog.setIndeterminate(true);
        progDailog.setCanceledOnTouchOutside(false);
        progDailog.show();

        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Hands the split to the UI thread, where the lists are read, and ends the timer.
                runOnUiThread(() -> {
                    loadCommitteeDistrict();
                    progDailog.dismiss();
                });
                timer.cancel();
            }
        };

        // The task runs once, 2000 ms from now, on the Timer's background thread.
        timer.schedule(task, 2000);
        Log.d("myTagx4","Here");
        // committee_list is complete by now, so the spinner shows "All COMMITTEES" followed by
        // each saved committee.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, committee_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sher_spin.setAdapter(dataAdapter);

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps rows from an earlier click out of this report.
                exportNewList4.clear();
                // An unpicked start becomes 2011-01-01 and an unpicked end becomes today. Both
                // overwrite the "A" sentinel, so later clicks reuse these values.
                if (selected_date.equals("A")){
                    selected_date="2011-01-01";
                }
                if (selected_end_date.equals("A")){
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    selected_end_date= dateFormat.format(date);

                }
                // Both split lists stay empty until the timer task has run, so a click in the
                // first two seconds yields tables with headers only. A record whose date fails to
                // parse throws before the add and is left out.
                for (int i=0;i<exportNewList2.size();i++){
                    String dateString = String.valueOf(exportNewList2.get(i).getPRJT_DT());
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Date projectDate = null;
                    try {
                        // DateFormat.parse reads from the start of the text and can ignore
                        // trailing characters, so a yyyy-MM-dd value followed by a time still
                        // parses to that day at midnight.
                        projectDate = sdf.parse(dateString);
                        Date fromDate = sdf.parse(selected_date);
                        Date toDate = sdf.parse(selected_end_date);
                        Log.d("myTagx5",String.valueOf(fromDate));
                        Log.d("myTagx5",String.valueOf(toDate));
                        // Both bounds are inclusive, so a project dated on the start day, the end
                        // day or, with the default end, today is in the report.
                        if (!projectDate.before(fromDate) && !projectDate.after(toDate)){
                            exportNewList4.add(exportNewList2.get(i));

                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                // Other-level projects are appended after the district-level ones, which sets the
                // row order within each committee table.
                for (int i=0;i<exportNewList3.size();i++){
                    String dateString = String.valueOf(exportNewList3.get(i).getPRJT_DT());
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Date projectDate = null;
                    try {
                        projectDate = sdf.parse(dateString);
                        Date fromDate = sdf.parse(selected_date);
                        Date toDate = sdf.parse(selected_end_date);
                        if (!projectDate.before(fromDate)  && !projectDate.after(toDate)){
                            exportNewList4.add(exportNewList3.get(i));

                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                try {
                    // Only FileNotFoundException, raised when opening the output file, is caught
                    // here and turned into a toast.
                    downloadreport();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "PDF could not be saved in Downloads", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Appends each saved committee's name after the "All COMMITTEES" entry. With no saved
     * committees, the spinner has only that entry.
     */
    public void commlist(){

        Log.d("myTagx1","Here");
        for (int i=0;i<committeLists.size();i++){
            committee_list.add(committeLists.get(i).getName().toString());

        }
        Log.d("myTagx2","Here");

    }


    /**
     * Writes the PDF from exportNewList4 and the selected_* fields: date labels, header, three
     * notes, and then either one table per committee or one for the chosen committee, each
     * followed by totals. Relies on the report click having filled exportNewList4 and replaced the
     * "A" sentinels.
     */
    public void downloadreport() throws FileNotFoundException {
        String clb_nam=mInstance.getClubName();
        date=selected_date;
        end_date=selected_end_date;
        if (end_date.equals("A")){
            end_date="Timeline";

        }else{
            // Reorders yyyy-MM-dd as day-Mon-year: "<year>-03-05" becomes "05-Mar-<year>", keeping
            // the leading zero of the day, unlike the picker label.
            String[] split=end_date.split("-");
            end_date=split[2]+"-"+ MONTHS[Integer.parseInt(split[1])-1]+"-"+split[0];
        }
        // The start label relies on "2011-01-01" being the default start. A start date picked by
        // hand as 1 Jan 2011 is also shown as "From Beginning". The end label gets " (Today)"
        // only when the end is today's date.
        if (date.equals("2011-01-01")){
            date="From Beginning";
            // Tested only inside the default-start branch, so a range with a picked start never
            // gets the " (Today)" suffix.
            if (selected_end_date.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                end_date=end_date+" (Today)";
            }
        }else{

            String[] split=date.split("-");
            date=split[2]+"-"+ MONTHS[Integer.parseInt(split[1])-1]+"-"+split[0];
        }

        // For example: "From Beginning To 05-Mar-<year> (Today)".
        String date_range=date+" To "+end_date;
        String toDirectory =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();


        // Seconds since the epoch make the name unique per second. Two exports in the same second
        // share a name, and the later one overwrites the earlier.
        Long tsLong = System.currentTimeMillis()/1000;
        String ts = tsLong.toString();
        File pdfFile = new File(toDirectory, "ANNUAL COMMITTEE REPORT_IWD_" + clb_nam + "_" + ts + ".pdf");

        // Opening the stream creates or truncates the file. It also makes FileNotFoundException
        // surface here, before PdfWriter writes into it.
        FileOutputStream fOut = new FileOutputStream(pdfFile);


        PdfWriter pdfWriter=new PdfWriter(fOut);
        PdfDocument pdfDocument=new PdfDocument(pdfWriter);
        Document document=new Document(pdfDocument);
        // Rotated A4, i.e. landscape. setMargins takes top, right, bottom and left in points.
        pdfDocument.setDefaultPageSize(PageSize.A4.rotate());
        document.setMargins(35,15,35,15);
        Drawable d = getDrawable(R.drawable.logoiwc);
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encoded as lossless PNG bytes because ImageDataFactory takes encoded image data
        // rather than an Android Bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        ImageData imageData = ImageDataFactory.create(stream.toByteArray());
        Image image=new Image(imageData);
        // Caps the logo at 30 points wide and at most 30 tall, centred above the title.
        image.setMaxHeight(30);
        image.setMarginTop(10);
        image.setWidth(30);
        image.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Paragraph iwdis=new Paragraph("INNER WHEEL DISTRICT 301").setBold().setFontSize(20).setMarginTop(10).setTextAlignment(TextAlignment.CENTER);


        Paragraph annualrep=new Paragraph("ANNUAL REPORT FOR THE YEAR 2021-2022").setTextAlignment(TextAlignment.CENTER).setFontSize(18);
        Paragraph noc=new Paragraph("Name of Club: "+clb_nam).setFontSize(12).setMarginLeft(20).setMarginTop(10).setBold();
        Paragraph noc1=new Paragraph("Strength of Club at Present: "+CLB_STRENGTH_CURRENT).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph noc2=new Paragraph("Strength of Club in July: "+CLB_STRENGTH_JULY).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph noc3=new Paragraph("Charter Number and Club formation year: "+CLB_CHARTER_NO+" & "+CLB_FORMATION_DT).setBold().setTextAlignment(TextAlignment.LEFT).setFontSize(12).setMarginLeft(20);
        Paragraph noc31=new Paragraph("Date range: "+date_range).setTextAlignment(TextAlignment.LEFT).setBold().setFontSize(12).setMarginLeft(20);
        Paragraph noc4=new Paragraph("PLEASE NOTE:").setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMarginLeft(20).setMarginTop(5);

        float[] pointColumnWidths4 = {800};
        Table pointTable4 = new Table(pointColumnWidths4);
        pointTable4.setHorizontalAlignment(HorizontalAlignment.CENTER);

        Cell pointCell4 = new Cell().add(new Paragraph("1. Be precise in filling the Proforma as per the Project Committees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10));
        // addCell returns the Table, so these margins apply to the whole one-cell table, indenting
        // it 20 points on each side.
        pointTable4.addCell(pointCell4).setMargins(0, 20, 0, 20);

        float[] pointColumnWidths5 = {800};
        Table pointTable5 = new Table(pointColumnWidths5);
        Cell pointCell5 = new Cell().add(new Paragraph("2.reports will be sent to District Chairman, District Secretary, Award Committee Chairperson, and respective Committee Chairpersons of Committtees.").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10));
        pointTable5.addCell(pointCell5).setMargins(0, 20, 0, 20);
        pointTable5.setHorizontalAlignment(HorizontalAlignment.CENTER);

        float[] pointColumnWidths6 = {800};
        Table pointTable6 = new Table(pointColumnWidths6);
        Cell pointCell6 = new Cell().add(new Paragraph("3. Complete the proforma and send it back to the DISTRICT CHAIRMAN and photocopy of it to DISTRICT SECRETARY latest by 10th May 2022. ").setTextAlignment(TextAlignment.LEFT).setFontSize(9).setMarginLeft(10));
        pointTable6.addCell(pointCell6).setMargins(0, 20, 0, 20);
        pointTable6.setHorizontalAlignment(HorizontalAlignment.CENTER);




        document.add(image);
        document.add(iwdis);
        document.add(annualrep);
        document.add(noc);
        document.add(noc1);
        document.add(noc2);
        document.add(noc3);
        document.add(noc31);
        document.add(noc4);
        document.add(pointTable4);
        document.add(pointTable5);
        document.add(pointTable6);



        // Nine widths, one per header cell below. Each matching project adds exactly nine cells,
        // so every row lines up.
        float[] columnWidths8=new float[]{30,60,60,60,60,60,60,60,200};
        Table table_data2 = new Table(new float[]{30,80,100,100,80,80,80,80});
        table_data2.setHorizontalAlignment(HorizontalAlignment.CENTER);
        Paragraph nac=new Paragraph("Name of Club: "+clb_nam).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(15, 20, 20, 20);
        // Upper-casing lets any capitalisation of the all-committees label select the
        // per-committee layout.
        if (selected_committee.toUpperCase().equals("ALL COMMITTEES")){
            int nmbs=0;
            // Starts at 1 to skip the "All COMMITTEES" entry. Every saved committee gets a
            // numbered heading and a table, even with no matching projects, in which case its
            // totals print as 0.
            for (int j=1;j<committee_list.size();j++) {
                Table table_data33 = new Table(columnWidths8);
                table_data33.setHorizontalAlignment(HorizontalAlignment.CENTER);

                nmbs=nmbs+1;
                Paragraph cmname=new Paragraph(String.valueOf(nmbs)+". "+String.valueOf(committee_list.get(j))).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);
                document.add(cmname);
                //ROW 1
                table_data33.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("PROJECT LEVEL").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("PROJECT NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("PROJECT VENUE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("PROJECT DATE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
                table_data33.addCell(new Cell().add(new Paragraph("REMARKS").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

                int amounttotal=0;
                int beneficiariestotal=0;
                int memberstotal=0;
                // The row number restarts at 1 for each committee.
                int nmb=0;

                for (int i=0;i<exportNewList4.size();i++){
                    // The project's committee is matched to this section ignoring case. A project
                    // whose committee is not in committee_list appears in no section of this
                    // layout.
                    if (String.valueOf(exportNewList4.get(i).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(committee_list.get(j)).toUpperCase())){
                        nmb=nmb+1;
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(nmb)+".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_LEVEL())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TITLE())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_VENUE())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_DT())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_AMT_SPEND())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                        table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_REMARK())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));

                        // A beneficiary count of "MANY" (any case) adds 0 to the total. Every
                        // other value is read by ReportNumbers.parse.
                        if (!String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY"))
                            beneficiariestotal=beneficiariestotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_BNFCRY());
                        else
                            beneficiariestotal=beneficiariestotal+0;
                        // An empty or non-numeric amount or attendance adds 0, a decimal its
                        // nearest whole number.
                        amounttotal=amounttotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_AMT_SPEND());
                        memberstotal=memberstotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED());
                    }

                }


                document.add(table_data33);
                // The totals are ints, so the ".###" fraction part of the pattern never shows.
                Paragraph nac3=new Paragraph("Total Amount: INR "+myFormatter.format(amounttotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
                document.add(nac3);
                Paragraph nac2=new Paragraph("Total Beneficiaries: "+myFormatter.format(beneficiariestotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
                document.add(nac2);
                Paragraph nac1=new Paragraph("Total Members Attended: "+myFormatter.format(memberstotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
                document.add(nac1);
            }
        }
        else{
            // Single-section layout for the committee picked in the spinner.
            Table table_data33 = new Table(columnWidths8);
            table_data33.setHorizontalAlignment(HorizontalAlignment.CENTER);

            // This single section is always numbered 1 and titled with the spinner text as shown.
            Paragraph cmname=new Paragraph(String.valueOf(1)+". "+selected_committee).setTextAlignment(TextAlignment.LEFT).setUnderline().setBold().setFontSize(12).setMargins(20, 20, 20, 10);
            document.add(cmname);
            //ROW 1
            table_data33.addCell(new Cell().add(new Paragraph("SI NO.").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("PROJECT LEVEL").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("PROJECT NAME").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("PROJECT VENUE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("PROJECT DATE").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("MEMBERS ATTENDED").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("AMOUNT SPENT").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("NO. OF BENEFICIARIES").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));
            table_data33.addCell(new Cell().add(new Paragraph("REMARKS").setTextAlignment(TextAlignment.CENTER).setFontSize(9).setBold()));

            int amounttotal=0;
            int beneficiariestotal=0;
            int nmb=0;
            int memberstotal=0;
            for (int i=0;i<exportNewList4.size();i++){
                // Same case-insensitive committee match as the per-committee loop, against the
                // chosen name only.
                if (String.valueOf(exportNewList4.get(i).getPRJT_COMMITEE()).toUpperCase().equals(String.valueOf(selected_committee).toUpperCase())){

                    nmb=nmb+1;
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(nmb)+".").setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_LEVEL())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TITLE())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_VENUE())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_DT())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_AMT_SPEND())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));
                    table_data33.addCell(new Cell().add(new Paragraph(String.valueOf(exportNewList4.get(i).getPRJT_REMARK())).setTextAlignment(TextAlignment.CENTER).setFontSize(9)));

                    if (!String.valueOf(exportNewList4.get(i).getPRJT_TTL_BNFCRY()).toUpperCase().equals("MANY"))
                        beneficiariestotal=beneficiariestotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_BNFCRY());
                    else {
                        beneficiariestotal=beneficiariestotal+0;

                    }
                    amounttotal=amounttotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_AMT_SPEND());
                    memberstotal=memberstotal+ReportNumbers.parse(exportNewList4.get(i).getPRJT_TTL_MEMBER_ATTENDED());

                }

            }


            document.add(table_data33);
            Paragraph nac3=new Paragraph("Total Amount: INR "+myFormatter.format(amounttotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
            document.add(nac3);
            Paragraph nac2=new Paragraph("Total Beneficiaries: "+myFormatter.format(beneficiariestotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
            document.add(nac2);
            Paragraph nac1=new Paragraph("Total Members Attended: "+myFormatter.format(memberstotal)).setTextAlignment(TextAlignment.LEFT).setFontSize(10).setMargins(5, 20, 0, 20);
            document.add(nac1);
        }
        Toast.makeText(this, "Annual Report PDF exported and saved in Downloads", Toast.LENGTH_SHORT).show();
        // Closing the layout Document closes the PdfDocument and its PdfWriter, which finishes the
        // file and closes fOut.
        document.close();
    }


    /**
     * Keeps only records whose club name equals the stored club name, ignoring case, and sorts
     * them by level: "DISTRICT LEVEL" goes to exportNewList2, any other level to exportNewList3.
     * Both lists are cleared first, so running it again does not duplicate rows.
     */
    public void loadCommitteeDistrict(){
        String clb_nam=mInstance.getClubName();
        exportNewList2.clear();
        exportNewList3.clear();
        Log.d("myTag1",String.valueOf(committeLists.size()));

        for (int i=0;i<exportNewList.size();i++){
            if (exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(clb_nam.toUpperCase()) && exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                exportNewList2.add(exportNewList.get(i));
            }else {

                // Re-checks the club, so records of other clubs reach neither list, whatever their
                // level.
                if (exportNewList.get(i).getPRJT_CLB_NAME().toUpperCase().equals(clb_nam.toUpperCase()) && !exportNewList.get(i).getPRJT_LEVEL().toUpperCase().equals("DISTRICT LEVEL")){
                    exportNewList3.add(exportNewList.get(i));

                }
            }

        }




    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the committee spinner is handled; selections from any other view fall through the
        // switch.
        switch (parent.getId()){
            case R.id.sheroooooss:
                // The spinner reports its first selection, position 0, once it is laid out. That
                // keeps selected_committee at "All COMMITTEES" until the user picks a committee.
                selected_committee=sher_spin.getItemAtPosition(position).toString();
                Toast.makeText(getApplicationContext(), "Selected: " + selected_committee, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Leaves selected_committee at its last value.
        Toast.makeText(getApplicationContext(), "Selected: " , Toast.LENGTH_LONG).show();
    }
    /**
     * Index 0 is January. This matches Calendar's zero-based months in the pickers and the parsed
     * month minus one in downloadreport.
     */
    public static final String[] MONTHS = new String[] {
            "Jan", "Feb", "Mar", "Apr","May", "Jun", "Jul", "Aug","Sep", "Oct", "Nov", "Dec",
    };
    /**
     * Created in onCreate and only dismissed or hidden by the profile callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * POSTs the stored user id as form field users_id and copies four club fields from the JSON
     * reply into the CLB_* fields used in the PDF header. The request runs on Volley's threads,
     * and both callbacks run on the main thread.
     */
    private void profileInfo() {

        mInstance = new SharedPrefManager(getApplicationContext());
        final String users_id=String.valueOf(mInstance.getUserId());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/IWC_PROD/profile_info.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The callback is delivered on the main thread after onCreate has
                        // returned. By then progressDialog has been assigned, even though
                        // profileInfo() is called before that assignment.
                        progressDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(response);


                            // getString throws JSONException for a missing key. Fields after a
                            // missing one keep their earlier value, and the exception is only
                            // printed.
                            CLB_FORMATION_DT=obj.getString("CLB_FORMATION_DT");
                            CLB_CHARTER_NO=obj.getString("CLB_CHARTER_NO");
                            CLB_STRENGTH_CURRENT=obj.getString("CLB_STRENGTH_CURRENT");
                            CLB_STRENGTH_JULY=obj.getString("CLB_STRENGTH_JULY");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.hide();
                        Toast.makeText(getApplicationContext(), "Please check your Internet and Try Again", Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("users_id", users_id);
                return params;
            }
        };
        // A new request queue is built on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // First timeout is 20000 ms, with one retry. Volley adds timeout × 1.0 before retrying, so
        // the retry waits up to 40000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f));
        requestQueue.add(stringRequest);

    }
}
