package lib.pdfeditor.view;

import android.graphics.RectF;

/**
 * One character of a page's text with its box in page space (points, top-left origin).
 */
public class TextChar extends RectF {
    public char c;
    /** Set for a character whose glyph maps to no Unicode character. */
    public boolean isInvalid;

    public TextChar(float left, float top, float right, float bottom, char c) {
        super(left, top, right, bottom);
        this.c = c;
        // U+FFFD is the Unicode replacement character. Any other char, a space included, counts as
        // valid.
        this.isInvalid = c == '\uFFFD';
    }
}
