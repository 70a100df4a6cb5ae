package drawing;

import android.graphics.Rect;

import java.util.Hashtable;

import geometry.PathItem;
import lib.android.wps.system.SystemController;
import render.ShapePainter;
import rope.Piece;

/** Draws a group shape of the document: its bounds, its outline and the painters of its parts. */
public class GroupDrawer extends ShapePainter {
    public final SystemController controller;
    public final Piece container;
    /**
     * bounds, path and cache start null and are set after construction, unlike controller and
     * container.
     */
    public Rect bounds;
    public PathItem path;
    /**
     * A raw Hashtable: its calls are synchronized, and its keys and values are untyped.
     */
    public Hashtable cache;

    public GroupDrawer(SystemController controller, Piece container, Piece piece) {
        this.controller = controller;
        this.container = container;
        this.piece = piece;
    }
}
