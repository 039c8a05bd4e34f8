package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the tests: sign-in state, starting screens as the app starts them, waiting for
 * the backend replacement's replies on the main looper, and reading PDFs back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /** A 2x2 PNG, as the app uploads pictures: base64. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGM4IScHRAwQCgAfJgQRoo8irwAAAABJRU5ErkJggg==";

    static {
        // Retrofit delivers its callbacks on the main thread only where the VM says it is Android's;
        // Robolectric's JVM does not, so say it while Retrofit picks its platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** A device has a Downloads folder; the PDF exports write into it. */
    @Before
    public void downloadsFolder() {
        android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).mkdirs();
    }

    /** Keeps the seed's MEMBER of Riverside Club as signed in, as MainActivity does after sign-in. */
    static void signInMember() {
        new SharedPrefManager(RuntimeEnvironment.getApplication())
                .userLogin("1", "9000000001", "Asha Member", "MEMBER", "1", "Riverside Club");
    }

    /** Keeps the seed's ADMIN of Hilltop Club as signed in. */
    static void signInAdmin() {
        new SharedPrefManager(RuntimeEnvironment.getApplication())
                .userLogin("2", "9000000002", "Meera Admin", "ADMIN", "2", "Hilltop Club");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        allow(activity);
        return activity;
    }

    /** Taps Allow on the permission prompt that the screen has just opened, as a user does on a device. */
    static void allow(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request == null || screen.checkSelfPermission(request.requestedPermissions[0]) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent prompt = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        shadowOf(screen).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[request.requestedPermissions.length]));
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that from started last, which must be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The camera or gallery request that from made, to answer as that app would. */
    static Intent startedForResult(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Starts the screen that from opened, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** The newest PDF in Downloads whose name starts with prefix, waiting for it. */
    static File download(String prefix) {
        File[] found = new File[1];
        waitUntil(() -> {
            File[] files = android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOWNLOADS).listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(".pdf"));
            if (files == null || files.length == 0) {
                return false;
            }
            found[0] = files[0];
            return true;
        });
        return found[0];
    }

    /** Picks the entry with this text, as a user picks it from the spinner's list. */
    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " is not in the spinner");
    }

    /** Picks a date in the picker that tapping dateView opens (month from 0). */
    static void pick(View dateView, int year, int month, int day) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list the latest dialog shows (the photo chooser). */
    static void clickDialogRow(int position) {
        ListView list = findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The SearchView the screen's search menu puts into the action bar. */
    static SearchView actionBarSearch(Activity screen) {
        waitUntil(() -> findAll(screen.getWindow().getDecorView(), SearchView.class).size() == 2);
        for (SearchView searchView : findAll(screen.getWindow().getDecorView(), SearchView.class)) {
            if (searchView.getId() != R.id.inventorysearch) {
                return searchView;
            }
        }
        throw new AssertionError("no search in the action bar");
    }

    /** Pulls the list down with a finger, as far as the screen goes, and lets the spinner's animation run. */
    static void pullDown(SwipeRefreshLayout swipe) {
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 900; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 900, 0));
        // Robolectric draws no frames: draw them, with the frame time a device sets, so the
        // animation that ends in the refresh call runs.
        View screen = swipe.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        try {
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(screen);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            for (int frame = 0; frame < 40; frame++) {
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                screen.draw(canvas);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T> List<T> findAll(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Posts form fields to an endpoint of the backend replacement, as the app does, and returns the reply. */
    static String post(String endpoint, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL("https://api.example/IWC_PROD/" + endpoint).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Reports a new event of Riverside Club (Club Level, Health) with one picture, returns its id. */
    static String addEvent(String name) {
        post("add_prjt.php", "PRJT_USR_ID", "1", "PRJT_CLB_ID", "1", "PRJT_NAME", name, "PRJT_LEVEL", "101",
                "PRJT_COMMITTEE", "1", "PRJT_VENUE", "Town Hall", "PRJT_AMT_SPEND", "100", "PRJT_DATE", "2022-2-2",
                "PRJT_TTL_ATTENDEE", "5", "PRJT_BENEFICIARIES", "MANY", "PRJT_REMARKS", "test", "PRJT_AWNS", "NO",
                "PRJT_TTL_HOURS", "1", "PRJT_SHEROES", "H - Health", "img1", PNG, "img2", "nulll", "img3", "nulll",
                "img4", "nulll", "img5", "nulll");
        try {
            return new JSONArray(post("search/universal_evnt", "key", name)).getJSONObject(0).get("EVNT_ID").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The text of every page of a PDF, as OpenPDF extracts it, each run of white space made one space. */
    static String pdfText(File pdf) {
        try {
            PdfReader reader = new PdfReader(pdf.getPath());
            PdfTextExtractor extractor = new PdfTextExtractor(reader);
            StringBuilder text = new StringBuilder();
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(extractor.getTextFromPage(page)).append('\n');
            }
            reader.close();
            return text.toString().replaceAll("\\s+", " ");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
