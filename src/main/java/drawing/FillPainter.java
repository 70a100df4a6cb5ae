package drawing;

import render.ShapePainter;
import rope.Piece;

/** Fills the area of a piece. */
public class FillPainter extends ShapePainter {
    /**
     * Sets the inherited piece field. This painter fills that piece's area.
     */
    public FillPainter(Piece piece) {
        this.piece = piece;
    }
}
