/*
 * Holds a club's id and display name, both fixed by the package-private constructor and exposed
 * only through getters.
 */
package com.iw301.www;

public class ClubList {
    private String id;
    private String name;
    ClubList(String id, String name) {
        this.id = id;
        this.name = name;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
}
