/*
 * Mutable holder for the four float edges of a rectangle: left, top, right and bottom.
 */
package app.pdf.cache;

public final class FloatBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
