/*
 * Checks SortKeyComparator against three files whose added time, modified time and size each order
 * them differently. Because of that, each type and order pair in the assertions yields its own
 * list of names. A null item must compare as 0.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import static org.junit.Assert.assertEquals;

import app.util.SortConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import model.FileItem;
import org.junit.Test;

/** Home screen: the file list is sorted by the key and direction of the sort settings. */
public class SortKeyComparatorTest {

  private static FileItem file(String name, long added, long modified, long size) {
    FileItem item = new FileItem();
    item.name = name;
    item.dateAdded = added;
    item.dateModified = modified;
    item.size = size;
    return item;
  }

  /**
   * Copies the varargs array before sorting, so the caller's array keeps its order, and returns
   * only the names.
   */
  private static List<String> sorted(int type, int order, FileItem... items) {
    SortConfig config = new SortConfig();
    config.sortType = type;
    config.sortOrder = order;
    List<FileItem> list = new ArrayList<>(Arrays.asList(items));
    Collections.sort(list, new SortKeyComparator(config));
    List<String> names = new ArrayList<>();
    for (FileItem item : list) {
      names.add(item.name);
    }
    return names;
  }

  @Test
  public void eachSortKeyOrdersTheListInItsDirection() {
    FileItem a = file("a", 3, 10, 500);
    FileItem b = file("b", 1, 30, 100);
    FileItem c = file("c", 2, 20, 900);

    // Traced by the data, type 2 follows dateAdded (b 1, c 2, a 3), type 3 follows dateModified (a
    // 10, c 20, b 30), and type 0 follows size (b 100, a 500, c 900). Order 11 keeps that rising
    // order and order 12 reverses it.
    assertEquals(Arrays.asList("b", "c", "a"), sorted(2, 11, a, b, c));
    assertEquals(Arrays.asList("a", "c", "b"), sorted(2, 12, a, b, c));
    assertEquals(Arrays.asList("a", "c", "b"), sorted(3, 11, a, b, c));
    assertEquals(Arrays.asList("b", "c", "a"), sorted(3, 12, a, b, c));
    assertEquals(Arrays.asList("b", "a", "c"), sorted(0, 11, a, b, c));
    assertEquals(Arrays.asList("c", "a", "b"), sorted(0, 12, a, b, c));
  }

  @Test
  public void aMissingItemComparesEqual() {
    SortConfig config = new SortConfig();
    assertEquals(0, new SortKeyComparator(config).compare(null, file("a", 1, 1, 1)));
  }
}
