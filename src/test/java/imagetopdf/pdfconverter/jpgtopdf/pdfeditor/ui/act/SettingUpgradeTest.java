package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.analytics.CallbackDispatcher;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** In-app update: the settings screen asks Play; an update is offered only when Play has one, a downloaded one is announced. */
@RunWith(RobolectricTestRunner.class)
public class SettingUpgradeTest {

  private final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
  private final SettingActivity.UpgradeHelper upgrade = new SettingActivity.UpgradeHelper(settings);
  private final FakeAppUpdateManager play = new FakeAppUpdateManager(settings);
  private final List<Boolean> answers = new ArrayList<>();

  private void askPlay() {
    upgrade.helper().setAppUpdateManager(play);
    upgrade.helper().checkForUpdate(settings, answers::add);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void noUpdateIsNotOffered() {
    play.setUpdateNotAvailable();
    askPlay();

    assertEquals(List.of(false), answers);
    assertFalse(upgrade.helper().canShow());
    assertFalse(upgrade.hasPendingUpdate());
  }

  @Test
  public void updateOnPlayMayBeOffered() {
    play.setUpdateAvailable(99);
    askPlay();

    assertEquals(List.of(true), answers);
    assertTrue(upgrade.helper().canShow());
    assertFalse(upgrade.helper().isAvailable());
  }

  @Test
  public void downloadedUpdateIsAnnouncedInsteadOfOfferedAgain() {
    play.setUpdateAvailable(99);
    AppUpdateInfo info = play.getAppUpdateInfo().getResult();
    play.startUpdateFlowForResult(info, 0, settings, 1);
    play.userAcceptsUpdate();
    play.downloadStarts();
    play.downloadCompletes();
    askPlay();

    assertTrue(upgrade.hasPendingUpdate());
    assertFalse(upgrade.helper().canShow());
    new CallbackDispatcher(1, upgrade, settings, settings).onResult(true);
    shadowOf(Looper.getMainLooper()).idle();

    Toast toast = ShadowToast.getLatestToast();
    assertTrue(texts(toast.getView()).contains(settings.getString(R.string.update_downloaded)));
  }

  private static String texts(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    StringBuilder sb = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        sb.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
      }
    }
    return sb.toString();
  }
}
