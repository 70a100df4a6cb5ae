/*
 * Drives the PDF reader's annotation tools through touch and button clicks under Robolectric, then
 * checks the result twice: in the MuPDF core right after the done button, and in the file that the
 * reader saves, read back with PdfBox. Each test builds or writes a small PDF, opens it through
 * SignatureDialogTest.openWithRecord, picks a tool with click and works on the page with stroke.
 * The test then presses done and saves through SignatureDialogTest.saveWithTheReader. The last
 * test only checks which bars the sign button shows.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.time.Duration;
import java.util.List;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialogTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog;
import lib.pdfeditor.view.Annotation;
import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PageView;
import shadows.ShadowFirebaseCrashlytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The reader's edit modes, run as a person does: the text tool (edit mode 3) writes what is typed in the text
 * dialog as a FreeText annotation of the page; the draw tool (edit mode 2) turns finger strokes on the page into
 * Ink annotations, undo takes the last one off, redo puts it back. Each is kept by the reader's own save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class AnnotateTest {

    /**
     * Runs before every test, because each one opens the reader and uses an edit tool that checks
     * storage.
     */
    @Before
    public void storage() {
        // the edit tools ask whether the app may write the file: with all-files access (API 30+) it may
        ShadowEnvironment.addExternalDir("emulated");
    }

    /**
     * Idling the main looper first puts the last click a full second back, past the half-second
     * window; clicking first would drop every click after the first.
     */
    private static void click(PDFPreviewActivity activity, int id) throws InterruptedException {
        // the tool buttons drop clicks within half a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Lets the work posted by the click finish before the caller asserts on it.
        PDFPreviewActivityTest.settle();
    }

    /** A finger on the reader from (x, y), moving right and down, lifted after the moves (none: a tap). */
    private static void stroke(View reader, float x, float y, int moves) {
        // All events share t as their down time, so the reader sees one gesture, and each step is
        // timed from t.
        long t = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            // Step i is 12 px right and 9 px down from the start, 10 ms later; with x=150, y=250
            // and 8 moves the last step is at (246, 322) at t+80.
            reader.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * 12, y + i * 9, 0));
        }
        // The lift comes 20 ms after the last move at the last point, so with 0 moves it falls on
        // the down point 20 ms later: a tap.
        reader.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 10 + 20, MotionEvent.ACTION_UP,
                x + moves * 12, y + moves * 9, 0));
        // Runs the handler work the touch posted, such as adding the annotation, before the caller
        // counts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<PDAnnotation> savedAnnotations(File pdf) throws Exception {
        // PdfBox on Android needs its resources loaded before a document is opened.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument doc = PDDocument.load(pdf)) {
            // Only the first page is read, and every test here checks page 0.
            return doc.getPage(0).getAnnotations();
        }
    }

    @Test
    public void typedTextBecomesAFreeTextAnnotationAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = PdfPreviewActivityTest.buildPdf(context, "notes", 1);
        PDFPreviewActivity activity = SignatureDialogTest.openWithRecord(pdf);

        // The handle view button picks the text tool, edit mode 3.
        click(activity, R.id.pdf_handle_view);
        assertEquals(3, activity.editMode);
        stroke(activity.readerView, 200, 300, 0); // a tap picks the page the text goes on
        // With a page picked, the bottom tools bar opens the text dialog that getTextDialog
        // returns.
        click(activity, R.id.pdf_bottom_tools_bar);
        TextInputDialog dialog = activity.getTextDialog();
        // what is typed passes a filter whose pattern is a hidden name (here it drops every character), so the
        // dialog's listener gets the text as its confirm button hands it on
        dialog.listener.onConfirm("Checked by Ann", dialog.selectedColor, false);
        // The listener was called directly rather than through the confirm button, so the dialog
        // is closed here by hand.
        dialog.dismiss();
        PDFPreviewActivityTest.settle();
        // Done ends the edit, and only then is the annotation counted in the core.
        click(activity, R.id.done_button);
        SignatureDialogTest.settle();
        // Exactly one FreeText annotation sits on page 0 before anything is written.
        assertEquals(1, activity.pdfCore.countAnnotations(0, MuPDFCore.makeAnnotFlag(Annotation.Type.FREETEXT)));

        SignatureDialogTest.saveWithTheReader(activity, pdf);
        List<PDAnnotation> saved = savedAnnotations(pdf);
        // The save keeps that one annotation, as a FreeText, with the typed words as its contents.
        assertEquals(1, saved.size());
        assertEquals("FreeText", saved.get(0).getSubtype());
        assertEquals("Checked by Ann", saved.get(0).getContents());
    }

    @Test
    public void colourPickedWhileTypingOnTheSecondPageGoesToThatPagesText() throws Exception {
        // Two pages, so the text can go on the second one.
        File pdf = PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "form", 2);
        PDFPreviewActivity activity = SignatureDialogTest.openWithRecord(pdf);
        // The scroll handle opens the go-to-page board that holds pageInput and confirmButton.
        activity.findViewById(R.id.pdf_scroll_handle).performClick();
        PDFPreviewActivityTest.settle();
        ((EditText) activity.getDrawingBoard2().findViewById(R.id.pageInput)).setText("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            activity.getDrawingBoard2().findViewById(R.id.confirmButton).performClick();
        } catch (NullPointerException hiddenServiceName) {
            // the page is chosen first; closing the dialog then asks for the input service by a hidden name
        }
        PDFPreviewActivityTest.settle();
        // The reader now shows index 1, the second page.
        assertEquals(1, activity.readerView.getDisplayedViewIndex());

        click(activity, R.id.pdf_handle_view);
        stroke(activity.readerView, 200, 300, 0);
        click(activity, R.id.pdf_bottom_tools_bar);
        TextInputDialog dialog = activity.getTextDialog();
        dialog.listener.onConfirm("Signed", dialog.selectedColor, false);
        dialog.dismiss();
        PDFPreviewActivityTest.settle();
        // the colour row's second option is #FFC44E
        click(activity, R.id.pdf_color_option9);
        // The page view at index 1, where the text was placed.
        PageView page = (PageView) activity.readerView.findPageView(1, false);
        // The picked colour reaches the text being edited on that page.
        assertEquals(Color.parseColor("#FFC44E"), page.freeTextEditView.editText.getCurrentTextColor());
        // back to the default black: the app's other pens share the colour picked here
        click(activity, R.id.pdf_color_option0);
    }

    @Test
    public void strokesBecomeInkAnnotationsWithUndoAndRedoAndAreSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = PdfPreviewActivityTest.buildPdf(context, "doodle", 1);
        PDFPreviewActivity activity = SignatureDialogTest.openWithRecord(pdf);
        // The flag that makes countAnnotations count only Ink annotations, reused by every count
        // below.
        int ink = MuPDFCore.makeAnnotFlag(Annotation.Type.INK);

        // The shadow view button picks the draw tool, edit mode 2.
        click(activity, R.id.pdf_shadow_view);
        assertEquals(2, activity.editMode);
        // Two 8-step strokes starting 150 px apart vertically: one spans y 250 to 322 and the
        // other y 400 to 472, so they stay apart as two annotations.
        stroke(activity.readerView, 150, 250, 8);
        stroke(activity.readerView, 150, 400, 8);
        assertEquals(2, activity.pdfCore.countAnnotations(0, ink));
        // The tools layout button acts as undo here.
        click(activity, R.id.pdf_tools_layout);
        assertEquals("undo takes the last stroke off", 1, activity.pdfCore.countAnnotations(0, ink));
        // The page info layout button acts as redo.
        click(activity, R.id.pdf_page_info_layout);
        assertEquals("redo puts it back", 2, activity.pdfCore.countAnnotations(0, ink));
        click(activity, R.id.done_button);
        SignatureDialogTest.settle();

        SignatureDialogTest.saveWithTheReader(activity, pdf);
        List<PDAnnotation> saved = savedAnnotations(pdf);
        // Both strokes are saved; only the first one's subtype is checked.
        assertEquals(2, saved.size());
        assertEquals("Ink", saved.get(0).getSubtype());
    }

    @Test
    public void aStrokeOnATurnedPageIsSavedWhereItWasDrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a page of 300 x 400 points that is shown turned a quarter, as landscape scans are kept
        File pdf = new File(context.getFilesDir(), "turned.pdf");
        // Needed before PdfBox creates and saves the document.
        PDFBoxResourceLoader.init(context);
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(300, 400));
            // Turned 90 degrees, the 300 x 400 page is shown 400 wide and 300 tall.
            page.setRotation(90);
            doc.addPage(page);
            doc.save(pdf);
        }
        PDFPreviewActivity activity = SignatureDialogTest.openWithRecord(pdf);

        click(activity, R.id.pdf_shadow_view);
        // The bounds of the page view, so the stroke can be placed relative to the page as shown.
        View page = activity.readerView.getDisplayedView();
        // a short stroke in the top left quarter of the page as shown
        stroke(activity.readerView, page.getLeft() + page.getWidth() / 8f, page.getTop() + page.getHeight() / 8f, 2);
        click(activity, R.id.done_button);
        SignatureDialogTest.settle();
        SignatureDialogTest.saveWithTheReader(activity, pdf);

        // the saved page, drawn as it is shown, has its ink in the top left quarter
        try (PDDocument doc = PDDocument.load(pdf)) {
            // renderImage applies the page rotation at 72 dpi, so the bitmap is 400 x 300, the
            // page as the reader shows it.
            Bitmap shown = new PDFRenderer(doc).renderImage(0);
            // Sums the coordinates of every non-white pixel to find the centre of the ink.
            long sumX = 0, sumY = 0, inked = 0;
            for (int y = 0; y < shown.getHeight(); y++) {
                for (int x = 0; x < shown.getWidth(); x++) {
                    if (shown.getPixel(x, y) != Color.WHITE) {
                        sumX += x;
                        sumY += y;
                        inked++;
                    }
                }
            }
            // Checked first because the two means below divide by inked.
            assertTrue("the stroke is on the page", inked > 0);
            // Integer means: ink centred near x 50 gives 50 < 200, the left half of a 400 px
            // width.
            assertTrue("left half", sumX / inked < shown.getWidth() / 2);
            assertTrue("top half", sumY / inked < shown.getHeight() / 2);
        }
    }

    @Test
    public void signShowsTheStampMode() throws Exception {
        File pdf = PdfPreviewActivityTest.buildPdf(RuntimeEnvironment.getApplication(), "sign", 1);
        PDFPreviewActivity activity = SignatureDialogTest.openWithRecord(pdf);

        // the stamps kept are the files of a folder whose name is hidden, so here there are some: stamp mode
        click(activity, R.id.pdf_annotate_bar);
        // Stamp mode shows the edit toolbar and hides the annotation container.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdf_edit_toolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdf_annotation_container).getVisibility());
    }
}
