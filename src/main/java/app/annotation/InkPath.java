/*
 * Carries one ink stroke: points, pressures, segmented points with their sizes, colour, eraser
 * radius, width and opacity.
 */
package app.annotation;

import android.graphics.PointF;

import java.util.ArrayList;

public final class InkPath {
    public final ArrayList<PointF> points = new ArrayList<>();
    public float[] pressures;
    public int[] segmentSizes;
    public PointF[][] segments;
    public int color;
    public float eraserRadius;
    public float strokeWidth;
    public float opacity;
}
