/*
 * Replaces AppUpdateManagerFactory with a shadow whose managers are FakeAppUpdateManager instances
 * offering version 9999 and counting getAppUpdateInfo calls. It writes update notes for that
 * version into the app's files dir and opens SettingActivity. The main looper is then polled until
 * an UpgradeDialog appears. The test checks that Play was asked once and that the title is "V."
 * followed by the notes' name. It also checks that the dialog has a non-empty message and that
 * install and later lie wholly within a 411 by 891 dp xxhdpi screen. Clicking later must close the
 * dialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import app.sheet.UpgradeDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.tasks.Task;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** In-app update: opening the settings screen asks Play for an update and shows the update dialog for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SettingUpgradeTest.ShadowPlay.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingUpgradeTest {

  /** Play's update service as the app reaches it through AppUpdateManagerFactory: a FakeAppUpdateManager that offers version 9999 and counts the asks. */
  @Implements(AppUpdateManagerFactory.class)
  public static class ShadowPlay {
    /**
     * The count is static and shared by every manager the shadow makes. The test sets it to 0
     * before opening the screen, so only the asks from that opening are counted.
     */
    static int asked;

    /**
     * While this shadow is configured, Robolectric runs this in place of the real factory, so
     * every create call returns a new counting fake.
     */
    @Implementation
    protected static AppUpdateManager create(Context context) {
      FakeAppUpdateManager play = new FakeAppUpdateManager(context) {
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
          // The ask is counted before delegating, so the fake's own answer is returned unchanged.
          asked++;
          return super.getAppUpdateInfo();
        }
      };
      // The fake then reports an available update with version code 9999, matching the 9999.dat
      // name written below.
      play.setUpdateAvailable(9999);
      return play;
    }
  }

  @Test
  public void openingSettingsShowsTheUpdateOfferedByPlay() throws Exception {
    ShadowPlay.asked = 0;
    // the update notes of version 9999, kept where the app keeps them once fetched
    Context app = RuntimeEnvironment.getApplication();
    // The JSON's name 2.4.0 is what the title must show as V.2.4.0. planA's list holds the one
    // note the message must display.
    Files.write(new File(app.getFilesDir(), "9999.dat").toPath(),
        "{\"name\":\"2.4.0\",\"plan\":\"A\",\"planA\":{\"title\":\"New\",\"list\":[{\"id\":1,\"content\":\"Faster scans\"}]}}"
            .getBytes(StandardCharsets.UTF_8));

    // No reference to the activity is kept, because the dialog is found through ShadowDialog.
    Robolectric.buildActivity(SettingActivity.class).setup();
    Dialog dialog = null;
    // Up to 100 rounds: each sleeps 20 ms, runs queued main-looper work and rereads the latest
    // dialog, so the wait is about 2 seconds at most. If no UpgradeDialog appears, the asserts
    // below fail instead of hanging.
    for (int i = 0; i < 100 && !(dialog instanceof UpgradeDialog); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
      dialog = ShadowDialog.getLatestDialog();
    }

    // Exactly 1, so opening settings must query Play once and not again during the wait.
    assertEquals(1, ShadowPlay.asked);
    assertTrue(dialog instanceof UpgradeDialog);
    assertTrue(dialog.isShowing());
    assertEquals("V.2.4.0", ((TextView) dialog.findViewById(R.id.titleTextView)).getText().toString());
    TextView message = dialog.findViewById(R.id.messageTextView);
    assertTrue(message.isShown() && message.getText().length() > 0);
    TextView install = dialog.findViewById(R.id.actionBtn);
    TextView later = dialog.findViewById(R.id.btnLater);
    assertEquals(app.getString(R.string.p12_install), install.getText().toString());
    assertEquals(app.getString(R.string.p12_later), later.getText().toString());
    assertOnScreen(install);
    assertOnScreen(later);

    // Idling after the click runs any work the click queued before the dialog's state is checked.
    later.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  /** The view is shown whole within the screen (the dialog's window is laid out from the screen's top left). */
  private static void assertOnScreen(View view) {
    int[] at = new int[2];
    // at receives the view's x and y in screen pixels.
    view.getLocationOnScreen(at);
    DisplayMetrics screen = view.getResources().getDisplayMetrics();
    assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    // Each edge must stay inside widthPixels by heightPixels. For the configured 411 by 891 dp at
    // xxhdpi, that is about 1233 by 2673 pixels.
    assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= screen.widthPixels
        && at[1] + view.getHeight() <= screen.heightPixels);
  }
}
