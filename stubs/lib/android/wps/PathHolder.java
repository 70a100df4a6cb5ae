// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its Path type for shapes.
package lib.android.wps;

import android.graphics.Path;

public class PathHolder extends Path {
    public PathHolder() {
    }

    /** The outline as points (x0, y0, x1, y1, ...), its curves approximated by line segments. */
    public float[] getPoints() {
        float[] approx = approximate(0.5f);
        float[] points = new float[approx.length / 3 * 2];
        for (int i = 0, j = 0; i + 2 < approx.length; i += 3) {
            points[j++] = approx[i + 1];
            points[j++] = approx[i + 2];
        }
        return points;
    }
}
