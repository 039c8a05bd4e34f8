package com.iw301.www;

/**
 * A level of committee_level_list, cached for the reports through SharedPrefManager.
 */
public class ExportNewListLevel extends CommitteList {
    ExportNewListLevel(String id, String name) {
        super(id, name);
    }
}
