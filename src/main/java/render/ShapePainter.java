package render;

import rope.Piece;

/** What draws one kind of office shape or text part; piece is the part of the document it draws. */
public abstract class ShapePainter {
    /**
     * Null until set; a subclass draws the part held here.
     */
    public Piece piece;
}
