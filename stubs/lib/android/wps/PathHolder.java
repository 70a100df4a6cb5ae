// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its Path type for shapes.
package lib.android.wps;

import android.graphics.Path;

public class PathHolder extends Path {
    public PathHolder() {
    }
}
