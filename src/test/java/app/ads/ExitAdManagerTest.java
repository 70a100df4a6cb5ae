/*
 * Robolectric tests that drive the real home screen's back key and check whether it quits or holds
 * the exit dialog. ExitAdManager and AppSettings are singletons, and the purchase type is saved,
 * so their state outlives a test; the @After hook puts them back. Each test builds MainActivity
 * through setup, writes adView and shownTime on the manager directly to fake a loaded ad of a
 * given age, and then presses back. The result is read from isFinishing and from the latest dialog
 * Robolectric saw.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.prefs2.AppSettings;
import com.solrelix.iaplib.IapRepo;
import dialog.ExitDialog;
import events.PurchaseEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import startup.iap.IapRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The exit ad: back on the home screen quits at once unless an exit ad was shown within the ad expiry time
 * (then the exit dialog holds it); a user who paid to remove ads always quits at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAdManagerTest {

    /**
     * Runs after every test so the next one starts clean. Nulling the instances makes the next
     * getInstance build fresh objects. Saving -1 undoes the purchase type 1 that the paid-user
     * test stores. Removing the sticky PurchaseEvent keeps a later subscriber from being handed an
     * old purchase.
     */
    @After
    public void forget() {
        ExitAdManager.instance = null;
        AppSettings.instance = null;
        new IapRepo(RuntimeEnvironment.getApplication()).savePurchaseType(-1);
        EventBus.getDefault().removeStickyEvent(PurchaseEvent.class);
    }

    /**
     * No adView is set here, so there is no ad to hold the exit. The latest dialog may be null,
     * and instanceof is then false.
     */
    @Test
    public void backOnHomeQuitsWhenNoExitAdIsLoaded() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pressBack(home);
        assertTrue(home.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    @Test
    public void freshExitAdShowsTheExitDialogAndAnExpiredOneIsDropped() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitAdManager ads = ExitAdManager.getInstance();
        ads.adView = new View(home);
        ads.shownTime = System.currentTimeMillis() - 29 * 60 * 1000L;
        pressBack(home);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ExitDialog);
        assertTrue(shown.isShowing());
        assertFalse(home.isFinishing());
        // Dismissing the dialog lets the second half of the test start with nothing on screen.
        shown.dismiss();

        ExitAdManager.getInstance().adView = new View(home);
        ExitAdManager.getInstance().shownTime = System.currentTimeMillis() - 31 * 60 * 1000L;
        // With an expired ad, isAdReady must answer false and also drop the manager itself. The
        // next line checks that the static instance is null.
        assertFalse(ExitAdManager.getInstance().isAdReady(home));
        assertNull(ExitAdManager.instance);
    }

    @Test
    public void paidUserQuitsWithoutTheExitAd() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = home.getApplicationContext();
        new IapRepo(context).savePurchaseType(1);
        // Saving type 1 alone is not enough; onPurchaseTypeUpdate is what spreads the new purchase
        // type to the app before back is pressed.
        new IapRefreshListener(new IapRepo(context)).onPurchaseTypeUpdate();
        ExitAdManager.getInstance().adView = new View(home);
        // shownTime set to now is as fresh as an ad can be, so being paid is the only reason left
        // for quitting at once.
        ExitAdManager.getInstance().shownTime = System.currentTimeMillis();

        pressBack(home);
        assertTrue(home.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
    }

    /**
     * Only an ACTION_DOWN event is sent, straight to onKeyDown, so the home screen must act on key
     * down. No key-up event follows.
     */
    private static void pressBack(MainActivity home) {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
