package com.iw301.www;

/**
 * A club of club_list.php, cached for the reports through SharedPrefManager.
 */
public class ExportNewListClub extends ClubList {
    ExportNewListClub(String id, String name) {
        super(id, name);
    }
}
