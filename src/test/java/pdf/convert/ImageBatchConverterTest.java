/*
 * Builds a PDF through the preview screen's test helper, then reopens the file with the MuPDF core
 * to read back its page count and first page size.
 */
package pdf.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.PointF;

import java.io.File;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivityTest;
import lib.pdfeditor.view.MuPDFCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Build a PDF from images: each picked picture becomes one page of the chosen size, in the order picked. */
@RunWith(RobolectricTestRunner.class)
public class ImageBatchConverterTest {

    @Test
    public void eachImageBecomesOneA4Page() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The count of 2 passed here must come back from countPages below, one page per image.
        File built = PdfPreviewActivityTest.buildPdf(context, "scans", 2);
        assertNotNull(built);
        MuPDFCore pdf = new MuPDFCore(context, built.getPath());
        assertEquals(2, pdf.countPages());
        PointF size = pdf.getPageSize(0);
        // 595 x 842 points is A4 (210 x 297 mm at 72 points an inch gives 595.28 x 841.89), so the
        // 1-point tolerance covers the rounding.
        assertEquals(595f, size.x, 1f);
        assertEquals(842f, size.y, 1f);
    }
}
