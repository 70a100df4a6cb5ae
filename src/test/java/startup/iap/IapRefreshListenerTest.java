package startup.iap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import app.prefs2.AppSettings;
import com.solrelix.iaplib.IapRepo;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permission.PermissionChecker;

/** Remove ads: the billing start of the app leaves it unpaid, so ads stay; only a saved purchase removes them. */
@RunWith(RobolectricTestRunner.class)
public class IapRefreshListenerTest {

  @Test
  public void billingStartLeavesAdsOnUntilAPurchaseIsSaved() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    new StartupTask(0).run();
    // Ten rounds of a 20 ms sleep and a main-looper idle give work posted back from the billing
    // start up to about 200 ms to run before the checks.
    for (int i = 0; i < 10; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(AppSettings.get(context).adRemoved);
    assertTrue(PermissionChecker.isAdAllowed(screen));

    // The purchase is saved through one repo and read by the listener through another, so it has
    // to persist beyond a single IapRepo instance.
    new IapRepo(context).savePurchaseType(1);
    new IapRefreshListener(new IapRepo(context)).onPurchaseTypeUpdate();

    // Both the setting and the ad check must change; asserting only one would miss a listener that
    // updates the other alone.
    assertTrue(AppSettings.get(context).adRemoved);
    assertFalse(PermissionChecker.isAdAllowed(screen));
  }

  /** The settings object outlives the test in this process: the paid state set here must not reach other tests. */
  @After
  public void unpaidAgain() {
    AppSettings.get(RuntimeEnvironment.getApplication()).adRemoved = false;
  }
}
