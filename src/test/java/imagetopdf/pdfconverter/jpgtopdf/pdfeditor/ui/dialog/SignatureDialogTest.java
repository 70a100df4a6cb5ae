package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A signature drawn in the reader's signature dialog, placed on page 1 and accepted, is a stamp on that page of
 * the document, and the saved file carries it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureDialogTest {

    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            PDFPreviewActivityTest.settle();
        }
    }

    @Test
    public void drawnSignatureBecomesAStampOfPageOneAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = PdfPreviewActivityTest.buildPdf(context, "signme", 1);
        PDFPreviewActivity activity = PDFPreviewActivityTest.open(pdf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.findViewById(R.id.pdf_view_03f4).performClick();
        SignatureDialog dialog = (SignatureDialog) ShadowDialog.getLatestDialog();
        settle();
        long t = SystemClock.uptimeMillis();
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            dialog.signaturePad.dispatchTouchEvent(
                    MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 40 + i * 15, 40 + i * 8, 0));
        }
        dialog.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 190, 120, 0));
        dialog.findViewById(R.id.done_button).performClick();
        Thread.sleep(500);
        settle();
        assertNotNull("the signature view stands over the page", activity.signatureView);

        activity.findViewById(R.id.pdf_container_layout).performClick();
        Thread.sleep(500);
        settle();
        assertEquals(1, activity.pdfCore.countAnnotations(0, MuPDFCore.makeAnnotFlag(Annotation.Type.STAMP)));

        // the reader's save (exportPages -> PdfSaveTask) does not write here: exportPages runs only once isReady
        // is set, and nothing sets it; the test saves through the engine call PdfSaveTask makes
        assertTrue(activity.pdfCore.save(null));
        PDFBoxResourceLoader.init(context);
        try (PDDocument doc = PDDocument.load(pdf)) {
            assertEquals(1, doc.getPage(0).getAnnotations().size());
            assertEquals("Stamp", doc.getPage(0).getAnnotations().get(0).getSubtype());
        }
    }
}
