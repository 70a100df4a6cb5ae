/*
 * Turns pages recorded by PageRecorder into a PDF through PdfSession, then opens the written file
 * with MuPDFCore to count its pages, search their text and render their pixels. The order the
 * session needs is: create it with an output path, build a recorder per page, add drawing calls to
 * it, commit the recorder, then call saveDocument. One test checks that pages committed before a
 * save that could not write are still there for the next save. Another checks that a bitmap drawn
 * twice keeps the pixels it had at each call.
 */
package app.jaldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import java.io.File;
import lib.pdfeditor.view.MuPDFCore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
      // 595 x 842 points is the A4 page size.
      PageRecorder recorder = new PageRecorder(session, 595f, 842f, 0);
      recorder.addRect(40, 40, 200, 80, paint, new Matrix());
      recorder.addText("Quarterly report page " + page, 60f, 120f, paint, new Matrix());
      session.commitPage(recorder, true);
    }
    session.saveDocument(false);

    assertTrue(out.length() > 0);
    MuPDFCore saved = new MuPDFCore(context, out.getPath());
    // Two recorders were committed in the loop, so the saved file has two pages.
    assertEquals(2, saved.countPages());
    // the text op writes words without their spaces
    assertEquals(1, saved.searchPage(1, "page2").length);
    // Page indexes start at 0, so "page2" is found on the second page only, which shows the pages
    // do not share text.
    assertEquals(0, saved.searchPage(0, "page2").length);
  }

  @Test
  public void aSaveThatCannotWriteKeepsThePagesForTheNextSave() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File folder = new File(context.getCacheDir(), "exports");
    File out = new File(folder, "office.pdf");
    PdfSession session = new PdfSession(context, "report.docx", out.getPath());
    PageRecorder recorder = new PageRecorder(session, 595f, 842f, 0);
    recorder.addText("Agenda", 60f, 120f, new Paint(), new Matrix());
    session.commitPage(recorder, true);
    session.saveDocument(false); // the folder is not there yet: nothing can be written

    // The folder is created only after the first save has failed, so the second save can find the
    // page only if the failed save kept it.
    folder.mkdirs();
    session.saveDocument(false);

    assertEquals(1, new MuPDFCore(context, out.getPath()).countPages());
  }

  /**
   * Native graphics are needed here so that eraseColor and the rendered page hold real pixels.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aBitmapRedrawnWithNewPixelsKeepsEachDrawingsOwnPixels() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File out = new File(context.getCacheDir(), "pictures.pdf");
    PdfSession session = new PdfSession(context, context.getCacheDir().getPath(), out.getPath());
    Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    PageRecorder recorder = new PageRecorder(session, 200f, 100f, 0);
    // The same Bitmap object is erased green, drawn, then erased black and drawn again; if the
    // recorder kept only a reference, both squares would come out black.
    picture.eraseColor(Color.GREEN);
    recorder.addBitmap(picture, new RectF(20, 20, 80, 80), null, new Matrix());
    picture.eraseColor(Color.BLACK);
    recorder.addBitmap(picture, new RectF(120, 20, 180, 80), null, new Matrix());
    session.commitPage(recorder, true);
    session.saveDocument(false);

    MuPDFCore saved = new MuPDFCore(context, out.getPath());
    Bitmap page = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
    // The whole 200 x 100 page is rendered at 1:1. Pixel (50, 50) falls inside the first square
    // (20..80) and pixel (150, 50) inside the second (120..180).
    saved.drawPage(page, 0, 200, 100, 0, 0, 200, 100, null);
    assertEquals(Color.GREEN, page.getPixel(50, 50));
    assertEquals(Color.BLACK, page.getPixel(150, 50));
  }
}
