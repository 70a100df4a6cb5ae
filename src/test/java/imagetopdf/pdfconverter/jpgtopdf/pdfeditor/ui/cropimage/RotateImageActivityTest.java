package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shadows.ShadowFirebaseCrashlytics;

/**
 * The page's rotate screen: a quarter turn is saved as a turned picture. The editor's intent carries the page, its position and the mode under one hidden key, so the
 * mode overwrites the page there; these tests hand the page over as the intent's only extra.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class RotateImageActivityTest {

    /** A 200x100 page: red left half, blue right half. */
    private static RotateImageActivity open() throws Exception {
        File jpg = EdgeImageActivityTest.halvesJpg(new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.jpg"), 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RotateImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), new Image(1, jpg.getName(), jpg.getPath(), 0L, 0L));
        RotateImageActivity activity = Robolectric.buildActivity(RotateImageActivity.class, intent).setup().get();
        // Lets the screen's posted start-up work run before the test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Confirms and waits for the saved picture the screen hands back with result 102. */
    private static Bitmap confirmAndReadSaved(RotateImageActivity activity) throws Exception {
        activity.findViewById(R.id.rotate_confirm).performClick();
        // Result 102 arrives after the click returns, so this waits up to 200 rounds of looper
        // idle and a 20 ms sleep. The assertion below turns a timeout into a clear failure.
        for (int i = 0; i < 200 && shadowOf(activity).getResultCode() != 102; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(102, shadowOf(activity).getResultCode());
        File saved = null;
        // Takes the last cache file ending in "_page.jpg". listFiles gives no order, so the cache
        // should hold just one such file.
        for (File f : activity.getCacheDir().listFiles()) {
            if (f.getName().endsWith("_page.jpg")) saved = f;
        }
        assertNotNull(saved);
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void quarterTurnIsSavedAsATurnedPicture() throws Exception {
        RotateImageActivity activity = open();
        activity.findViewById(R.id.rotate_icon_rotate).performClick();
        Bitmap saved = confirmAndReadSaved(activity);
        // A quarter turn swaps the sides, so the 200x100 page comes back taller than wide.
        assertTrue(saved.getHeight() > saved.getWidth());
        // Samples the middle column at a quarter and at three quarters of the height. Red on top
        // and blue below fits a clockwise turn of the red-left page. The 200 and 60 bounds leave
        // room for JPEG error.
        int top = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 4);
        int bottom = saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 4);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);
    }

    /**
     * Text: the dialog's text becomes a sticker on the page (its drawing stops at a hidden string,
     * TextStickerView.drawContent, so it is not saved here); draw: a stroke across the top is in the saved picture.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void textAddsAStickerAndAStrokeIsSavedOnThePicture() throws Exception {
        RotateImageActivity activity = open();
        activity.findViewById(R.id.rotate_icon_text).performClick();
        TextInputDialog dialog = (TextInputDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("Hello");
        dialog.findViewById(R.id.btn_text_confirm).performClick();
        assertEquals("Hello", activity.textStickerViews.values().iterator().next().getOriginalText());
        assertEquals(1, activity.stickerContainer.getChildCount());

        // The stroke is checked on a second screen that starts from the plain page.
        activity = open();
        activity.findViewById(R.id.rotate_icon_draw).performClick();
        // Lets the draw pad be laid out, so the width and height used below are not zero.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.graffityView;
        // The stroke runs along one eighth of the pad's height, in 20 px steps up to its right
        // edge. All events share time t.
        float y = pad.getHeight() / 8f;
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 20; x <= pad.getWidth(); x += 20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, pad.getWidth(), y, 0));
        Bitmap saved = confirmAndReadSaved(activity);
        // More than three quarters of the row at one eighth of the saved height must be dark, and
        // none of the middle row. So the stroke has to land at the same relative height in the
        // picture.
        assertTrue(dark(saved, saved.getHeight() / 8) > saved.getWidth() * 3 / 4);
        assertEquals(0, dark(saved, saved.getHeight() / 2));
    }

    /** Dark pixels of the row at y (the page itself is red and blue). */
    private static int dark(Bitmap b, int y) {
        // A pixel is dark when red and blue are both under 90. The red and blue halves each have
        // one of them high, so the plain page never counts.
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            int c = b.getPixel(x, y);
            if (Color.red(c) < 90 && Color.blue(c) < 90) n++;
        }
        return n;
    }
}
