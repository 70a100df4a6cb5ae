/*
 * Checks the file-name input filter against the InputFilter contract: an empty result drops the
 * typed text, null keeps it as typed, and any other result replaces it with the characters that
 * may stay.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileNameFilterTest {

  private final FileNameFilter filter = new FileNameFilter();

  @Test
  public void fileNameInputDropsCharactersThatNoFileNameMayHold() {
    SpannableString dest = new SpannableString("report");
    assertEquals("", filter.filter("/", 0, 1, dest, 6, 6));
    // Only the * and : of the eight typed characters are removed; letters and the dot pass.
    assertEquals("ab.pdf", filter.filter("a*b:.pdf", 0, 8, dest, 6, 6).toString());
    assertNull(filter.filter("scan 1", 0, 6, dest, 6, 6));
  }

  @Test
  public void fileNameInputStopsPastTheByteLimit() {
    StringBuilder longName = new StringBuilder();
    for (int i = 0; i < 241; i++) longName.append('x');
    // dstart and dend both at 241 mean an insertion at the end of a 241-character name, replacing
    // nothing.
    assertEquals("", filter.filter("y", 0, 1, new SpannableString(longName), 241, 241));
  }
}
