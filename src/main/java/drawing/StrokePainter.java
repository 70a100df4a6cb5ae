package drawing;

import android.graphics.Paint;

import render.ShapePainter;

/** Draws a piece's outline with its own paint. */
public class StrokePainter extends ShapePainter {
    /**
     * Null until set. The outline is drawn with this paint, not a shared one.
     */
    public Paint paint;
}
