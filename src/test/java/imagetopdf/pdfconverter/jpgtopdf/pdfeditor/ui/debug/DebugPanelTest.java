/*
 * Robolectric tests that build the debug screens, type into their fields and click their buttons.
 * Each test then reads the saved values back through the settings singletons, the ad timing helper
 * or a freshly built page. Both settings objects are cached in static instance fields, so
 * forgetSettings clears them after every test; without that, a value saved by one test would be
 * seen by the next. The menu page is hosted in a plain FragmentActivity, because DebugActivity
 * throws during setup here.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.adconfig.AdConfigHelper;
import app.prefs2.AppSettings;
import app.prefs2.AppSettings2;
import app.settings.MenuFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The hidden debug panel: its main screen refuses to open in an app without the expected signature; its value page
 * writes the ad timing values that the ad rules read while the panel's debug switch is on; its menu page's progress
 * demos stop when the page is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    /**
     * Runs after each test, so the next getInstance call builds its settings anew instead of
     * reusing an earlier test's cached object.
     */
    @After
    public void forgetSettings() {
        AppSettings.instance = null;
        AppSettings2.instance = null;
    }

    @Test
    public void debugScreenRefusesWithoutTheAppSignature() {
        // setup drives onCreate, and the refusal reaches the test wrapped in a RuntimeException,
        // so the check below only needs a SecurityException somewhere in the cause chain.
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(DebugActivity.class).setup());
        Throwable cause = refused;
        // Walks the cause chain until a SecurityException turns up or the chain ends at null; the
        // outer exception is the assertion message, so a failure shows what was actually thrown.
        while (cause != null && !(cause instanceof SecurityException)) {
            cause = cause.getCause();
        }
        assertTrue(String.valueOf(refused), cause instanceof SecurityException);
    }

    @Test
    public void typedExpiryIsSavedShownAgainAndUsedByTheAdRules() {
        DebugPageActivity page = Robolectric.buildActivity(DebugPageActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et1)).setText("5");
        // bt1 saves et1 and bt2 saves et2, both as minutes.
        page.findViewById(R.id.bt1).performClick();
        ((EditText) page.findViewById(R.id.et2)).setText("2");
        page.findViewById(R.id.bt2).performClick();

        // The ad rules use the typed values only while the debug switch is on: 5 minutes gives 5 *
        // 60 * 1000 = 300000 ms, and 2 minutes gives 120000 ms.
        AppSettings2.getInstance(page).debug = true;
        assertEquals(5 * 60 * 1000, AdConfigHelper.getAdLoadExpiredMillis(page));
        assertEquals(2 * 60 * 1000L, AdConfigHelper.getAdRequestExpiredMillis(page));

        // A second page reads the stored values back as floats, so the typed 5 is shown as "5.0".
        DebugPageActivity again = Robolectric.buildActivity(DebugPageActivity.class).setup().get();
        assertEquals("5.0", ((EditText) again.findViewById(R.id.et1)).getText().toString());
        assertEquals("2.0", ((EditText) again.findViewById(R.id.et2)).getText().toString());
    }

    @Test
    public void debugSwitchOffKeepsTheRemoteDefaultAndBadInputFallsBackToThirtyMinutes() {
        DebugPageActivity page = Robolectric.buildActivity(DebugPageActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et1)).setText("");
        // An empty field stores the fallback of 30 minutes in adLoadExpiredTime.
        page.findViewById(R.id.bt1).performClick();
        assertEquals(30.0, AppSettings.getInstance(page).adLoadExpiredTime, 0.0);

        ((EditText) page.findViewById(R.id.et1)).setText("1");
        // With the debug switch left off, the helper ignores the saved 1 minute and returns 30 *
        // 60 * 1000 = 1800000 ms.
        page.findViewById(R.id.bt1).performClick();
        assertEquals(30 * 60 * 1000, AdConfigHelper.getAdLoadExpiredMillis(page));
    }

    @Test
    public void importCountIsKeptOnlyWhenPositive() {
        DebugPageActivity page = Robolectric.buildActivity(DebugPageActivity.class).setup().get();
        EditText count = page.findViewById(R.id.et_import_dir);
        count.setText("7");
        // 7 is stored; the following 0 is not positive, so xDisplay stays 7.
        page.findViewById(R.id.bt3).performClick();
        count.setText("0");
        page.findViewById(R.id.bt3).performClick();
        assertEquals(7, AppSettings.getInstance(page).xDisplay);
        // text that is no number keeps the saved count too
        count.setText("seven");
        page.findViewById(R.id.bt3).performClick();
        assertEquals(7, AppSettings.getInstance(page).xDisplay);
    }

    @Test
    public void progressDemosStopWhenTheMenuPageIsDestroyed() {
        // DebugActivity refuses to open here (see above), so the menu page sits in a plain screen
        for (int button : new int[]{R.id.debug_progress_center, R.id.debug_progress_format,
                R.id.debug_progress_bottom, R.id.debug_item_637}) {
            // Each button gets a fresh screen and MenuFragment, so one demo's leftovers cannot
            // reach the next.
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            MenuFragment menu = new MenuFragment();
            // commitNow attaches the fragment synchronously, so requireView works on the next
            // line.
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
            menu.requireView().findViewById(button).performClick();
            // The screen is destroyed right after the click, then 20 seconds of main-looper time
            // run every delayed demo step; the test passes only if none of them throws once the
            // page is gone.
            screen.destroy();
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        }
    }
}
