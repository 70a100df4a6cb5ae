package shapepath

import android.graphics.Rect
import lib.android.wps.PathHolder
import shape.ShapeItemBase

/** Outlines of the preset shapes that are not built by ArrowPaths. */
object ShapePaths {
    /** The outline of a plain preset shape: its box; an empty path without a box. */
    @JvmStatic
    fun buildPath(item: ShapeItemBase, rect: Rect?): Any {
        // Each call builds a new path, unlike ArrowPaths' shared one, so the caller may keep it.
        val path = PathHolder()
        if (rect != null) {
            path.addRect(
                rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(),
                android.graphics.Path.Direction.CW
            )
        }
        return path
    }
}
