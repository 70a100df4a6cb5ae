/*
 * Holds a float x and y position with an integer width and height.
 */
package app.annotation;

public final class Placement {
    public float x;
    public float y;
    public int width;
    public int height;
}
