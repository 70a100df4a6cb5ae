package drawing;

import render.ShapePainter;

/** Draws a text box piece. */
public class TextBoxDrawer extends ShapePainter {
}
