/*
 * Holds PDF objects in insertion order. get and getObject read the same slot, and both throw on an
 * index out of range.
 */
package pdf.cos;

import java.util.ArrayList;

/**
 * An array object of a PDF.
 */
public final class PdfArray extends AnalyticsTarget {
    public final ArrayList<AnalyticsTarget> items = new ArrayList<>();

    public void add(AnalyticsTarget object) {
        items.add(object);
    }

    public AnalyticsTarget get(int index) {
        return items.get(index);
    }

    public AnalyticsTarget getObject(int index) {
        return items.get(index);
    }
}
