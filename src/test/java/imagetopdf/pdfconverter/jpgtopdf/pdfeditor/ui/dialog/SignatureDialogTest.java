/*
 * Drives the reader from a drawn stroke to a saved file. A stroke on the signature dialog's pad,
 * then "done", puts a signature view over the page. A click on the page container turns it into
 * one stamp annotation on page index 0 of the open core. The reader's own save then writes that
 * stamp, and PDFBox reads the file back to check it.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import lib.pdfeditor.view.Annotation;
import lib.pdfeditor.view.MuPDFCore;
import java.time.Duration;
import model.FileItem;
import shadows.ShadowFirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A signature drawn in the reader's signature dialog, placed on page 1 and accepted, is a stamp on that page of
 * the document, and the saved file carries it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseCrashlytics.class)
public class SignatureDialogTest {

    /**
     * Repeats the reader test's settle five times. Each of those idles the main looper 30 times
     * with 20 ms sleeps, so this allows about 3 s of real time for worker threads to post back.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            PDFPreviewActivityTest.settle();
        }
    }

    /** The reader opened on the file (see PDFPreviewActivityTest.open) with the file's record, the one
     * openPdfPreview hands the screen (edits and saves need it). */
    public static PDFPreviewActivity openWithRecord(File pdf) throws Exception {
        PDFPreviewActivity activity = PDFPreviewActivityTest.open(pdf);
        FileItem item = new FileItem();
        item.name = pdf.getName();
        item.path = pdf.getPath();
        activity.currentDocument = item;
        return activity;
    }

    /** The reader's save: the file name's save dialog, "save" writes the file. */
    public static void saveWithTheReader(PDFPreviewActivity activity, File pdf) throws InterruptedException {
        // The file's length before the save is the only sign that the write happened. A save that
        // leaves the length unchanged goes unseen, and the loop below waits its full time.
        long before = pdf.length();
        activity.findViewById(R.id.pdf_file_name_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_negative).performClick();
        // Polls at most 20 times with 200 ms sleeps, about 4 s, and stops as soon as the length
        // differs.
        for (int i = 0; i < 20 && pdf.length() == before; i++) {
            Thread.sleep(200);
            PDFPreviewActivityTest.settle();
        }
        settle();
        // Whether or not the length changed, the test fails here if the screen still has an export
        // pending.
        assertFalse(activity.hasPendingExport);
    }

    @Test
    public void drawnSignatureBecomesAStampOfPageOneAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = PdfPreviewActivityTest.buildPdf(context, "signme", 1);
        PDFPreviewActivity activity = openWithRecord(pdf);
        // Advances the looper clock 2 s so that delayed posts from loading run before the first
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.findViewById(R.id.pdf_view_03f4).performClick();
        SignatureDialog dialog = (SignatureDialog) ShadowDialog.getLatestDialog();
        settle();
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (40, 40), then ten moves of 15 px right and 8 px down each. At i =
        // 10 the move reaches (190, 120), and the up lands on that same point 120 ms after the
        // down.
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            dialog.signaturePad.dispatchTouchEvent(
                    MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 40 + i * 15, 40 + i * 8, 0));
        }
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 190, 120, 0));
        dialog.findViewById(R.id.done_button).performClick();
        // The real sleep, then settle, lets work posted by the done click finish before the check.
        Thread.sleep(500);
        settle();
        assertNotNull("the signature view stands over the page", activity.signatureView);

        activity.findViewById(R.id.pdf_container_layout).performClick();
        Thread.sleep(500);
        settle();
        // Page index 0 must hold exactly one stamp-type annotation once the container click has
        // accepted the placed signature.
        assertEquals(1, activity.pdfCore.countAnnotations(0, MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP)));

        saveWithTheReader(activity, pdf);
        // PDFBox on Android needs its resources loaded before PDDocument.load can read the file.
        PDFBoxResourceLoader.init(context);
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(1, doc.getPage(0).getAnnotations().size());
            assertEquals("Stamp", doc.getPage(0).getAnnotations().get(0).getSubtype());
        }
    }
}
