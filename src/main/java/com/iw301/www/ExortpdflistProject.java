/*
 * Holds one project record. It has 18 fields: an int id and 17 Strings, all set once by the
 * package-private constructor and read through getters. With no setters, a record cannot change
 * after it is built. Counts, amounts, hours and dates are all stored as text, and nothing is
 * parsed or checked here.
 */
package com.iw301.www;

public class ExortpdflistProject {

    /**
     * The id is the only numeric field; every other value is kept exactly as passed.
     */
    private int PRJT_ID;
    private String PRJT_CLB_ID;
    private String PRJT_DT;
    private String PRJT_COMMITEE;
    private String PRJT_TITLE;
    private String PRJT_TTL_MEMBER_ATTENDED;
    private String PRJT_AMT_SPEND;
    private String PRJT_TTL_BNFCRY;
    private String PRJT_ZONE;
    private String PRJT_VENUE;
    private String PRJT_REMARK;
    private String PRJT_FAV;
    private String PRJT_LEVEL;
    private String PRJT_AWNS;
    private String PRJT_TTL_HOURS;
    private String PRJT_CLB_NAME;
    private String PRJT_CLB_STRENGHT;
    private String PRJT_FORM_DATE;

    /**
     * Package-private, so only classes in com.iw301.www can build one. Seventeen of the arguments
     * are Strings in field order, so a swapped pair compiles silently.
     */
    ExortpdflistProject(int PRJT_ID, String PRJT_CLB_ID, String PRJT_DT, String PRJT_COMMITEE, String PRJT_TITLE, String PRJT_TTL_MEMBER_ATTENDED, String PRJT_AMT_SPEND, String PRJT_TTL_BNFCRY, String PRJT_ZONE, String PRJT_VENUE, String PRJT_REMARK, String PRJT_FAV, String PRJT_LEVEL, String PRJT_AWNS, String PRJT_TTL_HOURS, String PRJT_CLB_NAME, String PRJT_CLB_STRENGHT, String PRJT_FORM_DATE) {
        this.PRJT_ID = PRJT_ID;
        this.PRJT_CLB_ID = PRJT_CLB_ID;
        this.PRJT_DT = PRJT_DT;
        this.PRJT_COMMITEE = PRJT_COMMITEE;
        this.PRJT_TITLE = PRJT_TITLE;
        this.PRJT_TTL_MEMBER_ATTENDED = PRJT_TTL_MEMBER_ATTENDED;
        this.PRJT_AMT_SPEND = PRJT_AMT_SPEND;
        this.PRJT_TTL_BNFCRY = PRJT_TTL_BNFCRY;
        this.PRJT_ZONE = PRJT_ZONE;
        this.PRJT_VENUE = PRJT_VENUE;
        this.PRJT_REMARK = PRJT_REMARK;
        this.PRJT_FAV = PRJT_FAV;
        this.PRJT_LEVEL = PRJT_LEVEL;
        this.PRJT_AWNS = PRJT_AWNS;
        this.PRJT_TTL_HOURS = PRJT_TTL_HOURS;
        this.PRJT_CLB_NAME = PRJT_CLB_NAME;
        this.PRJT_CLB_STRENGHT = PRJT_CLB_STRENGHT;
        this.PRJT_FORM_DATE = PRJT_FORM_DATE;
    }

    /**
     * Each getter returns its field unchanged, including null when null was passed in.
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

    /**
     * Spelled STRENGHT to match its field and constructor argument.
     */
    public String getPRJT_CLB_STRENGHT() {
        return PRJT_CLB_STRENGHT;
    }
}
