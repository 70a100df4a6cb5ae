package drawing;

import geometry.PathBuilder;
import geometry.PathItem;
import lib.android.wps.system.SystemController;
import render.ShapePainter;
import rope.Piece;

/** Draws a shape of the document along its outline (a path item, or a path built from a geometry). */
public class ShapeDrawer extends ShapePainter {
    public final SystemController controller;
    public final Piece container;
    /**
     * Each constructor sets one of path and builder and leaves the other null.
     */
    public PathItem path;
    public PathBuilder builder;

    public ShapeDrawer(SystemController controller, Piece container, Piece piece, PathItem path) {
        this.controller = controller;
        this.container = container;
        this.piece = piece;
        this.path = path;
    }

    /**
     * Used when the outline is not held as a path item, so builder makes one from its geometry.
     */
    public ShapeDrawer(SystemController controller, Piece container, Piece piece, PathBuilder builder) {
        this.controller = controller;
        this.container = container;
        this.piece = piece;
        this.builder = builder;
    }
}
