/*
 * Holds one event as Gson maps it from JSON. Each of the 15 fields is tied to a JSON key of the
 * same name through @SerializedName, and the constructor sets all 15 in declaration order. Only
 * getters are offered, so values change only through the constructor or Gson.
 */
package com.iw301.www;

import com.google.gson.annotations.SerializedName;

public class EventList  {
    /**
     * The id is the only int; every other field, dates and amounts included, is kept as text, and
     * nothing is parsed here.
     */
    @SerializedName("EVNT_ID")
    private int EVNT_ID;
    @SerializedName("EVNT_NAME")
    private String EVNT_NAME;
    @SerializedName("EVNT_LVL")
    private String EVNT_LVL;
    @SerializedName("EVNT_DT")
    private String EVNT_DT;
    @SerializedName("EVNT_TTL_MEMBER")
    private String EVNT_TTL_MEMBER;
    @SerializedName("EVNT_REMARK")
    private String EVNT_REMARK;
    @SerializedName("EVNT_COMMITTEE")
    private String EVNT_COMMITTEE;
    @SerializedName("EVNT_AMT")
    private String EVNT_AMT;
    @SerializedName("EVNT_VENUE")
    private String EVNT_VENUE;
    @SerializedName("EVNT_FAV")
    private String EVNT_FAV;
    @SerializedName("EVNT_AWNS")
    private String EVNT_AWNS;
    @SerializedName("EVNT_CLUB_NAME")
    private String EVNT_CLUB_NAME;
    @SerializedName("EVNT_FORM_DATE")
    private String EVNT_FORM_DATE;

    @SerializedName("COMM_ID")
    private String COMM_ID;

    @SerializedName("EVNT_SHEROES")
    private String EVNT_SHEROES;







    /**
     * Fourteen of the arguments are Strings in field order, so swapping two of them still
     * compiles. Callers must match this order.
     */
    public EventList(int EVNT_ID, String EVNT_NAME, String EVNT_LVL, String EVNT_DT, String EVNT_TTL_MEMBER, String EVNT_REMARK, String EVNT_COMMITTEE, String EVNT_AMT, String EVNT_VENUE, String EVNT_FAV, String EVNT_AWNS, String EVNT_CLUB_NAME, String EVNT_FORM_DATE, String COMM_ID,String EVNT_SHEROES) {
        this.EVNT_ID = EVNT_ID;
        this.EVNT_NAME = EVNT_NAME;
        this.EVNT_LVL = EVNT_LVL;
        this.EVNT_DT = EVNT_DT;
        this.EVNT_TTL_MEMBER = EVNT_TTL_MEMBER;
        this.EVNT_REMARK = EVNT_REMARK;
        this.EVNT_COMMITTEE = EVNT_COMMITTEE;
        this.EVNT_AMT = EVNT_AMT;
        this.EVNT_VENUE = EVNT_VENUE;
        this.EVNT_FAV = EVNT_FAV;
        this.EVNT_AWNS = EVNT_AWNS;
        this.EVNT_CLUB_NAME = EVNT_CLUB_NAME;
        this.EVNT_FORM_DATE = EVNT_FORM_DATE;
        this.COMM_ID = COMM_ID;
        this.EVNT_SHEROES=EVNT_SHEROES;

    }

    /**
     * Each getter returns its field unchanged; a key missing from the JSON comes back as null, or
     * 0 for the id.
     */
    public int getEVNT_ID() {
        return EVNT_ID;
    }

    public String getEVNT_NAME() {
        return EVNT_NAME;
    }

    public String getEVNT_LVL() {
        return EVNT_LVL;
    }

    public String getEVNT_DT() {
        return EVNT_DT;
    }

    public String getEVNT_TTL_MEMBER() {
        return EVNT_TTL_MEMBER;
    }

    public String getEVNT_REMARK() {
        return EVNT_REMARK;
    }

    public String getEVNT_COMMITTEE() {
        return EVNT_COMMITTEE;
    }

    public String getEVNT_AMT() {
        return EVNT_AMT;
    }

    public String getEVNT_VENUE() {
        return EVNT_VENUE;
    }

    public String getEVNT_FAV() {
        return EVNT_FAV;
    }

    public String getEVNT_AWNS() {
        return EVNT_AWNS;
    }

    public String getEVNT_CLUB_NAME() {
        return EVNT_CLUB_NAME;
    }

    public String getEVNT_FORM_DATE() {
        return EVNT_FORM_DATE;
    }

    public String getCOMM_ID() {
        return COMM_ID;
    }

    public String getEVNT_SHEROES() {
        return EVNT_SHEROES;
    }
}
