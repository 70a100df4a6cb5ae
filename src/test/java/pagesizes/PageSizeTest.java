package pagesizes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pdf.cos.PdfArray;
import pdf.cos.PdfReal;

/** J11: the page sizes offered for the PDF output, in points, and a page box read back from its corners. */
public class PageSizeTest {

  @Test
  public void pageSizesAreInPointsAndBoxesAreNormalized() {
    // A4 is 210 x 297 mm, 72 points an inch.
    assertEquals(210 / 25.4f * 72, PageSize.A4.getWidth(), 0.01f);
    // 297 / 25.4 * 72 is about 841.89 points; the 0.01 tolerance absorbs float rounding.
    assertEquals(297 / 25.4f * 72, PageSize.A4.getHeight(), 0.01f);
    // Letter is 8.5 x 11 inches (612 x 792 points); Legal is 8.5 x 14 (612 x 1008).
    assertEquals(612f, PageSize.LETTER.getWidth(), 0f);
    assertEquals(1008f, PageSize.LEGAL.getHeight(), 0f);

    // Corners given upper-right first still give a positive width and height.
    PdfArray corners = new PdfArray();
    corners.add(new PdfReal(300));
    corners.add(new PdfReal(500));
    corners.add(new PdfReal(100));
    corners.add(new PdfReal(50));
    // The corners are (300,500) and (100,50): the width is 300 - 100 = 200, the height 500 - 50 =
    // 450, and toString puts the lower-left corner first.
    PageSize box = new PageSize(corners);
    assertEquals(200f, box.getWidth(), 0f);
    assertEquals(450f, box.getHeight(), 0f);
    assertEquals("[100.0,50.0,300.0,500.0]", box.toString());
  }
}
