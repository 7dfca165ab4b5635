/*
 * Launches the app twice in a Robolectric sandbox with native graphics, once fresh and once after
 * the onboarding is skipped, and checks that the first launch opens onboarding and the second
 * opens home. report prints each screen's class name and its visible texts to standard output, and
 * draws the window into a PNG under target/screenshots/. collectTexts walks the view tree to
 * gather those texts.
 */
package com.privitra.moodcheck;

import static org.junit.Assert.assertEquals;
import adserver.AdServerStandIn;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as a device does: mvn test -Dtest=AppLauncher, then look at target/screenshots/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void firstRunShowsOnboardingThenLaterRunShowsHome() throws Exception {
        TestApp.deviceStart();
        // The ad server runs for both launches and is stopped only after the last assertion.
        AdServerStandIn server = TestApp.startAdServer();
        Activity first = TestApp.launch();
        report("first-run", first);
        assertEquals("InfoActivity", first.getClass().getSimpleName());
        // Skipping the onboarding goes on to the mood selection and stamps its time.
        first.findViewById(R.id.tvSkipForSelectMood).performClick();
        assertEquals("SelectMoodActivity", TestApp.next(first).getClass().getSimpleName());

        // The second launch reads the state the first run left behind, so it goes to MainActivity.
        Activity later = TestApp.launch();
        report("later-run", later);
        assertEquals("MainActivity", later.getClass().getSimpleName());
        server.stop();
    }

    static void report(String name, Activity activity) throws Exception {
        System.out.println("SCREEN " + name + ": " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("TEXTS " + texts);
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // mkdirs creates target/screenshots relative to the working directory the test runs in.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("PNG " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Views that are GONE or INVISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and each remaining text is wrapped in brackets and followed by
        // a space.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, in child index order, so texts come out in view-tree order.
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
