/*
 * A filter group holds one adjustment per AdjustableType (contrast, brightness, sharpen).
 * Adjustments are set by type, copied as values with copyAdjustments, and written into another
 * group with syncAdjustments, which matches entries by type. valueOf reads a type's value back,
 * and a cleared bitmap leaves no filtered result.
 */
package com.zaldadex.pdfscanner.filterlib.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: the adjustments of a filter group (contrast, brightness, sharpen) set, copied and carried over by type. */
@RunWith(RobolectricTestRunner.class)
public class FilterAdjustmentsTest {

  /**
   * A linear search by type; a missing type throws AssertionError so the test fails with the type
   * named.
   */
  private static float valueOf(BaseGroupAiFilter filter, AdjustableType type) {
    for (BaseGroupAiFilter.AdjustableAiFilterModel entry : filter.adjustments) {
      if (entry.getType() == type) {
        return entry.getAdjustableAiFilter().getValue();
      }
    }
    throw new AssertionError("no " + type);
  }

  @Test
  public void adjustmentsAreSetCopiedAndSyncedByType() {
    Context context = RuntimeEnvironment.getApplication();
    GrayscaleAiFilter gray = new GrayscaleAiFilter(context);
    assertEquals(3, gray.adjustments.size());

    gray.setAdjustmentValue(AdjustableType.BRIGHTNESS, 0.8f);
    assertEquals(0.8f, valueOf(gray, AdjustableType.BRIGHTNESS), 0f);
    // Contrast was not set, so it still reads its starting value of 0.5.
    assertEquals(0.5f, valueOf(gray, AdjustableType.CONTRAST), 0f);

    // A copy holds values only: editing it leaves the live filter as it is.
    ArrayList<BaseGroupAiFilter.AdjustableAiFilterModel> copy = gray.copyAdjustments();
    // The first copied entry is contrast, as the contrast check on the other group below confirms.
    copy.get(0).getAdjustableAiFilter().setValue(0.1f);
    assertEquals(0.5f, valueOf(gray, AdjustableType.CONTRAST), 0f);

    // Carried over to another group by type.
    ReverseColorAiFilter reverse = new ReverseColorAiFilter(context);
    reverse.syncAdjustments(copy);
    assertEquals(0.1f, valueOf(reverse, AdjustableType.CONTRAST), 0f);
    assertEquals(0.8f, valueOf(reverse, AdjustableType.BRIGHTNESS), 0f);
    // Sharpen was left at 0.5 in the copy, so syncing keeps 0.5; the other two take the copied 0.1
    // and 0.8.
    assertEquals(0.5f, valueOf(reverse, AdjustableType.SHARPEN), 0f);
  }

  @Test
  public void clearedBitmapGivesNoFilteredPicture() {
    GrayscaleAiFilter gray = new GrayscaleAiFilter(RuntimeEnvironment.getApplication());
    // With the bitmap set to null, both the stored bitmap and the GPU filter result are null.
    gray.updateBitmap(null);
    assertNull(gray.getBitmap());
    assertNull(gray.applyGpuFilters());
  }
}
