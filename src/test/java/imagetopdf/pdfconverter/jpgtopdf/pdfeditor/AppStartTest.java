/*
 * Walks the first-run launch path. WelcomeActivity is built and captured, then the test takes the
 * intent it starts, either at once or after a press on continue. MainLaunchActivity is built from
 * that intent, and the main looper is run forward so the splash can start MainActivity, which is
 * built from the intent it started. shoot draws each activity's decor view into a bitmap, writes
 * it as a PNG named after the class and prints the class name.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The app's start as a person meets it: the launcher screen of a first run (welcome and consent), then the splash
 * screen it hands on to, then the home screen. Each screen reached is saved as target/screens/NAME.png and printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsWelcomeThenSplashThenHome() throws IOException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shoot(welcome);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // The welcome screen may start the splash during setup, or wait for its continue button;
        // the test works with either.
        if (next == null) {
            welcome.continueButton.performClick();
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainLaunchActivity.class.getName(), next.getComponent().getClassName());

        // The splash is built from the exact intent the welcome screen started, so any extras
        // carry over.
        MainLaunchActivity splash = Robolectric.buildActivity(MainLaunchActivity.class, next).setup().get();
        shoot(splash);
        // Runs 10 seconds of simulated time on the main looper so that the splash's delayed posts
        // run and it starts the next screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        shoot(Robolectric.buildActivity(MainActivity.class, home).setup().get());
    }

    private static void shoot(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A decor view that has not been laid out can report 0, and createBitmap rejects a zero
        // width or height, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the directory the tests run in.
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity's class, so each run overwrites that screen's
        // earlier image.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + activity.getClass().getName());
    }
}
