package lib.pdfeditor.view;

import android.graphics.RectF;

/**
 * A link area of a page, in page space; drawn highlighted while its flag is set.
 */
public class LinkInfo {
    public final RectF rect;
    /**
     * Highlighting starts off; only setLinkHighlighting turns it on.
     */
    private boolean linkHighlighting;

    public LinkInfo(RectF rect) {
        this.rect = rect;
    }

    public boolean isLinkHighlighting() {
        return linkHighlighting;
    }

    public void setLinkHighlighting(boolean linkHighlighting) {
        this.linkHighlighting = linkHighlighting;
    }
}
