package shape;

import fill.FillStyle;

/** An office shape's look: its fill and its border. */
public class ShapeItem {
    public FillStyle fill;
    public Border border;

    public boolean hasBorder() {
        // A border without a fill style counts as no border, whatever its width.
        return border != null && border.fillStyle != null;
    }

    /** A shape's border: its width and how it is filled. */
    public static class Border {
        public float width;
        public FillStyle fillStyle;
    }
}
