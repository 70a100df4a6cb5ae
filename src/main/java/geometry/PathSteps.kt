package geometry

import android.graphics.Path
import android.graphics.Rect

/** One step of an outline that walks towards the vertical centre line of its box from the left. */
object PathSteps {
    /**
     * Appends a line to (x, y) and returns the x of the next corner: d left of the box's centre
     * line.
     */
    @JvmStatic
    fun lineToNext(path: Path, x: Float, y: Int, rect: Rect, d: Int): Float {
        path.lineTo(x, y.toFloat())
        // For a box centred at x 100 with d 20, the next corner is at x 80.
        return (rect.centerX() - d).toFloat()
    }
}
