package drawing;

import render.ShapePainter;
import rope.Piece;

/** Draws a piece that holds a picture. */
public class ImageDrawer extends ShapePainter {
    /**
     * Sets the inherited piece field to the piece holding the picture.
     */
    public ImageDrawer(Piece piece) {
        this.piece = piece;
    }
}
