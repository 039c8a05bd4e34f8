package com.iw301.www;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Not part of the test suite (its name matches no test pattern): the README's start command runs
 * it to open MainActivity under Robolectric and save what it shows as target/MainActivity.png.
 */
public class ShowMainActivity extends AppTestBase {

    @Test
    public void show() throws Exception {
        View screen = start(MainActivity.class).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/MainActivity.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity as shown: " + png);
    }
}
