package com.iw301.www;

/**
 * A committee of committee_level_list, cached for the reports through SharedPrefManager.
 */
public class ExportNewListCommittee extends CommitteList {
    ExportNewListCommittee(String id, String name) {
        super(id, name);
    }
}
