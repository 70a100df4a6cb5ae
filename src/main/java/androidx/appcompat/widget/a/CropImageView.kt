package androidx.appcompat.widget.a

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The app's crop view: shows a bitmap fitted into the view and a four-corner crop frame over it
 * that the user drags corner by corner. Points are kept in bitmap pixels, clockwise from the top
 * left (top left, top right, bottom right, bottom left); the percent lists are fractions of the
 * bitmap size in the order top left, top right, bottom left, bottom right.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Told, with the percent list, whenever the user moved a corner. */
    fun interface OnCropPointChangeListener {
        fun a(points: MutableList<Float>)
    }

    /** The crop points in bitmap pixels, clockwise from the top left; null until set. */
    @JvmField
    var y: Array<Point>? = null

    @JvmField
    var M: OnCropPointChangeListener? = null

    private var bitmap: Bitmap? = null
    private val density = context.resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x2E, 0x7D, 0xF6)
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val pointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x2E, 0x7D, 0xF6)
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
    }
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0x88, 0, 0, 0)
        style = Paint.Style.FILL
    }
    private val handleRadius = 10f * density
    private val touchRadius = 30f * density
    private var draggedIndex = -1

    init {
        // toView and the touch mapping go through imageMatrix, which holds the fit-center scaling
        // set here.
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnCropPointChangeListener(listener: OnCropPointChangeListener?) {
        M = listener
    }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
    }

    fun getBitmap(): Bitmap? = bitmap

    /** The corners of the whole bitmap, clockwise from the top left. */
    fun getFullImgCropPoints(): Array<Point> {
        val drawable = drawable
        // Drawable size first, then bitmap size; with neither, all four points sit at the origin.
        val w = drawable?.intrinsicWidth ?: bitmap?.width ?: 0
        val h = drawable?.intrinsicHeight ?: bitmap?.height ?: 0
        return arrayOf(Point(0, 0), Point(w, 0), Point(w, h), Point(0, h))
    }

    /**
     * Sets the crop points from fractions of the bitmap size (x0, y0 ... x3, y3 for top left, top
     * right, bottom left, bottom right); a list without eight values selects the whole bitmap.
     */
    fun setCropPointsOnPercent(percents: List<Float>?) {
        val w = imageWidth()
        val h = imageHeight()
        // Fewer than eight values selects the whole image; values past the eighth are ignored.
        y = if (percents == null || percents.size < 8) {
            getFullImgCropPoints()
        } else {
            // Each value is clamped to the image: 1.2 on a 1000 px wide image gives x 1000.
            fun point(i: Int) = Point(
                (percents[2 * i] * w).toInt().coerceIn(0, w),
                (percents[2 * i + 1] * h).toInt().coerceIn(0, h),
            )
            // The percent order is top left, top right, bottom left, bottom right, but points run
            // clockwise, so the last two swap.
            arrayOf(point(0), point(1), point(3), point(2))
        }
        invalidate()
    }

    /** The crop points as fractions of the bitmap size, top left, top right, bottom left, bottom right. */
    fun getCropPointsOnPercent(): MutableList<Float> {
        val points = y ?: getFullImgCropPoints()
        val w = imageWidth().toFloat()
        val h = imageHeight().toFloat()
        val result = ArrayList<Float>(8)
        // The same swap back: on a 1000 x 500 image a top right at (800, 0) gives 0.8 and 0.0 as
        // the second pair.
        for (i in intArrayOf(0, 1, 3, 2)) {
            // A zero-size image gives 0 rather than dividing by zero.
            result.add(if (w > 0f) points[i].x / w else 0f)
            result.add(if (h > 0f) points[i].y / h else 0f)
        }
        return result
    }

    private fun imageWidth(): Int = drawable?.intrinsicWidth ?: bitmap?.width ?: 0

    private fun imageHeight(): Int = drawable?.intrinsicHeight ?: bitmap?.height ?: 0

    /** Bitmap pixels to view coordinates, through the matrix the fit-center scaling set. */
    private fun toView(points: Array<Point>): FloatArray {
        val pts = FloatArray(8)
        for (i in 0 until 4) {
            pts[2 * i] = points[i].x.toFloat()
            pts[2 * i + 1] = points[i].y.toFloat()
        }
        // imageMatrix maps into the content area only; the padding is added after because the
        // matrix leaves it out.
        imageMatrix.mapPoints(pts)
        for (i in 0 until 4) {
            pts[2 * i] += paddingLeft.toFloat()
            pts[2 * i + 1] += paddingTop.toFloat()
        }
        return pts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = y ?: return
        // Without a drawable or with other than four points, only the image is drawn.
        if (drawable == null || points.size != 4) return
        val pts = toView(points)
        val frame = Path().apply {
            moveTo(pts[0], pts[1])
            lineTo(pts[2], pts[3])
            lineTo(pts[4], pts[5])
            lineTo(pts[6], pts[7])
            close()
        }
        val mask = Path().apply {
            // Even-odd fill darkens the whole view except inside the frame.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addPath(frame)
        }
        canvas.drawPath(mask, maskPaint)
        canvas.drawPath(frame, linePaint)
        for (i in 0 until 4) {
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], handleRadius, pointPaint)
            // Fill then stroke gives a white dot with a coloured ring.
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], handleRadius, pointStrokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val points = y
        if (points == null || drawable == null || points.size != 4) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pts = toView(points)
                draggedIndex = -1
                // The nearest corner within 30 dp (90 px at density 3) wins; with equal distance
                // the later corner wins.
                var best = touchRadius
                for (i in 0 until 4) {
                    val d = hypot(event.x - pts[2 * i], event.y - pts[2 * i + 1])
                    if (d <= best) {
                        best = d
                        draggedIndex = i
                    }
                }
                // A touch away from every corner is not taken, so the parent can handle it.
                if (draggedIndex < 0) return false
                // Once a corner is picked the parent may not take over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggedIndex < 0) return false
                val inverse = Matrix()
                // A matrix that cannot be inverted (zero scale) leaves the corner where it is.
                if (!imageMatrix.invert(inverse)) return true
                // Padding off, then the inverse matrix: the reverse of toView.
                val p = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
                inverse.mapPoints(p)
                // Clamped to the image; nothing keeps corners in order, so they may cross.
                points[draggedIndex].x = min(max(p[0].toInt(), 0), imageWidth())
                points[draggedIndex].y = min(max(p[1].toInt(), 0), imageHeight())
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (draggedIndex < 0) return false
                draggedIndex = -1
                parent?.requestDisallowInterceptTouchEvent(false)
                // The listener hears once per drag, on release, not on each move.
                M?.a(getCropPointsOnPercent())
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
