package com.dallafen.highlevel;

import android.graphics.Bitmap;
import android.view.View;

import com.dallafen.highlevel.server.BackendServer;
import com.dallafen.highlevel.ui.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the backend stand-in on -Dserver.port (or a free port), then the app as
 * Android starts it (MyApp, then the launcher MainActivity); prints the texts on the screen and
 * saves target/start.png. Not part of the test run: `mvn -q test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /** The one backend, on -Dserver.port when given; AppTest stops it. */
    @Override
    public void startServer() throws Exception {
        // Integer.getInteger gives 0 when the property is absent or not a number, so a free port
        // is used.
        server = new BackendServer().start(Integer.getInteger("server.port", 0));
        System.setProperty("highlevel.baseUrl", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // More than eight texts is taken as the sign that the launcher screen has loaded.
        waitFor(() -> texts(activity).size() > 8);
        // waitFor(() -> true) runs the looper once. With 25 rounds and a 40 ms sleep, late answers
        // get about a second more.
        for (int i = 0; i < 25; i++) {
            waitFor(() -> true);
            Thread.sleep(40);
        }
        View screen = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080×1920 to match the bitmap, so the drawing fills it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // Relative to the working directory. FileOutputStream throws when target/ does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen texts:");
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
