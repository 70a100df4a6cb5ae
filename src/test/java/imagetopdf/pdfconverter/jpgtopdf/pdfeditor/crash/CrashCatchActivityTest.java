/*
 * Opens CrashCatchActivity, whose dialog is already showing after setup, and acts on it through
 * the shadow of the latest AlertDialog. Each test clicks the positive or negative button or sends
 * keys. It then checks which activity was started next and whether the crash screen is finishing.
 * Clicks are followed by idling the main looper so the work they post runs before the checks.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The crash screen asks to rate the app or to send feedback; either choice, or Back, closes it. */
@RunWith(RobolectricTestRunner.class)
public class CrashCatchActivityTest {

    private CrashCatchActivity open() {
        return Robolectric.buildActivity(CrashCatchActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        CrashCatchActivity activity = open();
        // The dialog is shown during setup, so right after open() it is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.crashcatchactivity_info_message),
                shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, such as dismiss handling and starting
        // the next activity, before the assertions read its results.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        // Only the end of the store link is checked: it must name this app's package.
        assertTrue(store.getDataString().endsWith(activity.getPackageName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackOpensTheFeedbackScreen() {
        CrashCatchActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // next is not null-checked; if no activity was started, this line throws and fails the
        // test.
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreenAndOtherKeysDoNot() {
        CrashCatchActivity activity = open();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();

        // A key that is not Back must leave the screen open; only the Back key below closes it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
