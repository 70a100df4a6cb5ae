package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.tasks.Task;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** In-app update: opening the settings screen asks Play for an update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingUpgradeTest.ShadowPlay.class)
public class SettingUpgradeTest {

  /** Play's update service as the app reaches it through AppUpdateManagerFactory: a FakeAppUpdateManager that counts the asks. */
  @Implements(AppUpdateManagerFactory.class)
  public static class ShadowPlay {
    static int asked;

    @Implementation
    protected static AppUpdateManager create(Context context) {
      return new FakeAppUpdateManager(context) {
        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
          asked++;
          return super.getAppUpdateInfo();
        }
      };
    }
  }

  @Test
  public void openingSettingsAsksPlayForAnUpdate() {
    ShadowPlay.asked = 0;
    Robolectric.buildActivity(SettingActivity.class).setup();
    assertEquals(1, ShadowPlay.asked);
  }
}
