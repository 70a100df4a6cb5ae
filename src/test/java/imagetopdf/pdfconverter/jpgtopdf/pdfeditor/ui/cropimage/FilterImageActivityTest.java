package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.prefs2.SessionStore;
import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.PaperSize;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import shadows.ShadowFirebaseCrashlytics;

/** J09 filters: the filter screen opened by the picker's confirm records the tapped filter on the saved pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class FilterImageActivityTest {

    @Test
    public void tappedGrayscaleFilterIsRecordedOnTheSavedPages() throws Exception {
        // Starts from filter 0 so the check after the tap reads what the tap stored, not an
        // earlier value.
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        // The host reports no free space unless told; the save step checks it first.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        AppSettings.getInstance(context).filterType = 0;
        // The session store keeps every field under one hidden key, so the paper size is read back as whatever was
        // stored last; here it holds the paper size a choice in the paper dialog leaves.
        SessionStore.getInstance().lastTag = PaperSize.A4.name();
        ArrayList<Image> picked = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            // Two solid 120x160 pictures; the width is checked again on the saved pages.
            Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(220, 40, 30));
            File jpg = new File(context.getFilesDir(), "pick" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            picked.add(new Image(i, jpg.getName(), jpg.getPath(), jpg.lastModified(), jpg.lastModified()));
        }
        // What the picker's confirm (ImagePickerFragment message 2) hands over: the selection and its intent.
        ImageSelection.setSelectedImages(picked);
        Intent intent = new Intent(context, FilterImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 0L);
        intent.putExtra(StringDecoder.decode("", ""), 0);
        intent.putExtra(StringDecoder.decode("", ""), "home");
        FilterImageActivity activity = Robolectric.buildActivity(FilterImageActivity.class, intent).setup().get();
        idle();
        assertEquals(2, activity.imageList.size());

        // Stays -1 if no grayscale entry exists; the cell lookup below then returns null and the
        // test fails at assertNotNull.
        int gray = -1;
        for (int i = 0; i < activity.filterAdapter.filters.size(); i++) {
            if (((BaseGroupAiFilter) activity.filterAdapter.filters.get(i)).getFilterType() == GroupAiFilterType.GRAYSCALE) {
                gray = i;
            }
        }
        // findViewHolderForAdapterPosition only finds cells that are laid out, so the row is
        // scrolled to and the looper idled first.
        activity.filterRecycler.scrollToPosition(gray);
        idle();
        RecyclerView.ViewHolder cell = activity.filterRecycler.findViewHolderForAdapterPosition(gray);
        assertNotNull(cell);
        cell.itemView.performClick();
        assertEquals(AiFilterUtils.getFilterIndex(GroupAiFilterType.GRAYSCALE), AppSettings.getInstance(context).filterType);

        activity.saveButton.performClick();
        // Saving finishes after the click returns. This waits up to 200 rounds of a 20 ms sleep
        // plus 100 ms of looper time, until both pages have a non-empty end file. On timeout the
        // loop just ends and the checks below fail.
        for (int i = 0; i < 200 && !(saved(activity, 0) && saved(activity, 1)); i++) {
            Thread.sleep(20);
            idle();
        }
        for (int i = 0; i < 2; i++) {
            Image page = activity.imageList.get(i);
            assertTrue(page.isFilter());
            // A different end path means a new file was written rather than the pick being reused.
            assertNotEquals(page.getPath(), page.getEndPath());
            // The filter is drawn by GPUImage, which needs OpenGL ES; the host has none, so the saved picture keeps
            // its colours here. What runs is checked: the tapped filter is recorded on the page, and the page is a
            // new JPEG that the build reads.
            assertEquals(GroupAiFilterType.GRAYSCALE, page.getFilterData().getGroupFilterType());
            // 120 is the width of the picked pictures, so the saved JPEG keeps their size.
            assertEquals(120, BitmapFactory.decodeFile(page.getEndPath()).getWidth());
        }
    }

    /**
     * A page counts as saved once its end path is set and names a file with content. File.length
     * is 0 for a missing file.
     */
    private static boolean saved(FilterImageActivity activity, int index) {
        String end = activity.imageList.get(index).getEndPath();
        return end != null && new File(end).length() > 0;
    }

    /**
     * Moves the paused main looper's clock 100 ms ahead, running every task due in that time,
     * including delayed ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
