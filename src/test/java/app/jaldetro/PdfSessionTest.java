package app.jaldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import java.io.File;
import lib.pdfeditor.view.MuPDFCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Office -> PDF: pages recorded from a document's drawing calls are written into a PDF. */
@RunWith(RobolectricTestRunner.class)
public class PdfSessionTest {

  @Test
  public void recordedPagesBecomeThePagesOfTheSavedPdf() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File out = new File(context.getCacheDir(), "office.pdf");
    PdfSession session = new PdfSession(context, "report.docx", out.getPath());
    Paint paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setTextSize(14f);
    for (int page = 1; page <= 2; page++) {
      // One recorder per page, sized 595 x 842 points (A4).
      PageRecorder recorder = new PageRecorder(session, 595f, 842f, 0);
      recorder.addRect(40, 40, 200, 80, paint, new Matrix());
      recorder.addText("Quarterly report page " + page, 60f, 120f, paint, new Matrix());
      // Each page is committed before the next one is recorded, so two commits give two pages in
      // order.
      session.commitPage(recorder, true);
    }
    session.saveDocument(false);

    assertTrue(out.length() > 0);
    MuPDFCore saved = new MuPDFCore(context, out.getPath());
    assertEquals(2, saved.countPages());
    // the text op writes words without their spaces
    assertEquals(1, saved.searchPage(1, "page2").length);
    assertEquals(0, saved.searchPage(0, "page2").length);
  }
}
