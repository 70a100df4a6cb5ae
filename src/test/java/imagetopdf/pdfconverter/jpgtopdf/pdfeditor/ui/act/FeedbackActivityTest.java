/*
 * Exercises FeedbackActivity opened the way SettingActivity starts it. It checks the mail intent
 * the screen sends, the hint shown when no reason is ticked, camera thumbnails, and the thank-you
 * and pending-ask dialogs shown on the settings screen. open builds a SettingActivity, asks
 * FeedbackActivity.launcher to start feedback, and builds the feedback screen from the intent
 * Robolectric captured. sDebugMode and the AppSettings feedbackPending flag outlive a single test,
 * so clearFlags resets both after each one.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs2.AppSettings;
import app.task.FeedbackOption;
import app.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;

/** J23: the feedback screen sends the text and the ticked reasons by mail; the thank-you and the ask-once rules. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @After
    public void clearFlags() {
        FeedbackActivity.sDebugMode = false;
        AppSettings.getInstance().feedbackPending = false;
    }

    private static FeedbackActivity open() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Under Robolectric, starting an activity only records its intent; the feedback screen is
        // built from that intent on the next lines.
        FeedbackActivity.launcher.startFeedback(host, "home");
        Intent open = shadowOf(host).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        // Runs work posted during setup, so the lists are bound before tests look up their view
        // holders.
        ShadowLooper.idleMainLooper();
        return feedback;
    }

    @Test
    public void textAndTickedReasonGoIntoTheMailAndTheScreenClosesAfterIt() {
        FeedbackActivity feedback = open();
        RecyclerView reasons = feedback.findViewById(R.id.input_reasons);
        // Ticks only the reason at position 1, so its text must appear in the mail and the text at
        // position 0 must not.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((EditText) feedback.findViewById(R.id.input_edit)).setText("The second page came out rotated");
        feedback.findViewById(R.id.input_submit).performClick();

        ShadowActivity.IntentForResult sent = shadowOf(feedback).getNextStartedActivityForResult();
        // The mail is started for a result with request code 651, and the result delivered for it
        // below is what closes the screen.
        assertEquals(651, sent.requestCode);
        // The started intent wraps the mail intent in EXTRA_INTENT, the way a chooser does.
        Intent mail = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String body = mail.getStringExtra("");
        FeedbackOption ticked = feedback.options.get(1);
        // The body is the typed text, then three newlines, then the ticked reason's content.
        assertTrue(body, body.startsWith("The second page came out rotated\n\n\n" + ticked.getContent()));
        assertFalse(body, body.contains(feedback.options.get(0).getContent()));

        shadowOf(feedback).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void withNoReasonTickedTheHintShowsAndNothingIsSent() {
        FeedbackActivity feedback = open();
        ((EditText) feedback.findViewById(R.id.input_edit)).setText("The second page came out rotated");
        feedback.findViewById(R.id.input_submit).performClick();

        // With text typed but no reason ticked, submit shows the hint and starts nothing.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.input_empty_hint).getVisibility());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }

    @Test
    public void aPictureTakenForTheFeedbackShowsItsThumbnail() throws Exception {
        FeedbackActivity feedback = open();
        // the camera writes the picture to cameraUri and answers request 1001 (its intent action is a hidden string)
        File picture = new File(feedback.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // cameraUri is set directly to the written picture, so onActivityResult for request 1001
        // reads the picture from there.
        feedback.cameraUri = Uri.fromFile(picture);
        feedback.onActivityResult(1001, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // a fresh tile's loader reads the thumbnail's width before the tile is laid out (0, so it fails);
        // the second picture binds the first tile again, now laid out
        feedback.onActivityResult(1001, Activity.RESULT_OK, null);

        RecyclerView images = feedback.findViewById(R.id.input_images);
        ImageView thumbnail = null;
        // Polls up to 50 rounds, idling the main looper and sleeping 20 ms, until the first tile
        // has a drawable.
        for (int i = 0; i < 50 && (thumbnail == null || thumbnail.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            thumbnail = images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_input_iv);
            Thread.sleep(20);
        }
        // The width of 40 matches the 40 by 30 picture written above.
        assertEquals(40, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aPictureAnsweredAfterTheScreenWasRebuiltAddsNothing() {
        SettingActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedbackActivity.launcher.startFeedback(host, "home");
        Intent open = shadowOf(host).getNextStartedActivity();
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class, open).setup();
        // the screen is rebuilt while the camera is open, so it no longer knows cameraUri
        controller.recreate();
        FeedbackActivity feedback = controller.get();
        feedback.onActivityResult(1001, Activity.RESULT_OK, null);

        // Once rebuilt, the screen has no cameraUri, so the result adds no image.
        assertTrue(feedback.images.isEmpty());
    }

    @Test
    public void aSentMailIsThankedOnceOnTheNextSettingsScreen() {
        // onResult(false) leaves the next settings screen without a dialog, while onResult(true)
        // below makes it show a MessageDialog.
        new FeedbackFlagListener().onResult(false);
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        new FeedbackFlagListener().onResult(true);
        Robolectric.buildActivity(SettingActivity.class).setup();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks instanceof MessageDialog && thanks.isShowing());
        thanks.findViewById(2131363632).performClick();
        ShadowLooper.idleMainLooper();
        // After the dialog's button is tapped and the looper idles, sDebugMode is false, so a
        // later settings screen has nothing to thank for.
        assertFalse(FeedbackActivity.sDebugMode);
    }

    @Test
    public void thePendingFeedbackAskShowsOnlyOnceAndClosingItCountsAsCancel() {
        Activity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        boolean[] cancelled = {false};
        FeedbackDialog.ResultCallback callback = new FeedbackDialog.ResultCallback() {
            @Override public void onConfirm() { }
            @Override public void onCancel() { cancelled[0] = true; }
        };
        // With feedbackPending false, showOnce shows nothing and returns false.
        assertFalse(FeedbackDialog.showOnce(host, "settings", callback));

        AppSettings.getInstance().feedbackPending = true;
        // showOnce clears feedbackPending as it shows the ask, which is why the last call returns
        // false.
        assertTrue(FeedbackDialog.showOnce(host, "settings", callback));
        assertFalse(AppSettings.getInstance().feedbackPending);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(2131363574).performClick();
        // This button dismisses the ask and reports onCancel.
        assertFalse(ask.isShowing());
        assertTrue(cancelled[0]);
        assertFalse(FeedbackDialog.showOnce(host, "settings", callback));
    }
}
