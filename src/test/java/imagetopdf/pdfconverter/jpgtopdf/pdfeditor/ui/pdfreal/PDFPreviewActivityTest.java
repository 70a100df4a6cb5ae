package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.time.Duration;
import lib.pdfeditor.view.PDFReaderView;
import lib.pdfeditor.view.PageOverlayView;
import lib.pdfeditor.view.PageView;

import app.json.JsonHelper;
import app.prefs.PrefsManager;
import app.preview.PreviewLauncher;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import model.FileItem;
import prefs.keys.PrefKeys;
import shadows.ShadowFirebaseCrashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reader: a PDF opened with the intent the app builds shows its pages, go-to-page moves there, text search finds
 * the page that holds the text (or says that nothing matches), a drag (of the page or the side handle) scrolls, double tap and pinch zoom. Two steps use hidden names and are done here as the app does them: the loader
 * opens the file only when the intent's action equals a hidden name (so the test runs the loader's open step and its
 * "loaded" message), and the banner counter's hidden preference key is the one of the settings text, so the test
 * starts from "banner already shown once". The screen gets its file's record as openPdfPreview hands it (handed
 * before onCreate, the record would start that loader, which ends at the hidden action): once loaded, the record
 * carries the open time the recent list reads, and the More sheet's star puts it on the favourites (saving the
 * record then stops at the database's hidden name; crash reporting takes that).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class PDFPreviewActivityTest {

    public static PDFPreviewActivity open(File pdf) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the banner counter to 1 starts the reader as if the banner had already shown
        // once.
        PrefsManager.getInstance(context).saveInt(1, PrefKeys.PREF_KEY_PRIMARY);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileItem item = new FileItem();
        item.name = pdf.getName();
        item.path = pdf.getPath();
        // pendingFile is static, so it is cleared so that an earlier test's file cannot leak in.
        PreviewLauncher.pendingFile = null;
        PreviewLauncher.launchPdfPreview(host, pdf.getPath(), PreviewLauncher.toPreviewEntity(item), 0, null, null);
        // The host records the launch intent without starting it, so the reader is built from
        // exactly that intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        PDFPreviewActivity activity = Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();
        activity.currentDocument = item; // the file record openPdfPreview hands the screen
        // The loader's open step and its "loaded" message (103) are run by hand, since the loader
        // opens nothing unless the intent's action is its hidden name.
        activity.pdfCore = activity.openDocument(pdf.getPath());
        activity.handler.sendEmptyMessage(103);
        settle();
        return activity;
    }

    /**
     * 30 idle passes with 20 ms sleeps give about 600 ms of real time, so results from other
     * threads reach the main looper.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsThePagesAndGoToPageMovesThere() throws Exception {
        File pdf = PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "book", 3);
        PDFPreviewActivity activity = open(pdf);
        TextView pageNumber = activity.findViewById(R.id.pdf_page_number_text);
        // Three pages in the adapter, and the page label is 1-based.
        assertEquals(3, activity.readerView.getAdapter().getCount());
        assertEquals("1", pageNumber.getText().toString());
        // the record carries the open time that the recent list reads
        assertTrue(JsonHelper.getRecentTime(activity.currentDocument.settingsJson) > 0);

        // the More sheet's star puts the file on the favourites
        activity.findViewById(R.id.pdf_undo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_img_favorite).performClick();
        settle();
        assertTrue(JsonHelper.isFavorite(activity.currentDocument.settingsJson));

        activity.findViewById(R.id.pdf_scroll_handle).performClick();
        settle();
        EditText input = activity.getDrawingBoard2().findViewById(R.id.pageInput);
        input.setText("3");
        // the confirm button drops clicks within a second of the last one (the first counts from clock zero)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        try {
            activity.getDrawingBoard2().findViewById(R.id.confirmButton).performClick();
        } catch (NullPointerException hiddenServiceName) {
            // the page is chosen first; closing the dialog then asks for the input service by a hidden name
        }
        settle();
        // The view index is 0-based, so page 3 is index 2 and the label reads "3".
        assertEquals(2, activity.readerView.getDisplayedViewIndex());
        assertEquals("3", pageNumber.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchFindsThePageWithTheText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // PDFBox needs its resources set up before it writes the fonted pages.
        PDFBoxResourceLoader.init(context);
        File pdf = new File(context.getCacheDir(), "words.pdf");
        try (PDDocument doc = new PDDocument()) {
            for (String word : new String[] {"apple", "pear", "plum"}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    // A default PDPage is US Letter (612 × 792 points). At (72, 700) the line sits
                    // near the top left.
                    content.newLineAtOffset(72, 700);
                    content.showText("fruit " + word);
                    content.endText();
                }
            }
            doc.save(pdf);
        }
        PDFPreviewActivity activity = open(pdf);
        activity.findViewById(R.id.pdf_redo_button).performClick();
        settle();
        EditText query = activity.findViewById(R.id.search_text);
        query.setText("plum");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs off the main thread, so it is given real time before the looper is
        // idled.
        Thread.sleep(400);
        settle();
        assertEquals(2, activity.readerView.getDisplayedViewIndex());

        // the shown page holds its overlay, laid out like the page, and the overlay draws the found box
        PageView shown = (PageView) activity.readerView.getDisplayedView();
        // The overlay is the last child of the page view.
        View overlay = shown.getChildAt(shown.getChildCount() - 1);
        assertTrue(overlay instanceof PageOverlayView && overlay.isShown());
        assertEquals(shown.getWidth(), overlay.getWidth());
        assertEquals(shown.getHeight(), overlay.getHeight());
        Bitmap drawn = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(drawn));
        RectF box = shown.searchBoxes[0];
        // Search boxes are in the page's source units. Multiplying by sourceScale × overlay width
        // / size.x turns them into overlay pixels, so the box centre is a pixel the overlay should
        // have painted.
        float scale = shown.sourceScale * overlay.getWidth() / shown.size.x;
        // A non-zero alpha at the centre means the overlay drew something over the found text.
        assertNotEquals(0, Color.alpha(drawn.getPixel((int) (box.centerX() * scale), (int) (box.centerY() * scale))));

        // a word the file lacks: the reader says that nothing matched
        query.setText("kiwi");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Thread.sleep(400);
        settle();
        // The toast uses its own layout, so the text is read from tv_message, not from the toast's
        // text.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals(activity.getString(R.string.search_no_match), message.getText().toString());
    }

    /** Fingers on the reader (the first one's down time is t): finger i at x[i], all at the reader's mid height. */
    private static void touch(View view, long t, long at, int action, float... x) {
        // Pointer ids equal their index (0, 1, …). The long form of obtain is needed for more than
        // one pointer.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[x.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[x.length];
        for (int i = 0; i < x.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x[i];
            coords[i].y = view.getHeight() / 2f;
            coords[i].pressure = coords[i].size = 1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, x.length, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void draggingTheDocumentUpShowsTheNextPageNumber() throws Exception {
        PDFPreviewActivity activity = open(PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "drag", 3));
        // The extra second lets the reader finish laying out, which overlayRect depends on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // once loaded, the bounds a placed signature may move in cover the shown page (they read the reader's frame)
        assertFalse(activity.overlayRect.isEmpty());

        PDFReaderView reader = activity.readerView;
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px above the reader's bottom.
        float x = reader.getWidth() / 2f, bottom = reader.getHeight() - 10, page = reader.getDisplayedView().getHeight();
        for (int i = 0; i <= 11; i++) { // a finger from the bottom of the reader up by a page's height
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The finger rises a tenth of a page every 40 ms. The UP at i = 11 repeats the i = 10
            // point, so with a 800 px page the finger ends 800 px above where it started.
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, action, x, bottom - page * Math.min(i, 10) / 10, 0));
        }
        settle();
        TextView label = activity.findViewById(R.id.pdf_page_number_text);
        assertEquals(1, reader.getDisplayedViewIndex()); // the label follows the page
        assertEquals("2", label.getText().toString());

        View handle = activity.scrollHandle; // the page handle at the side, dragged to the bottom: the last page
        // The handle is pressed at its centre, and the finger moves and lifts at the bottom edge
        // of its parent.
        float y = handle.getY() + handle.getHeight() / 2f, end = ((View) handle.getParent()).getHeight();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // The handle events come 3 s after the drag's, so they can't be read as part of it.
            handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000 + i * 100, actions[i], 5, i == 0 ? y : end, 0));
        }
        settle();
        assertEquals(2, reader.getDisplayedViewIndex());
        assertEquals("3", label.getText().toString());
    }

    @Test
    public void doubleTapAndPinchZoomThePage() throws Exception {
        PDFPreviewActivity activity = open(PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "zoom", 2));
        PDFReaderView reader = activity.readerView;
        int width = reader.getDisplayedView().getWidth();
        float mid = reader.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each with its own down time and a 30 ms press, make a double tap.
        for (long d : new long[] {t, t + 100}) {
            touch(reader, d, 0, MotionEvent.ACTION_DOWN, mid);
            touch(reader, d, 30, MotionEvent.ACTION_UP, mid);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A double tap sets the scale to 1.8, and the page width grows to match within 2 px.
        assertEquals(1.8f, reader.getScale(), 0.01f);
        assertEquals(width * 1.8f, reader.getDisplayedView().getWidth(), 2f);

        // Starting the pinch 5 s later keeps it apart from the double tap.
        t += 5000; // two fingers spread apart
        touch(reader, t, 0, MotionEvent.ACTION_DOWN, mid - 20);
        // The pointer index shifted into the action marks finger 1 as the one going down.
        touch(reader, t, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), mid - 20, mid + 20);
        for (int i = 1; i <= 10; i++) {
            // Each step spreads each finger 10 px further out, so the gap grows from 40 px to 240
            // px, six times wider.
            touch(reader, t, 10 + i * 20, MotionEvent.ACTION_MOVE, mid - 20 - i * 10, mid + 20 + i * 10);
        }
        touch(reader, t, 300, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), mid - 120, mid + 120);
        touch(reader, t, 310, MotionEvent.ACTION_UP, mid - 120);
        settle();
        // Starting from 1.8, the pinch must push the scale past 2.2. The width is compared with
        // the width before any zoom.
        assertTrue(reader.getScale() > 2.2f);
        assertTrue(reader.getDisplayedView().getWidth() > width * 2.2f);
    }
}
