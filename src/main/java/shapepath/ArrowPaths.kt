/*
 * Builds the outlines of the arrow and arrow-callout shapes from fixed corner lists in a unit box.
 * Each public builder passes one or more lists to draw with a mode (as is, mirrored in x, mirrored
 * in y, or x and y swapped), and draw scales every corner into the shape's rect. Several shapes
 * reuse one list: left, down and up-down arrows are the right, up and left-right lists
 * transformed. The item argument does not change the outline, so adjust values have no effect
 * here.
 */
package shapepath

import android.graphics.Rect
import android.graphics.RectF
import lib.android.wps.PathHolder
import shape.ShapeItemBase

/**
 * Outlines of the arrow and arrow-callout preset shapes, drawn with their default proportions
 * into the shape's box. Every outline is built in the one shared path (reset first), which is
 * returned; a caller that keeps an outline must copy it.
 */
object ArrowPaths {
    /**
     * Every builder resets and refills this one path, so a second build overwrites the outline the
     * first call returned.
     */
    @JvmField
    val sharedPath: PathHolder = PathHolder()

    @JvmField
    val sharedRect: RectF = RectF()

    /** The angle of the point (x, y) around the origin, in degrees from 0 (inclusive) to 360. */
    @JvmStatic
    fun angleOf(x: Double, y: Double): Double {
        // atan2 gives -180 to 180 degrees; for (0, -1) it gives -90, which the next line turns
        // into 270.
        val degrees = Math.toDegrees(Math.atan2(y, x))
        return if (degrees < 0.0) degrees + 360.0 else degrees
    }

    // Outlines as corner lists in the unit box (x, y pairs; 0,0 is the top-left corner).
    private val RIGHT_ARROW = floatArrayOf(0f, .25f, .5f, .25f, .5f, 0f, 1f, .5f, .5f, 1f, .5f, .75f, 0f, .75f)
    /**
     * The tip is at (.5, 0); MIRROR_Y moves it to (.5, 1) for the down arrow.
     */
    private val UP_ARROW = floatArrayOf(.25f, 1f, .25f, .5f, 0f, .5f, .5f, 0f, 1f, .5f, .75f, .5f, .75f, 1f)
    /**
     * SWAP maps the tips (0, .5) and (1, .5) to (.5, 0) and (.5, 1), which gives the up-down
     * arrow.
     */
    private val LEFT_RIGHT_ARROW = floatArrayOf(
        0f, .5f, .25f, 0f, .25f, .25f, .75f, .25f, .75f, 0f, 1f, .5f, .75f, 1f, .75f, .75f, .25f, .75f, .25f, 1f
    )
    private val HOME_PLATE = floatArrayOf(0f, 0f, .75f, 0f, 1f, .5f, .75f, 1f, 0f, 1f)
    /**
     * The home plate's corners plus an inward notch at (.25, .5) on the back edge.
     */
    private val CHEVRON = floatArrayOf(0f, 0f, .75f, 0f, 1f, .5f, .75f, 1f, 0f, 1f, .25f, .5f)
    private val NOTCHED_RIGHT_ARROW =
        floatArrayOf(0f, .25f, .5f, .25f, .5f, 0f, 1f, .5f, .5f, 1f, .5f, .75f, 0f, .75f, .125f, .5f)
    /**
     * The body starts at x .15 instead of 0, which leaves the strip from 0 to .12 for the two
     * stripes.
     */
    private val STRIPED_BODY =
        floatArrayOf(.15f, .25f, .5f, .25f, .5f, 0f, 1f, .5f, .5f, 1f, .5f, .75f, .15f, .75f)
    private val STRIPE_1 = floatArrayOf(0f, .25f, .03f, .25f, .03f, .75f, 0f, .75f)
    private val STRIPE_2 = floatArrayOf(.06f, .25f, .12f, .25f, .12f, .75f, .06f, .75f)
    private val QUAD_ARROW = floatArrayOf(
        .5f, 0f, .7f, .2f, .6f, .2f, .6f, .4f, .8f, .4f, .8f, .3f, 1f, .5f, .8f, .7f, .8f, .6f, .6f, .6f,
        .6f, .8f, .7f, .8f, .5f, 1f, .3f, .8f, .4f, .8f, .4f, .6f, .2f, .6f, .2f, .7f, 0f, .5f, .2f, .3f,
        .2f, .4f, .4f, .4f, .4f, .2f, .3f, .2f
    )
    private val RIGHT_ARROW_CALLOUT = floatArrayOf(
        0f, 0f, .6f, 0f, .6f, .35f, .8f, .35f, .8f, .2f, 1f, .5f, .8f, .8f, .8f, .65f, .6f, .65f, .6f, 1f, 0f, 1f
    )
    private val LEFT_RIGHT_ARROW_CALLOUT = floatArrayOf(
        .2f, 0f, .8f, 0f, .8f, .35f, .9f, .35f, .9f, .2f, 1f, .5f, .9f, .8f, .9f, .65f, .8f, .65f, .8f, 1f,
        .2f, 1f, .2f, .65f, .1f, .65f, .1f, .8f, 0f, .5f, .1f, .2f, .1f, .35f, .2f, .35f
    )
    private val QUAD_ARROW_CALLOUT = floatArrayOf(
        .5f, 0f, .65f, .12f, .57f, .12f, .57f, .25f, .75f, .25f, .75f, .43f, .88f, .43f, .88f, .35f, 1f, .5f,
        .88f, .65f, .88f, .57f, .75f, .57f, .75f, .75f, .57f, .75f, .57f, .88f, .65f, .88f, .5f, 1f,
        .35f, .88f, .43f, .88f, .43f, .75f, .25f, .75f, .25f, .57f, .12f, .57f, .12f, .65f, 0f, .5f,
        .12f, .35f, .12f, .43f, .25f, .43f, .25f, .25f, .43f, .25f, .43f, .12f, .35f, .12f
    )
    private val LEFT_UP_ARROW = floatArrayOf(
        0f, .8f, .2f, .6f, .2f, .7f, .7f, .7f, .7f, .2f, .6f, .2f, .8f, 0f, 1f, .2f, .9f, .2f, .9f, .9f,
        .2f, .9f, .2f, 1f
    )
    private val BENT_ARROW = floatArrayOf(
        0f, 1f, 0f, .3f, .75f, .3f, .75f, 0f, 1f, .4f, .75f, .8f, .75f, .5f, .25f, .5f, .25f, 1f
    )

    /**
     * The modes that draw applies to each unit corner before it is scaled; any other value acts as
     * AS_IS.
     */
    private const val AS_IS = 0
    private const val MIRROR_X = 1
    private const val MIRROR_Y = 2
    private const val SWAP = 3

    /** Resets the shared path and draws the outlines (unit-box corner lists) into rect. */
    private fun draw(rect: Rect?, mode: Int, vararg outlines: FloatArray): Any {
        val path = sharedPath
        path.reset()
        // With no rect the reset path comes back empty.
        if (rect == null) {
            return path
        }
        for (points in outlines) {
            var i = 0
            while (i < points.size) {
                var x = points[i]
                var y = points[i + 1]
                // SWAP sends the right callout's tip (1, .5) to (.5, 1), so the tip points down.
                when (mode) {
                    MIRROR_X -> x = 1f - x
                    MIRROR_Y -> y = 1f - y
                    SWAP -> {
                        val t = x
                        x = y
                        y = t
                    }
                }
                // With rect.left 10 and width 100, a unit x of .75 lands at 85.
                val px = rect.left + x * rect.width()
                val py = rect.top + y * rect.height()
                // The first corner of each list starts a new subpath, so the lists of one shape
                // never join.
                if (i == 0) path.moveTo(px, py) else path.lineTo(px, py)
                i += 2
            }
            // Each list is closed on its own; the striped arrow therefore holds three closed
            // subpaths.
            path.close()
        }
        return path
    }

    @JvmStatic
    fun rightArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, RIGHT_ARROW)

    @JvmStatic
    fun leftArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, MIRROR_X, RIGHT_ARROW)

    @JvmStatic
    fun upArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, UP_ARROW)

    @JvmStatic
    fun downArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, MIRROR_Y, UP_ARROW)

    @JvmStatic
    fun leftRightArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, LEFT_RIGHT_ARROW)

    @JvmStatic
    fun upDownArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, SWAP, LEFT_RIGHT_ARROW)

    @JvmStatic
    fun homePlate(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, HOME_PLATE)

    @JvmStatic
    fun chevron(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, CHEVRON)

    @JvmStatic
    fun notchedRightArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, NOTCHED_RIGHT_ARROW)

    @JvmStatic
    fun stripedRightArrow(item: ShapeItemBase, rect: Rect?): Any =
        draw(rect, AS_IS, STRIPE_1, STRIPE_2, STRIPED_BODY)

    @JvmStatic
    fun quadArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, QUAD_ARROW)

    @JvmStatic
    fun rightArrowCallout(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, RIGHT_ARROW_CALLOUT)

    @JvmStatic
    fun leftArrowCallout(item: ShapeItemBase, rect: Rect?): Any = draw(rect, MIRROR_X, RIGHT_ARROW_CALLOUT)

    @JvmStatic
    fun downArrowCallout(item: ShapeItemBase, rect: Rect?): Any = draw(rect, SWAP, RIGHT_ARROW_CALLOUT)

    @JvmStatic
    fun upArrowCallout(item: ShapeItemBase, rect: Rect?): Any {
        // The down callout turned upside down: swap x/y, then mirror y.
        val path = draw(rect, SWAP, RIGHT_ARROW_CALLOUT)
        // The returned path and sharedPath are one object, so transforming sharedPath changes what
        // is returned.
        if (rect != null) {
            val flip = android.graphics.Matrix()
            // Scaling y by -1 around the centre maps y to 2·cy − y; with top 0 and bottom 100, the
            // down tip at y 100 moves to 0.
            flip.setScale(1f, -1f, rect.exactCenterX(), rect.exactCenterY())
            sharedPath.transform(flip)
        }
        return path
    }

    @JvmStatic
    fun leftRightArrowCallout(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, LEFT_RIGHT_ARROW_CALLOUT)

    @JvmStatic
    fun quadArrowCallout(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, QUAD_ARROW_CALLOUT)

    @JvmStatic
    fun leftUpArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, LEFT_UP_ARROW)

    @JvmStatic
    fun bentArrow(item: ShapeItemBase, rect: Rect?): Any = draw(rect, AS_IS, BENT_ARROW)
}
