/*
 * Robolectric tests of ActivityHelper's interstitial gate. The state involved is static or a
 * singleton: lastShownTime, the debug ad interval in DebugSettings, and the debug flag of
 * AppSettings2. The @After hook resets all three, so one test's ad time or interval never reaches
 * another. Cooldown answers come from isWithinCooldown called directly with chosen lastShownTime
 * values.
 */
package app.ads7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdManager;
import app.prefs2.AppSettings2;
import debug.DebugSettings;
import dialog.DialogListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitials: an action that waits for an ad goes on at once when none is loaded; ads keep their interval. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {

    @After
    public void forget() {
        // 0 stands for no ad shown yet; the interval goes back to 0 and the settings singleton is
        // dropped.
        ActivityHelper.lastShownTime = 0;
        DebugSettings.getInstance(null).setAdInterval(0);
        AppSettings2.instance = null;
    }

    @Test
    public void actionGoesOnAtOnceWhenNoAdIsLoaded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        ActivityHelper.showAdThen(activity, new DialogListener() {
            @Override
            public void onResult(boolean shown) {
                results.add(shown);
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void close() {
            }
        });
        // The list is read straight after showAdThen, with no looper idling. So with no ad loaded,
        // the listener must be called before the call returns, exactly once, with false.
        assertEquals(List.of(false), results);

        InterstitialAdManager.getInstance().showAd(activity);
        // Asking to show an ad when none is loaded must leave adLoader null.
        assertNull(InterstitialAdManager.getInstance().adLoader);
    }

    @Test
    public void noSecondAdWithinTheIntervalSinceTheLastOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With debug off, an ad shown 10 seconds ago does not block another one.
        ActivityHelper.lastShownTime = System.currentTimeMillis() - 10_000;
        assertFalse(ActivityHelper.isWithinCooldown(activity));

        AppSettings2.getInstance(activity).debug = true;
        // Debug on with an interval of 60 (seconds, judging by the 61_000 ms case) makes 10
        // seconds ago fall inside the cooldown. 61 seconds ago is past it, and a time of 0 is
        // treated as never shown.
        DebugSettings.getInstance(activity).setAdInterval(60);
        assertTrue(ActivityHelper.isWithinCooldown(activity));
        ActivityHelper.lastShownTime = System.currentTimeMillis() - 61_000;
        assertFalse(ActivityHelper.isWithinCooldown(activity));
        ActivityHelper.lastShownTime = 0;
        assertFalse(ActivityHelper.isWithinCooldown(activity));
    }
}
