package lib.pdfeditor.view;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/** The attributes of the reader's scroll handle: 0 its horizontal margin, 1 its vertical margin. */
public final class ScrollStyleable {
    /**
     * Read with obtainStyledAttributes, at the indexes given above.
     */
    public static final int[] ATTRS = R.styleable.ZjScrollHandle;

    private ScrollStyleable() {
    }
}
