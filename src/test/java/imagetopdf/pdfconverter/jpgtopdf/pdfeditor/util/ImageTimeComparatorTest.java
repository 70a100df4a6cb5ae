/*
 * Three fixed images are sorted from the same start order A, B, C by each comparator, and each
 * test checks the whole result, so ties and reversals both show.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.SortConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The orders of the pages of a PDF in the making: by time (the import grid) and by the numbers in their names. */
@RunWith(RobolectricTestRunner.class)
public class ImageTimeComparatorTest {

    /**
     * The fourth argument is the created time and the fifth the changed time, as the expected
     * orders show: A and C tie at 3000 created, while the changed times 1000, 3000, 2000 all
     * differ.
     */
    private static final Image A = new Image(1, "scan 2.jpg", "/a", 3000, 1000);
    private static final Image B = new Image(2, "scan 10.jpg", "/b", 1000, 3000);
    private static final Image C = new Image(3, "scan 1.jpg", "/c", 3000, 2000);

    @Test
    public void createdTimeNewestFirstOrOldestFirstWithTiesById() {
        SortConfig config = new SortConfig();
        // Newest created first: A and C tie at 3000 and the lower id, A, goes first; B at 1000
        // comes last.
        assertEquals(Arrays.asList(A, C, B), sorted(new ImageTimeComparator(config)));
        config.order = 11;
        // Order 11 reverses the whole comparison, ties included, so C now precedes A.
        assertEquals(Arrays.asList(B, C, A), sorted(new ImageTimeComparator(config)));
    }

    @Test
    public void changedTimeWhenSortedByDateModified() {
        SortConfig config = new SortConfig();
        config.type = 3;
        // Type 3 compares changed times instead: 3000, 2000, 1000 gives B, C, A.
        assertEquals(Arrays.asList(B, C, A), sorted(new ImageTimeComparator(config)));
        config.order = 11;
        assertEquals(Arrays.asList(A, C, B), sorted(new ImageTimeComparator(config)));
    }

    @Test
    public void namesCompareByTheirNumbers() {
        // The numbers 1, 2, 10 sort as numbers; as plain text scan 10 would come before scan 2.
        assertEquals(Arrays.asList(C, A, B), sorted(new ImageSortComparator(0)));
    }

    @SuppressWarnings("unchecked")
    private static List<Image> sorted(java.util.Comparator comparator) {
        List<Image> images = new ArrayList<>(Arrays.asList(A, B, C));
        Collections.sort(images, comparator);
        return images;
    }
}
