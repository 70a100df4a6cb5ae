/*
 * Robolectric tests drive the page editor. A helper fills the shared image cache with two small
 * green JPEGs written to the app's files directory, starts the editor with the extras the import
 * screen passes, and idles the main looper. A second helper clicks the rename tool and checks the
 * prefilled name. The tests use it to check the renamed title, the cancel path and the saved flag,
 * and that the right-hand button starts the rotate screen for request code 101.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import app.image.io.StringDecoder;
import app.imagecache.ImageCache;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import shadows.ShadowFirebaseCrashlytics;

/** Edit image: the page editor opened from the import screen renames a page and sends it to the rotate screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class EditImageActivityTest {

    /** Opens the editor on two pictures the way the import screen does. */
    private static EditImageActivity openFromImport() throws Exception {
        // The cache is static and shared between tests, so it is cleared first; otherwise pages
        // from an earlier test would come before these two and index 0 would not be page1.
        ImageCache.images.clear();
        for (int i = 1; i <= 2; i++) {
            // Each page is a 60x80 bitmap compressed to JPEG at quality 90, so the editor has a
            // readable file on disk; its id is the loop counter, 1 or 2.
            Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            File jpg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The file's lastModified time is passed for both time arguments.
            ImageCache.images.add(new Image(i, jpg.getName(), jpg.getPath(), jpg.lastModified(), jpg.lastModified()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 0);
        intent.putExtra(StringDecoder.decode("", ""), 5L);
        intent.putExtra(StringDecoder.decode("", ""), "import");
        intent.putExtra(StringDecoder.decode("", ""), 1);
        intent.putExtra(StringDecoder.decode("", ""), "scans");
        // setup() runs create, start and resume; idling afterwards lets work posted to the main
        // thread during startup run before the test reads any views.
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the rename dialog with the page's name less its extension. */
    private static RenameDialog3 openRename(EditImageActivity activity) {
        activity.findViewById(R.id.tool1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RenameDialog3);
        // The text field shows "page1" with no ".jpg", while the title shows the full name, so the
        // dialog edits the name without its extension.
        assertEquals("page1", ((EditText) dialog.findViewById(R.id.bt2q)).getText().toString());
        return (RenameDialog3) dialog;
    }

    @Test
    public void renamedPageShowsItsNewName() throws Exception {
        EditImageActivity activity = openFromImport();
        assertEquals("page1.jpg", activity.titleText.getText().toString());
        // Calls the dialog's callback directly, with a full name that includes the extension,
        // instead of going through a confirm button.
        openRename(activity).callback.onRename("receipt.jpg");
        assertEquals("receipt.jpg", activity.images.get(0).getName());
        assertEquals("receipt.jpg", activity.titleText.getText().toString());
        // A rename clears isSaved, while the cancel test below expects it to stay true.
        assertFalse(activity.isSaved);
    }

    @Test
    public void cancelledRenameLeavesThePageAsItWas() throws Exception {
        EditImageActivity activity = openFromImport();
        RenameDialog3 dialog = openRename(activity);
        // Idling after the close click lets any dismissal posted to the main thread run before
        // isShowing is checked.
        dialog.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("page1.jpg", activity.images.get(0).getName());
        assertTrue(activity.isSaved);
    }

    @Test
    public void rotateButtonOpensTheRotateScreenForAResult() throws Exception {
        EditImageActivity activity = openFromImport();
        activity.findViewById(R.id.bt_right).performClick();
        // Returns the intent the editor started for a result, together with its request code.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RotateImageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(101, next.requestCode);
    }
}
