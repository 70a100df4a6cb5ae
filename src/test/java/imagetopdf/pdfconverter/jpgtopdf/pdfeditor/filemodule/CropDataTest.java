/*
 * CropData.CropDataHelper keeps crop points on an Image as eight fractions of the picture, x then
 * y for the top-left, top-right, bottom-left and bottom-right corners. Hand-set points win over
 * automatically found ones, a manual set of the wrong length falls back to the found ones, and the
 * points can be turned a quarter turn with the page. BitmapUtil.cropToQuad returns the picture
 * itself when the quad has no area.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;

import com.zaldadex.pdfscanner.piclib.utils.BitmapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.ShadowFirebaseCrashlytics;

/** The crop points a page carries: which set counts, how they turn with the page, and a cut that has no area. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class CropDataTest {

    /**
     * Boxes each float into the ArrayList<Float> that the helper takes.
     */
    private static ArrayList<Float> points(float... values) {
        ArrayList<Float> list = new ArrayList<>();
        for (float v : values) list.add(v);
        return list;
    }

    @Test
    public void handSetPointsWinOverFoundOnesAndBadSetsFallBack() {
        Image page = new Image(1, "p.jpg", "/p.jpg", 0L, 0L);
        // A page with no points set counts as a crop of the whole picture.
        assertTrue(CropData.CropDataHelper.isFullImageCrop(page));
        CropData.CropDataHelper.setAutoCropPoints(page, points(0.1f, 0.1f, 0.9f, 0.1f, 0.1f, 0.9f, 0.9f, 0.9f));
        CropData.CropDataHelper.setManualCropPoints(page, points(0.5f, 0f, 1f, 0f, 0.5f, 1f, 1f, 1f));
        assertEquals(0.5f, CropData.CropDataHelper.getCropPoints(page).get(0), 0f);
        // A manual set of only two values is not used, so getCropPoints returns the found points
        // again, whose first value is 0.1.
        CropData.CropDataHelper.setManualCropPoints(page, points(0.5f, 0f));
        assertEquals(0.1f, CropData.CropDataHelper.getCropPoints(page).get(0), 0f);
        assertFalse(CropData.CropDataHelper.isFullImageCrop(page));
        // Fractions are scaled by width 100 and height 200: 0.1 becomes (10, 20) and 0.9 becomes
        // (90, 180), in corner order.
        assertEquals(Arrays.asList(new Point(10, 20), new Point(90, 20), new Point(10, 180), new Point(90, 180)),
                CropData.CropDataHelper.getCropPixelPoints(page, 100, 200));
    }

    @Test
    public void quarterTurnRightMovesTheRightHalfToTheBottomHalf() {
        Image page = new Image(1, "p.jpg", "/p.jpg", 0L, 0L);
        CropData.CropDataHelper.setManualCropPoints(page, points(0.5f, 0f, 1f, 0f, 0.5f, 1f, 1f, 1f));
        CropData.CropDataHelper.rotateCropPoints(page, true);
        // The right half, x 0.5..1, turned right becomes the bottom half, y 0.5..1 across the full
        // width, with its corners listed in the same order.
        assertEquals(points(0f, 0.5f, 1f, 0.5f, 0f, 1f, 1f, 1f), CropData.CropDataHelper.getCropPoints(page));
    }

    @Test
    public void cutWithoutAreaKeepsThePicture() {
        Bitmap picture = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        ArrayList<Point> line = new ArrayList<>(Arrays.asList(new Point(5, 5), new Point(5, 5), new Point(5, 5), new Point(5, 5)));
        // Four equal points enclose no area, and assertSame requires the same bitmap object back,
        // not a copy.
        assertSame(picture, BitmapUtil.INSTANCE.cropToQuad(picture, line));
    }
}
