/*
 * Robolectric tests for the reports hub ExportNew and the report screens it opens, each of which
 * writes a PDF that the tests read back as text. Every test first waits for the hub's loads
 * through hub(), then clicks a report button. Screens that ask for a committee, vertical or date
 * range are reached with follow(...), filled through spinners and date pickers, and submitted.
 * Tests that export twice delete the first file so the second download is found afresh under the
 * same name. Checks match exact strings, including table cells that run together, against the
 * seeded club data.
 */
package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import org.junit.Test;

/** The reports hub and its PDF reports. */
public class ReportsTest extends AppTestBase {

    /** ExportNew once its lists, the club's profile and the timed split have all arrived. */
    private static ExportNew hub() {
        // The hub's fields are read directly, so all of them must be filled before any report is
        // built. Otherwise a PDF could be written with a null charter number or empty lists.
        ExportNew hub = start(ExportNew.class);
        waitUntil(() -> !hub.dialog.isShowing() && hub.CLB_CHARTER_NO != null && !hub.clubLists.isEmpty()
                && !hub.levelLists.isEmpty() && !hub.committeListsnumber.isEmpty());
        return hub;
    }

    @Test
    public void theHubShowsTheSectionOfTheRoleAndLoadsEverything() {
        signInMember();
        ExportNew member = hub();
        assertEquals(View.VISIBLE, member.findViewById(R.id.membersection).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.adminsection).getVisibility());
        // The list sizes reflect the seeded data the later reports iterate over.
        assertEquals(5, member.committeLists.size());
        assertEquals(3, member.levelLists.size());
        assertEquals(3, member.clubLists.size());
        assertTrue(member.exportNewList.size() >= 9);
        assertEquals("1985-07-01", member.CLB_FORMATION_DT);
        // Signing in again and opening a new hub shows the section chosen by the role, with the
        // admin's club details loaded in its place.
        signInAdmin();
        ExportNew admin = hub();
        assertEquals(View.GONE, admin.findViewById(R.id.membersection).getVisibility());
        assertEquals(View.VISIBLE, admin.findViewById(R.id.adminsection).getVisibility());
        assertEquals("CH-0207", admin.CLB_CHARTER_NO);
    }

    @Test
    public void proformasHoldTheClubsProjectsByCommitteeCountingManyBeneficiariesAsNone() {
        signInMember();
        ExportNew hub = hub();
        hub.findViewById(R.id.annualprofpres).performClick();
        String annual = pdfText(download("ANNUAL PROFORMA_IWD_Riverside Club"));
        // The charter number and formation date come from the hub fields loaded by hub().
        assertTrue(annual.contains("Charter Number and Club formation year: CH-0101 & 1985-07-01"));
        assertTrue(annual.contains("DISTRICT PROJECTS AND EVENTS"));
        assertTrue(annual.contains("Blankets for Old Age Home District Level"));
        assertTrue(annual.contains("2. Education"));
        assertTrue(annual.contains("School Library Books"));
        // Beneficiaries of "MANY", as event mode sets them, add nothing, so this committee's total
        // beneficiaries stays 0.
        assertTrue(annual.contains("Total Amount: INR 5,000 Total Beneficiaries: 0 Total Members Attended: 25"));
        assertTrue(annual.contains("Grand Total Amount Spent: INR 40,000 Grand Total Beneficiaries: 180 Grand Total Members Attended: 72"));
        // Only the member's own club is reported, so another club's venue never appears.
        assertFalse(annual.contains("Hilltop"));
        hub.findViewById(R.id.annualprofsec).performClick();
        String secretary = pdfText(download("ANNUAL SECRETARY PROFORMA_IWD_Riverside Club"));
        assertTrue(secretary.contains("School Library Books"));
        // The secretary proforma leaves out the district-level project that the president's
        // proforma lists.
        assertFalse(secretary.contains("Blankets for Old Age Home"));
    }

    @Test
    public void secretaryAnnualReportsHaveATablePerClubAndPerCommitteeWithTotals() {
        signInAdmin();
        ExportNew hub = hub();
        hub.findViewById(R.id.secannual).performClick();
        String clubs = pdfText(download("ANNUAL CLUB REPORT_SEC_"));
        assertTrue(clubs.contains("1. Riverside Club"));
        // The PDF text joins cells with spaces. Lakeview has figures only under Environment: 40
        // members, 9700 spent, 300 beneficiaries.
        assertTrue(clubs.contains("3. Lakeview Club SI NO. COMMITTEE NAMEMEMBERS ATTENDED AMOUNT SPENTNO. OF BENEFICIARIES"
                + " 1. Health 0 0 0 2. Education 0 0 0 3. Environment 40 9700 300"));
        // Totals use a thousands separator, so 9700 appears as "INR 9,700".
        assertTrue(clubs.contains("Total Members Attended: 40 Total Amount Spent: INR 9,700 Total Beneficiaries: 300"));
        hub.findViewById(R.id.secannual2).performClick();
        String committees = pdfText(download("ANNUAL COMMITTEE REPORT_SEC_"));
        // In this table the club cells run together: "409700300" reads as 40 members, 9700 spent
        // and 300 beneficiaries.
        assertTrue(committees.contains("3. Environment SI NO. CLUB NAMEMEMBERS ATTENDED AMOUNT SPENTNO. OF BENEFICIARIES"
                + " 1. Riverside Club000 2. Hilltop Club000 3. Lakeview Club409700300"));
        assertTrue(committees.contains("5. Fellowship & Cultural Committee"));
    }

    @Test
    public void committeeWiseReportKeepsTheChosenCommitteeWithinTheRange() {
        signInMember();
        ExportNew hub = hub();
        hub.findViewById(R.id.commteewisemember).performClick();
        CommitteeWiseReport report = follow(hub, CommitteeWiseReport.class);
        // The screen's list loads asynchronously, and selecting before it arrives would find
        // nothing.
        waitUntil(() -> !report.exportNewList3.isEmpty());
        select(report.findViewById(R.id.sheroooooss), "Education");
        // Months are zero-based: 2021, 0, 1 to 2021, 11, 31 prints as 01-Jan-2021 to 31-Dec-2021.
        pick(report.findViewById(R.id.dateee), 2021, 0, 1);
        pick(report.findViewById(R.id.end_dateeeeee), 2021, 11, 31);
        report.findViewById(R.id.submit2223456).performClick();
        File first = download("ANNUAL COMMITTEE REPORT_IWD_Riverside Club");
        String education = pdfText(first);
        assertTrue(education.contains("Date range: 01-Jan-2021 To 31-Dec-2021"));
        assertTrue(education.contains("School Library Books"));
        assertTrue(education.contains("Total Amount: INR 12,000 Total Beneficiaries: 120 Total Members Attended: 8"));
        assertFalse(education.contains("Health"));
        assertTrue(first.delete());
        // A range whose start and end are the same day must still keep a project dated that day.
        pick(report.findViewById(R.id.dateee), 2021, 6, 10);
        pick(report.findViewById(R.id.end_dateeeeee), 2021, 6, 10);
        report.findViewById(R.id.submit2223456).performClick();
        File onTheDay = download("ANNUAL COMMITTEE REPORT_IWD_Riverside Club");
        assertTrue(pdfText(onTheDay).contains("School Library Books"));
        assertTrue(onTheDay.delete());
        // For all committees in 2022, the 2021 project drops out and every committee heading is
        // still printed.
        select(report.findViewById(R.id.sheroooooss), "All COMMITTEES");
        pick(report.findViewById(R.id.dateee), 2022, 0, 1);
        pick(report.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        report.findViewById(R.id.submit2223456).performClick();
        String all = pdfText(download("ANNUAL COMMITTEE REPORT_IWD_Riverside Club"));
        assertTrue(all.contains("Blankets for Old Age Home"));
        assertFalse(all.contains("School Library Books"));
        assertTrue(all.contains("5. Fellowship & Cultural Committee"));
    }

    @Test
    public void sheroesReportKeepsTheChosenVerticalWithinTheRange() {
        signInMember();
        ExportNew hub = hub();
        hub.findViewById(R.id.sheroesreport).performClick();
        SheroesFilterActivity report = follow(hub, SheroesFilterActivity.class);
        waitUntil(() -> !report.exportNewList3.isEmpty());
        select(report.findViewById(R.id.sherooooo), "H - Health");
        // The range spans two years, so the vertical filter alone decides which projects appear.
        pick(report.findViewById(R.id.dateee), 2021, 0, 1);
        pick(report.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        report.findViewById(R.id.submit2223456).performClick();
        File first = download("SHEROES REPORT_IWD_Riverside Club");
        String health = pdfText(first);
        assertTrue(health.contains("H - Health"));
        assertTrue(health.contains("Blood Donation Camp"));
        assertTrue(health.contains("Total Amount: INR 5,000 Total Beneficiaries: 0 Total Members Attended: 25"));
        assertFalse(health.contains("Blankets for Old Age Home"));
        assertTrue(first.delete());
        // 2021, 2, 5 is 5 March 2021; a one-day range must still find the camp dated then.
        pick(report.findViewById(R.id.dateee), 2021, 2, 5);
        pick(report.findViewById(R.id.end_dateeeeee), 2021, 2, 5);
        report.findViewById(R.id.submit2223456).performClick();
        assertTrue(pdfText(download("SHEROES REPORT_IWD_Riverside Club")).contains("Blood Donation Camp"));
    }

    @Test
    public void secretaryExportWritesAClubReportWithItsDetailsAndACommitteeReport() {
        signInAdmin();
        ExportNew hub = hub();
        hub.findViewById(R.id.customreport).performClick();
        SecretaryExport report = follow(hub, SecretaryExport.class);
        // The screen asks for the details of the club it opens with; they arrive before the user picks another.
        waitUntil(() -> report.CLB_CHARTER_NO != null);
        select(report.findViewById(R.id.sheroooooss22), "Hilltop Club");
        // Dates are picked only after the chosen club's charter has replaced the default club's,
        // so the report carries the right club's details.
        waitUntil(() -> "CH-0207".equals(report.CLB_CHARTER_NO));
        pick(report.findViewById(R.id.dateee), 2021, 0, 1);
        pick(report.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        report.findViewById(R.id.submit22234566).performClick();
        // The club report is named after the chosen club in upper case.
        File clubReport = download("HILLTOP CLUB_SECRETARY CLUB REPORT_");
        String club = pdfText(clubReport);
        assertTrue(club.contains("Strength of Club at Present: 35 Strength of Club in July: 33"));
        assertTrue(club.contains("Charter Number and Club formation year: CH-0207 & 1992-02-14"));
        assertTrue(club.contains("Total Members Attended: 37 Total Amount Spent: INR 66,500 Total Beneficiaries: 95"));
        assertTrue(clubReport.delete());
        // Narrowing the range lowers members from 37 to 25 and spend from 66,500 to 65,000, while
        // the beneficiaries stay at 95.
        pick(report.findViewById(R.id.dateee), 2021, 10, 20);
        pick(report.findViewById(R.id.end_dateeeeee), 2022, 2, 8);
        report.findViewById(R.id.submit22234566).performClick();
        assertTrue(pdfText(download("HILLTOP CLUB_SECRETARY CLUB REPORT_"))
                .contains("Total Members Attended: 25 Total Amount Spent: INR 65,000 Total Beneficiaries: 95"));
        select(report.findViewById(R.id.sheroooooss222), "Environment");
        pick(report.findViewById(R.id.dateee2), 2022, 0, 1);
        pick(report.findViewById(R.id.end_dateeeeee2), 2022, 7, 31);
        report.findViewById(R.id.submit222345666).performClick();
        // The committee report is named after the committee in upper case and uses its own
        // spinner, dates and button.
        File committeeReport = download("ENVIRONMENT_SECRETARY CLUB REPORT_");
        String committee = pdfText(committeeReport);
        assertTrue(committee.contains("Name of Committee: ENVIRONMENT"));
        assertTrue(committee.contains("3. Lakeview Club187000"));
        assertTrue(committeeReport.delete());
        pick(report.findViewById(R.id.dateee2), 2022, 5, 5);
        pick(report.findViewById(R.id.end_dateeeeee2), 2022, 8, 12);
        report.findViewById(R.id.submit222345666).performClick();
        // The wider range gives Lakeview 40, 9700 and 300, joined as "409700300".
        assertTrue(pdfText(download("ENVIRONMENT_SECRETARY CLUB REPORT_")).contains("3. Lakeview Club409700300"));
    }

    @Test
    public void everyReportAddsADecimalAmountAndAnEmptyMemberCount() throws Exception {
        // The row has a decimal amount and an empty attendee count. Every report below must add
        // the amount as 250.50 and the count as 0.
        post("add_prjt.php", "PRJT_USR_ID", "1", "PRJT_CLB_ID", "1", "PRJT_NAME", "Reading corner", "PRJT_LEVEL", "101",
                "PRJT_COMMITTEE", "2", "PRJT_AMT_SPEND", "250.50", "PRJT_TTL_ATTENDEE", "", "PRJT_DATE", "2022-4-4",
                "PRJT_BENEFICIARIES", "10", "PRJT_SHEROES", "E - eLearning & Eradication of Social Evils");
        signInMember();
        ExportNew hub = hub();
        hub.findViewById(R.id.annualprofpres).performClick();
        // 40,000 from the seed plus 250.50 is 40,250.50, printed rounded as 40,251.
        assertTrue(pdfText(download("ANNUAL PROFORMA_IWD_Riverside Club")).contains("Grand Total Amount Spent: INR 40,251"));

        hub.findViewById(R.id.commteewisemember).performClick();
        CommitteeWiseReport committeeWise = follow(hub, CommitteeWiseReport.class);
        waitUntil(() -> !committeeWise.exportNewList3.isEmpty());
        select(committeeWise.findViewById(R.id.sheroooooss), "Education");
        pick(committeeWise.findViewById(R.id.dateee), 2022, 0, 1);
        pick(committeeWise.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        committeeWise.findViewById(R.id.submit2223456).performClick();
        // Only the new row falls in Education for 2022: 250.50 rounds to 251, 10 beneficiaries,
        // and the empty count gives 0 members.
        assertTrue(pdfText(download("ANNUAL COMMITTEE REPORT_IWD_Riverside Club"))
                .contains("Total Amount: INR 251 Total Beneficiaries: 10 Total Members Attended: 0"));

        hub.findViewById(R.id.sheroesreport).performClick();
        SheroesFilterActivity sheroes = follow(hub, SheroesFilterActivity.class);
        waitUntil(() -> !sheroes.exportNewList3.isEmpty());
        select(sheroes.findViewById(R.id.sherooooo), "E - eLearning & Eradication of Social Evils");
        pick(sheroes.findViewById(R.id.dateee), 2022, 0, 1);
        pick(sheroes.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        sheroes.findViewById(R.id.submit2223456).performClick();
        assertTrue(pdfText(download("SHEROES REPORT_IWD_Riverside Club"))
                .contains("Total Amount: INR 251 Total Beneficiaries: 10 Total Members Attended: 0"));

        signInAdmin();
        ExportNew adminHub = hub();
        adminHub.findViewById(R.id.customreport).performClick();
        SecretaryExport secretary = follow(adminHub, SecretaryExport.class);
        waitUntil(() -> secretary.CLB_CHARTER_NO != null);
        select(secretary.findViewById(R.id.sheroooooss22), "Riverside Club");
        // Riverside is the member's club; its charter CH-0101 must load before the dates are
        // picked.
        waitUntil(() -> "CH-0101".equals(secretary.CLB_CHARTER_NO));
        pick(secretary.findViewById(R.id.dateee), 2022, 0, 1);
        pick(secretary.findViewById(R.id.end_dateeeeee), 2022, 11, 31);
        secretary.findViewById(R.id.submit22234566).performClick();
        assertTrue(pdfText(download("RIVERSIDE CLUB_SECRETARY CLUB REPORT_"))
                .contains("Total Members Attended: 9 Total Amount Spent: INR 15,251 Total Beneficiaries: 70"));
        select(secretary.findViewById(R.id.sheroooooss222), "Education");
        pick(secretary.findViewById(R.id.dateee2), 2022, 0, 1);
        pick(secretary.findViewById(R.id.end_dateeeeee2), 2022, 11, 31);
        secretary.findViewById(R.id.submit222345666).performClick();
        // Cells run together as 0 members, 251 spent and 10 beneficiaries.
        assertTrue(pdfText(download("EDUCATION_SECRETARY CLUB REPORT_")).contains("1. Riverside Club025110"));
        // Cleanup looks up the added row by name and deletes it so the seeded totals hold for
        // other tests.
        post("delete_evnt_prjt.php", "id", new org.json.JSONArray(post("search/universal_prjt", "key", "Reading corner"))
                .getJSONObject(0).getString("PRJT_ID"), "type", "PROJECT");
    }

    @Test
    public void clubReportsEntryOpensTheAdminsEntryToAllEventsAndProjects() {
        signInAdmin();
        ExportNew hub = hub();
        hub.findViewById(R.id.clubreports).performClick();
        // Only the launch of ExportAll from the hub is checked.
        started(hub, ExportAll.class);
    }
}
