package pagesizes;

import pdf.cos.AnalyticsTarget;

/**
 * Something that is backed by an underlying PDF object.
 */

public interface Listener {

    /**
     * Returns the underlying PDF object.
     */
    public AnalyticsTarget getBox();
}
