/*
 * Drives MainActivity's sign-in form, home entries and log-out under Robolectric. signIn types the
 * mobile number and password and clicks sign in. Tests then check which of the login and home
 * sections is visible, the toast or field errors, and what SharedPrefManager stores. The later
 * tests show that a user stored before start opens MainActivity straight to the home section.
 */
package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, the home entries and log-out. */
public class MainActivityTest extends AppTestBase {

    private static MainActivity signIn(String mobile, String password) {
        MainActivity main = start(MainActivity.class);
        ((EditText) main.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        main.findViewById(R.id.signin).performClick();
        return main;
    }

    @Test
    public void signInKeepsTheUserAndShowsTheHome() {
        // The welcome line joins the user's name, role and club. This member's stored user id and
        // club id are both 1.
        MainActivity main = signIn("9000000001", "member123");
        waitUntil(() -> main.findViewById(R.id.homesection).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.loginsection).getVisibility());
        assertEquals("Welcome Asha Member (MEMBER, Riverside Club)", ((TextView) main.findViewById(R.id.welcome)).getText().toString());
        SharedPrefManager user = new SharedPrefManager(main);
        assertEquals("1", user.getUserId());
        assertEquals("1", user.getClubId());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        // A rejected password shows the server's message as a toast, keeps the login section
        // visible and stores no user.
        MainActivity main = signIn("9000000001", "wrong");
        waitForToast("Invalid mobile number or password");
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginsection).getVisibility());
        assertFalse(new SharedPrefManager(main).isLoggedIn());
    }

    /**
     * Mobile is checked first with the password filled, then the password with the mobile filled.
     * Each empty field gets an error on its EditText, and no toast appears.
     */
    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        MainActivity main = signIn("", "member123");
        assertNotNull(((EditText) main.findViewById(R.id.mobile)).getError());
        ((EditText) main.findViewById(R.id.mobile)).setText("9000000001");
        ((EditText) main.findViewById(R.id.password)).setText("");
        main.findViewById(R.id.signin).performClick();
        assertNotNull(((EditText) main.findViewById(R.id.password)).getError());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(new SharedPrefManager(main).isLoggedIn());
    }

    /**
     * The events and projects entries open the same UniversalConditionActivity as MEMBER and
     * differ only in PAGE.
     */
    @Test
    public void eachHomeEntryOpensItsScreen() {
        signInMember();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.addproject).performClick();
        started(main, AddProject.class);
        main.findViewById(R.id.myevents).performClick();
        Intent events = started(main, UniversalConditionActivity.class);
        assertEquals("MEMBER", events.getStringExtra("CONDITION"));
        assertEquals("EVENT", events.getStringExtra("PAGE"));
        main.findViewById(R.id.myprojects).performClick();
        Intent projects = started(main, UniversalConditionActivity.class);
        assertEquals("MEMBER", projects.getStringExtra("CONDITION"));
        assertEquals("PROJECT", projects.getStringExtra("PAGE"));
        main.findViewById(R.id.reports).performClick();
        started(main, ExportNew.class);
        main.findViewById(R.id.clubs).performClick();
        started(main, SearchClubAdminActivity.class);
        main.findViewById(R.id.favourites).performClick();
        started(main, ClubFavoriteAdmin.class);
    }

    /**
     * Log-out puts the login section back in place of the home section and leaves no stored user.
     */
    @Test
    public void logOutBringsTheSignInBack() {
        signInMember();
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.homesection).getVisibility());
        main.findViewById(R.id.logout).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginsection).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.homesection).getVisibility());
        assertFalse(new SharedPrefManager(main).isLoggedIn());
    }
}
