package drawing;

import render.ShapePainter;

/** Draws a piece as a box: its fill colour and the colours of its four sides. */
public class ArrowPainter extends ShapePainter {
    /**
     * Each side has its own colour, so a box's edges can differ.
     */
    public int fillColor;
    public int topColor;
    public int leftColor;
    public int bottomColor;
    public int rightColor;
}
