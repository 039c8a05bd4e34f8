package com.iw301.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the tests: sign-in state, starting screens as the app starts them, waiting for
 * the backend replacement's replies on the main looper, and reading PDFs back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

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
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that from started last, which must be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen that from opened, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** The text of every page of a PDF, as OpenPDF extracts it. */
    static String pdfText(File pdf) {
        try {
            PdfReader reader = new PdfReader(pdf.getPath());
            PdfTextExtractor extractor = new PdfTextExtractor(reader);
            StringBuilder text = new StringBuilder();
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                text.append(extractor.getTextFromPage(page)).append('\n');
            }
            reader.close();
            return text.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
