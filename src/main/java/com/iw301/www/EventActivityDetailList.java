package com.iw301.www;

/**
 * One picture of an event or project: its PIC_ID and PIC_LINK.
 */
public class EventActivityDetailList {
    private String id;
    private String pic;

    EventActivityDetailList(String id, String pic) {
        this.id = id;
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
