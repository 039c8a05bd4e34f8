/*
 * Adds four columns to ProjectList: a TYPE, the club's charter number, and its current and July
 * strengths. Gson fills them from the JSON keys named in the annotations, not from the field
 * names.
 */
package com.iw301.www;

import com.google.gson.annotations.SerializedName;

/**
 * A row of universal_all_data: an event or a project in ProjectList's fields, with its TYPE and
 * its club's charter number and strengths.
 */
public class ExportNewList extends ProjectList {
    @SerializedName("TYPE")
    private String TYPE;
    /**
     * The JSON key has a PRJT_ prefix that the field lacks, so only this annotation ties them
     * together, and renaming the field leaves the key unchanged.
     */
    @SerializedName("PRJT_CLB_CHARTER_NO")
    private String CLB_CHARTER_NO;
    @SerializedName("PRJT_CLB_STRENGTH_CURRENT")
    private String CLB_STRENGTH_CURRENT;
    @SerializedName("PRJT_CLB_STRENGTH_JULY")
    private String CLB_STRENGTH_JULY;

    public ExportNewList(int prjt_ID, String prjt_CLB_ID, String prjt_DT, String prjt_COMMITEE, String prjt_TITLE, String prjt_TTL_MEMBER_ATTENDED, String prjt_AMT_SPEND, String prjt_TTL_BNFCRY, String prjt_ZONE, String prjt_VENUE, String prjt_REMARK, String prjt_FAV, String prjt_LEVEL, String prjt_AWNS, String prjt_TTL_HOURS, String prjt_CLB_NAME, String prjt_FORM_DATE, String COMM_ID, String PRJT_SHEROES, String TYPE, String CLB_CHARTER_NO, String CLB_STRENGTH_CURRENT, String CLB_STRENGTH_JULY) {
        // The first nineteen arguments pass unchanged, in ProjectList's order; the last four set
        // this class's fields.
        super(prjt_ID, prjt_CLB_ID, prjt_DT, prjt_COMMITEE, prjt_TITLE, prjt_TTL_MEMBER_ATTENDED, prjt_AMT_SPEND, prjt_TTL_BNFCRY, prjt_ZONE, prjt_VENUE, prjt_REMARK, prjt_FAV, prjt_LEVEL, prjt_AWNS, prjt_TTL_HOURS, prjt_CLB_NAME, prjt_FORM_DATE, COMM_ID, PRJT_SHEROES);
        this.TYPE = TYPE;
        this.CLB_CHARTER_NO = CLB_CHARTER_NO;
        this.CLB_STRENGTH_CURRENT = CLB_STRENGTH_CURRENT;
        this.CLB_STRENGTH_JULY = CLB_STRENGTH_JULY;
    }
}
