package com.iw301.www;

public class CommitteList {
    private static String id;
    private static String name;
    /**
     * Package-private: only classes in com.iw301.www create instances.
     */
    CommitteList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static String getId() {
        return id;
    }

    public static String getName() {
        return name;
    }

}
