/*
 * Builds CameraActivity with only create and start, clicks its settings control, and runs the main
 * looper. The latest dialog must be showing and must contain the mixSound view. The Crashlytics
 * shadow is installed for this class.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import shadows.ShadowFirebaseCrashlytics;

/** The camera screen's settings control opens the shutter-sound and level dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class CameraActivityTest {

    @Test
    public void settingsControlShowsTheSoundAndLevelDialog() {
        // An explicit intent naming the activity, with no extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class);
        // Not resumed: onResume asks for the permission whose name is a hidden string (CameraActivity.java:344, 921).
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).create().start().get();
        camera.findViewById(R.id.settingsTV).performClick();
        // Runs the work the click queued, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finding mixSound tells this dialog apart from any other dialog the screen may show.
        assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.mixSound) != null);
    }
}
