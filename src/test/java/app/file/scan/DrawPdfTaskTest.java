/*
 * A Robolectric test of DrawPdfTask. In NATIVE graphics mode, bitmaps hold real pixels, so the
 * picture written for a page can be decoded and its colour checked. Each page number is put into
 * the %d of the file pattern to give its picture's path, and the listener records every progress
 * pair it hears.
 */
package app.file.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The chosen pages of an open PDF are drawn into picture files, one per page, with progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawPdfTaskTest {

  @Test
  public void chosenPagesBecomePicturesAndTheListenerHearsTheEnd() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    String pdf = PdfPageRendererTest.makePdf(context).getPath();
    String pattern = new File(context.getCacheDir(), "page_%d.png").getPath();
    List<int[]> events = new ArrayList<>();

    // Only page 1 is chosen. The listener keeps each progress and max pair; the two nulls are left
    // out.
    new DrawPdfTask(pattern, pdf, new ArrayList<>(Arrays.asList(1)), null,
        (progress, max, data) -> events.add(new int[] {progress, max}), null).run();

    Bitmap page = BitmapFactory.decodeFile(String.format(pattern, 1));
    // A point a quarter across and halfway down must come out strongly red: red above 200, green
    // below 60.
    int left = page.getPixel(page.getWidth() / 4, page.getHeight() / 2);
    assertTrue(Color.red(left) > 200 && Color.green(left) < 60);
    // The final report is (1, -1): one page drawn, with -1 in the max slot marking the end.
    int[] last = events.get(events.size() - 1);
    assertEquals(1, last[0]);
    assertEquals(-1, last[1]);
  }
}
