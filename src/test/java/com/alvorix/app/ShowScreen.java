package com.alvorix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvorix.app.Startup.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The program's start (README): the backend stand-in runs on 127.0.0.1, the launcher starts
 * SplashActivity, and every activity the app starts is started in turn, as Android would, until the
 * app waits for the user. Each screen's title and visible texts are printed; where the graphics
 * runtime loads (NATIVE graphics), each screen is also saved as target/screens/N-Name.png.
 */
public class ShowScreen extends BackendTestCase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 1; screen != null; n++) {
            Intent next = settle(screen);
            show(n, screen);
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the app until the screen starts another one, or for a few quiet seconds. */
    private static Intent settle(Activity screen) {
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            waitFor(() -> true);
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) sleep();
        }
        return next;
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("=== " + n + ". " + name + (screen.getTitle() != null ? " (" + screen.getTitle() + ")" : "") + " ===");
        print(screen.getWindow().getDecorView());
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + n + "-" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(saved " + file + ")");
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) System.out.println(view.getClass().getSimpleName() + ": " + text);
            else if (hint != null && hint.length() > 0) System.out.println(view.getClass().getSimpleName() + " [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
