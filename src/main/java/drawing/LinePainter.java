package drawing;

import render.ShapePainter;

/** Draws a line piece. */
public class LinePainter extends ShapePainter {
}
