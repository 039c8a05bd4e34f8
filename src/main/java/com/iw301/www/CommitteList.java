/*
 * Holds a committee's id and name, both fixed by the package-private constructor and exposed only
 * through getters.
 */
package com.iw301.www;

public class CommitteList {
    private String id;
    private String name;
    CommitteList(String id, String name) {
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
