/*
 * Writes a 200 by 200 JPEG with a red left half and a blue right half, registers it as a camera
 * capture in ImageCache, and opens EdgeImageActivity. The first test waits for the screen to
 * settle, drags both left corners to x = 100, and confirms. It then checks that the saved crop
 * points cut the blue half out of the source. The second test checks that EdgeDetector returns
 * defaultCorners for a readable picture, a missing file and a null path, and that release clears
 * its session. await polls the main looper with short sleeps for both.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.a.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.edge.EdgeDetector;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.imagecache.ImageCache;
import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shadows.ShadowFirebaseCrashlytics;

/** Auto-crop: a captured page opens on the crop screen, a person drags its corners, and the page is cut along them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class EdgeImageActivityTest {

    /** A 200x200 picture of the camera dir: red left half, blue right half. */
    private static File capture() throws Exception {
        // The camera folder lives under the app's files dir, and mkdirs does nothing if it already
        // exists.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera");
        dir.mkdirs();
        return halvesJpg(new File(dir, "page1.jpg"), 200);
    }

    /** Writes a 200 pixels wide picture of the given height to jpg: red left half, blue right half. */
    public static File halvesJpg(File jpg, int height) throws Exception {
        // The width is fixed at 200, so x = 100 is the colour border at any height.
        Bitmap bitmap = Bitmap.createBitmap(200, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The rectangle paints columns 100 to 199 blue, which leaves columns 0 to 99 red.
        new Canvas(bitmap).drawRect(100, 0, 200, height, blue);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // JPEG at quality 95 is lossy and blurs colours near the border. This is why the
            // checks below use thresholds and sample away from the edge.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return jpg;
    }

    /** Opens the crop screen the way the camera does after a single shot. */
    private static EdgeImageActivity openFromCamera(File jpg) {
        // The same time is passed as both time arguments.
        long now = System.currentTimeMillis();
        ArrayList<CaptureImageFile> files = new ArrayList<>();
        // The crop output path is set next to the capture as crop_page1.jpg.
        files.add(new CaptureImageFile(0, "page1", jpg.getPath(), 0, new ArrayList<>(), now, now,
                new File(jpg.getParent(), "crop_page1.jpg").getPath(), true, false, 0));
        // The capture list is handed over through ImageCache's static state before the activity is
        // built.
        ImageCache.setCaptureFiles(files);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdgeImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), 7L);
        intent.putExtra(StringDecoder.decode("", ""), false);
        intent.putExtra(StringDecoder.decode("", ""), true);
        intent.putExtra(StringDecoder.decode("", ""), "camera");
        intent.putExtra(StringDecoder.decode("", ""), 0);
        intent.putExtra(StringDecoder.decode("", ""), "camera");
        intent.putExtra(StringDecoder.decode("", ""), 0);
        return Robolectric.buildActivity(EdgeImageActivity.class, intent).setup().get();
    }

    /**
     * Tries up to 300 times: runs queued main-looper work, then sleeps 20 ms, giving about 6
     * seconds in all. The final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static CropImageView cropView(EdgeImageActivity activity) {
        // The pager's first child is searched for the page that contains the crop view.
        ViewGroup pager = (ViewGroup) activity.viewPager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View view = pager.getChildAt(i).findViewById(R.id.frag_crop_image_view);
            if (view != null) return (CropImageView) view;
        }
        // Null means no page is showing a crop view yet, which await keeps waiting on.
        return null;
    }

    /** Drags the corner at bitmap point (fromX, fromY) to (toX, toY) with the finger. */
    private static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        float[] pts = {fromX, fromY, toX, toY};
        // mapPoints turns bitmap coordinates into view coordinates through the image matrix, so
        // each touch lands on the bitmap point however the picture is scaled.
        view.getImageMatrix().mapPoints(pts);
        long t = SystemClock.uptimeMillis();
        // Down at the corner, a single move to the target, and up there, 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pts[0], pts[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pts[2], pts[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, pts[2], pts[3], 0));
    }

    @Test
    public void draggedCornersCutThePageOnConfirm() throws Exception {
        File jpg = capture();
        EdgeImageActivity activity = openFromCamera(jpg);
        // The drags wait until auto-crop has stopped and a crop view shows a drawable.
        await(() -> activity.autoCropIndex == -1 && !activity.isAutoCropping && cropView(activity) != null && cropView(activity).getDrawable() != null);
        CropImageView view = cropView(activity);
        // Top-left moves from (0, 0) to (100, 0) and bottom-left from (0, 200) to (100, 200), so
        // the quad covers x from 100 to 200, the blue half.
        drag(view, 0, 0, 100, 0);
        drag(view, 0, 200, 100, 200);

        // Clearing first means the wait below ends only on the page this confirm adds.
        ImageSelection.selectedImages.clear();
        activity.findViewById(R.id.edge_confirm).performClick();
        await(() -> !ImageSelection.selectedImages.isEmpty());
        Image page = ImageSelection.selectedImages.get(0);
        Bitmap source = BitmapFactory.decodeFile(jpg.getPath());
        // The cut is rebuilt from the source with the page's saved crop points, turned into pixels
        // for the source's size.
        Bitmap cut = BitmapUtil.INSTANCE.cropToQuad(source,
                CropData.CropDataHelper.getCropPixelPoints(page, source.getWidth(), source.getHeight()));
        // Expected 100 by 200, within 2 pixels either way.
        assertEquals(100, cut.getWidth(), 2);
        assertEquals(200, cut.getHeight(), 2);
        // Point (5, 100) lies just inside the cut's left edge, in what was the blue half. Blue
        // above 200 and red below 60 allow for JPEG blur.
        int left = cut.getPixel(5, 100);
        assertTrue(Color.blue(left) > 200 && Color.red(left) < 60);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheEngineOrThePictureTheWholeImageIsThePage() throws Exception {
        File jpg = capture();
        EdgeDetector detector = new EdgeDetector(RuntimeEnvironment.getApplication());
        // Each of the three calls, for a readable picture, a path with no file and a null path,
        // must return defaultCorners, the whole image.
        assertEquals(EdgeDetector.defaultCorners, detector.detectCornersFromPath(RuntimeEnvironment.getApplication(), jpg.getPath()));
        assertEquals(EdgeDetector.defaultCorners, detector.detectCornersFromPath(RuntimeEnvironment.getApplication(), jpg.getPath() + ".gone"));
        assertEquals(EdgeDetector.defaultCorners, detector.detectCornersFromPath(RuntimeEnvironment.getApplication(), null));
        detector.release();
        // After release, getSession returns null.
        assertEquals(null, detector.getSession());
    }
}
