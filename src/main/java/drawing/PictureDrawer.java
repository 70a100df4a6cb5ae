package drawing;

import lib.android.wps.system.SystemController;
import render.ShapePainter;
import rope.Piece;

/** Draws a picture shape of the document.; container is the piece that holds it. */
public class PictureDrawer extends ShapePainter {
    public final SystemController controller;
    public final Piece container;

    /**
     * The piece field is inherited from ShapePainter. It is the picture, and container is what
     * holds it.
     */
    public PictureDrawer(SystemController controller, Piece container, Piece piece) {
        this.controller = controller;
        this.container = container;
        this.piece = piece;
    }
}
