package drawing;

import render.ShapePainter;

/** Draws nothing: the painter of pieces that have no look of their own. */
public class EmptyPainter extends ShapePainter {
}
