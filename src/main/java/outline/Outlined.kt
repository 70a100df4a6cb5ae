package outline

import android.graphics.Path
import android.graphics.Rect

/** One step of an outline that walks away from the vertical centre line of its box to the right. */
object Outlined {
    /**
     * Appends a line to (x, y) and returns the x of the next corner: d right of the box's centre
     * line.
     */
    @JvmStatic
    fun lineToStep(path: Path, x: Float, y: Int, rect: Rect, d: Int): Float {
        path.lineTo(x, y.toFloat())
        // Example: a box centred at x 100 with d 20 returns 120.0.
        return (rect.centerX() + d).toFloat()
    }
}
