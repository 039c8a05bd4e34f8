/*
 * Holds one project record as read from JSON by Gson, with one field per JSON key and a getter for
 * each. Each @SerializedName value matches its field name exactly, so the annotations keep the
 * JSON keys fixed even if the fields are renamed. The 19-argument constructor sets every field for
 * records built in code. After construction nothing here changes a field, except Gson's reflection
 * when it fills an object.
 */
package com.iw301.www;

import com.google.gson.annotations.SerializedName;

public class ProjectList {
    /**
     * This is the only numeric field. Every other value, counts and amounts included, is kept as a
     * String, so arithmetic on them needs parsing first.
     */
    @SerializedName("PRJT_ID")
    private int PRJT_ID;
    @SerializedName("PRJT_CLB_ID")
    private String PRJT_CLB_ID;
    @SerializedName("PRJT_DT")
    private String PRJT_DT;
    @SerializedName("PRJT_COMMITEE")
    private String PRJT_COMMITEE;
    @SerializedName("PRJT_TITLE")
    private String PRJT_TITLE;
    @SerializedName("PRJT_TTL_MEMBER_ATTENDED")
    private String PRJT_TTL_MEMBER_ATTENDED;
    @SerializedName("PRJT_AMT_SPEND")
    private String PRJT_AMT_SPEND;
    @SerializedName("PRJT_TTL_BNFCRY")
    private String PRJT_TTL_BNFCRY;

    @SerializedName("PRJT_ZONE")
    private String PRJT_ZONE;
    @SerializedName("PRJT_VENUE")
    private String PRJT_VENUE;
    @SerializedName("PRJT_REMARK")
    private String PRJT_REMARK;
    @SerializedName("PRJT_FAV")
    private String PRJT_FAV;
    @SerializedName("PRJT_LEVEL")
    private String PRJT_LEVEL;
    @SerializedName("PRJT_AWNS")
    private String PRJT_AWNS;
    @SerializedName("PRJT_TTL_HOURS")
    private String PRJT_TTL_HOURS;
    @SerializedName("PRJT_CLB_NAME")
    private String PRJT_CLB_NAME;
    @SerializedName("PRJT_FORM_DATE")
    private String PRJT_FORM_DATE;
    @SerializedName("COMM_ID")
    private String COMM_ID;
    @SerializedName("PRJT_SHEROES")
    private String PRJT_SHEROES;

    /**
     * Parameters are positional and all but the first are Strings, so swapping two of them still
     * compiles. Their order follows the field declarations, from prjt_ID through PRJT_SHEROES.
     */
    public ProjectList(int prjt_ID, String prjt_CLB_ID, String prjt_DT, String prjt_COMMITEE, String prjt_TITLE, String prjt_TTL_MEMBER_ATTENDED, String prjt_AMT_SPEND, String prjt_TTL_BNFCRY, String prjt_ZONE, String prjt_VENUE, String prjt_REMARK, String prjt_FAV, String prjt_LEVEL, String prjt_AWNS, String prjt_TTL_HOURS, String prjt_CLB_NAME, String prjt_FORM_DATE, String COMM_ID, String PRJT_SHEROES) {
        PRJT_ID = prjt_ID;
        PRJT_CLB_ID = prjt_CLB_ID;
        PRJT_DT = prjt_DT;
        PRJT_COMMITEE = prjt_COMMITEE;
        PRJT_TITLE = prjt_TITLE;
        PRJT_TTL_MEMBER_ATTENDED = prjt_TTL_MEMBER_ATTENDED;
        PRJT_AMT_SPEND = prjt_AMT_SPEND;
        PRJT_TTL_BNFCRY = prjt_TTL_BNFCRY;
        PRJT_ZONE = prjt_ZONE;
        PRJT_VENUE = prjt_VENUE;
        PRJT_REMARK = prjt_REMARK;
        this.PRJT_FAV = prjt_FAV;
        this.PRJT_LEVEL = prjt_LEVEL;
        this.PRJT_AWNS = prjt_AWNS;
        this.PRJT_TTL_HOURS = prjt_TTL_HOURS;
        this.PRJT_CLB_NAME = prjt_CLB_NAME;
        this.PRJT_FORM_DATE = prjt_FORM_DATE;
        this.COMM_ID = COMM_ID;

        this.PRJT_SHEROES = PRJT_SHEROES;
    }

    /**
     * Getters return the stored values as they are. A key absent from the JSON leaves its field
     * null, or 0 for the id.
     */
    public int getPRJT_ID() {
        return PRJT_ID;
    }

    public String getPRJT_CLB_ID() {
        return PRJT_CLB_ID;
    }

    public String getPRJT_DT() {
        return PRJT_DT;
    }

    public String getPRJT_COMMITEE() {
        return PRJT_COMMITEE;
    }

    /**
     * ProjectAdapter fills a row with this title plus the club name, date, venue, remark and
     * committee.
     */
    public String getPRJT_TITLE() {
        return PRJT_TITLE;
    }

    public String getPRJT_TTL_MEMBER_ATTENDED() {
        return PRJT_TTL_MEMBER_ATTENDED;
    }

    public String getPRJT_AMT_SPEND() {
        return PRJT_AMT_SPEND;
    }

    public String getPRJT_TTL_BNFCRY() {
        return PRJT_TTL_BNFCRY;
    }

    public String getPRJT_ZONE() {
        return PRJT_ZONE;
    }

    public String getPRJT_VENUE() {
        return PRJT_VENUE;
    }

    public String getPRJT_REMARK() {
        return PRJT_REMARK;
    }

    public String getPRJT_FAV() {
        return PRJT_FAV;
    }

    public String getPRJT_LEVEL() {
        return PRJT_LEVEL;
    }

    public String getPRJT_AWNS() {
        return PRJT_AWNS;
    }

    public String getPRJT_TTL_HOURS() {
        return PRJT_TTL_HOURS;
    }
    public String getPRJT_CLB_NAME() {
        return PRJT_CLB_NAME;
    }
    public String getPRJT_FORM_DATE() {
        return PRJT_FORM_DATE;
    }
    public String getCOMM_ID() {
        return COMM_ID;
    }
    public String getPRJT_SHEROES() {
        return PRJT_SHEROES;
    }

}
