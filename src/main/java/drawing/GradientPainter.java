package drawing;

import render.ShapePainter;

/** Fills a piece with a gradient of the given kind. */
public class GradientPainter extends ShapePainter {
    /**
     * Fixed at construction, so another kind needs a new painter.
     */
    public final int kind;

    public GradientPainter(int kind) {
        this.kind = kind;
    }
}
