/*
 * Builds a one-page PDF with PDFBox whose left half is filled red, then checks the bitmap that
 * PdfPageRenderer.renderThumbnail makes from it. The thumbnail is scaled so it covers the
 * requested box while keeping the page's 1:2 shape, its size is held at 500 px, and its pixels
 * show the page content. Both tests write the same cache file through makePdf, so each starts from
 * the same page. Native graphics mode is needed so the bitmap holds real pixels that can be
 * sampled.
 */
package app.file.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import org.robolectric.RuntimeEnvironment;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfPageRendererTest {

  /** A one-page PDF (200 x 400 pt): left half red, right half white. */
  static File makePdf(Context context) throws Exception {
    // The Android port of PDFBox must be initialised with a context before a document is built or
    // saved.
    PDFBoxResourceLoader.init(context);
    File file = new File(context.getCacheDir(), "half-red.pdf");
    try (PDDocument doc = new PDDocument()) {
      // 200 x 400 points gives the 1:2 shape that the size assertions below depend on.
      PDPage page = new PDPage(new PDRectangle(200, 400));
      doc.addPage(page);
      try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
        content.setNonStrokingColor(1f, 0f, 0f);
        // PDF coordinates start at the bottom-left, so x 0..100 across the full 400 pt height is
        // exactly the left half of the page.
        content.addRect(0, 0, 100, 400);
        content.fill();
      }
      doc.save(file);
    }
    return file;
  }

  @Test
  public void thumbnailKeepsThePageShapeAndShowsItsContent() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PdfPageRenderer renderer = new PdfPageRenderer(context, makePdf(context).getPath());
    Bitmap thumb = renderer.renderThumbnail(100, 100);
    // scaled to cover 100 x 100 (200 x 400 pt -> 100 x 200), within the 500 px cap
    assertEquals(100, thumb.getWidth());
    assertEquals(200, thumb.getHeight());
    // Samples are taken at x 25 and x 75, the middle of each half at mid-height, so smoothing
    // along the colour edge at x 50 cannot affect them.
    int left = thumb.getPixel(25, 100);
    int right = thumb.getPixel(75, 100);
    assertTrue("left half red, was " + Integer.toHexString(left),
        Color.red(left) > 200 && Color.green(left) < 60 && Color.blue(left) < 60);
    assertTrue("right half white, was " + Integer.toHexString(right),
        Color.red(right) > 200 && Color.green(right) > 200 && Color.blue(right) > 200);
  }

  @Test
  public void largePagesAreCappedAtFiveHundredPixels() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PdfPageRenderer renderer = new PdfPageRenderer(context, makePdf(context).getPath());
    // Covering 1000 x 1000 would need 1000 x 2000; the test expects the longer side held at 500,
    // with the width scaled with it to 250.
    Bitmap thumb = renderer.renderThumbnail(1000, 1000);
    assertEquals(250, thumb.getWidth());
    assertEquals(500, thumb.getHeight());
  }
}
