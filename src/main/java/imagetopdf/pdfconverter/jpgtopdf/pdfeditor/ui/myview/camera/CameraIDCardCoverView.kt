package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera

import orientation.OrientationListener

import app.image.io.StringDecoder

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class CameraIDCardCoverView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)


    private var cardWidth = 0F
    private var cardHeight = 0F

    private var cardRect: RectF? = null

    private var orientation = 0

    var aspectWidth = 210f
    var aspectHeight = 297f

    /**
     * true
     * 竖向
     * false
     * 横向
     */
    private var portrait = true

    // 挖空遮罩层
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val cardRatio = 8f / 9f
    private var cornerRadius = 10f
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var idCardType = 11
    private var cornerOffset = 4
    private var cornerLength = 24
    val cornerRect = RectF()

    init {
        StringDecoder.decode("", "")
        setLayerType(LAYER_TYPE_HARDWARE, null)
        cornerRadius = resources.getDimension(R.dimen.dp8)
        cornerOffset = resources.getDimension(R.dimen.dp4).toInt()
        cornerLength = resources.getDimension(R.dimen.dp24).toInt()

        linePaint.apply {
            isAntiAlias = true
            color = context.resources.getColor(R.color.color_939494)
            pathEffect = DashPathEffect(
                floatArrayOf(
                    dpToPx(20f),
                    dpToPx(14f)
                ), 0f
            )
            strokeWidth = dpToPx(lineWidthDp)
            strokeCap = Paint.Cap.ROUND
        }
    }

    // OrientationEventListener 用于监听转屏
    private val orientationListener = OrientationListener(context, this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.apply {
                enable()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.apply {
                disable()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        updateCardRect()
    }

    fun updateCardRect() {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        val realAspectWidth: Float
        val realAspectHeight: Float
        if (portrait) {
            realAspectWidth = aspectWidth
            realAspectHeight = aspectHeight
        } else {
            realAspectWidth = aspectHeight
            realAspectHeight = aspectWidth
        }
        val rate = realAspectWidth / realAspectHeight

        // 根据宽高比计算区域的大小
        if (width / height.toFloat() <= rate) {
            cardWidth = (width * cardRatio).toFloat()
            cardHeight = cardWidth / rate
        } else {
            cardHeight = (height * cardRatio).toFloat()
            cardWidth = cardHeight * rate
        }

        // 使用区域的大小绘制一个矩形框（居中显示）
        cardRect = RectF(
            (width - cardWidth) / 2, (height - cardHeight) / 2,
            width - (width - cardWidth) / 2, height - (height - cardHeight) / 2
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}

        // 1. 绘制阴影
        maskPaint.apply {
            xfermode = null
            color = context.resources.getColor(R.color.white_671C1D22)
        }
        canvas.drawRect(
            0f, 0f,
            width.toFloat(), height.toFloat(), maskPaint
        )

        // 2. 绘制挖空的框角
        maskPaint.color = context.resources.getColor(R.color.white)
        cardRect?.let {
            // 左上角
            cornerRect.set(
                it.left - cornerOffset,
                it.top - cornerOffset,
                it.left,
                it.top + cornerLength - cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
            cornerRect.set(
                it.left - cornerOffset,
                it.top - cornerOffset,
                it.left + cornerLength - cornerOffset,
                it.top
            )
            canvas.drawRect(cornerRect, maskPaint)
            // 左下角
            cornerRect.set(
                it.left - cornerOffset,
                it.bottom - cornerLength + cornerOffset,
                it.left,
                it.bottom + cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
            cornerRect.set(
                it.left - cornerOffset,
                it.bottom,
                it.left + cornerLength - cornerOffset,
                it.bottom + cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
            // 右上角
            cornerRect.set(
                it.right - cornerLength + cornerOffset,
                it.top - cornerOffset,
                it.right + cornerOffset,
                it.top
            )
            canvas.drawRect(cornerRect, maskPaint)
            cornerRect.set(
                it.right,
                it.top - cornerOffset,
                it.right + cornerOffset,
                it.top + cornerLength - cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
            // 右下角
            cornerRect.set(
                it.right,
                it.bottom - cornerLength + cornerOffset,
                it.right + cornerOffset,
                it.bottom + cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
            cornerRect.set(
                it.right - cornerLength + cornerOffset,
                it.bottom,
                it.right + cornerOffset,
                it.bottom + cornerOffset
            )
            canvas.drawRect(cornerRect, maskPaint)
        }

        // 3. 绘制挖空区域
        maskPaint.xfermode = clearMode
        cardRect?.let {
            canvas.drawRoundRect(it, cornerRadius, cornerRadius, maskPaint)
        }

        // 4. 绘制中间的分隔虚线
        if (cardRect != null && idCardType == 12) {
            if (portrait) {
                canvas.drawLine(
                    cardRect!!.left + dpToPx(lineWidthDp) / 2,
                    height / 2f,
                    cardRect!!.right - dpToPx(lineWidthDp) / 2,
                    height / 2f,
                    linePaint
                )
            } else {
                canvas.drawLine(
                    width / 2f,
                    cardRect!!.top + dpToPx(lineWidthDp) / 2,
                    width / 2f,
                    cardRect!!.bottom - dpToPx(lineWidthDp) / 2,
                    linePaint
                )
            }
        }
    }

    fun setOrientationChanged(angle: Int) {
        if (angle < 0) return
        if (angle < 340 && angle > 20) {
            if (angle in 70..110) {
                if (orientation != 90) {
                    orientation = 90
                    updateOrientation(orientation)
                }
            } else if (angle in 160..200) {
                if (orientation != 180) {
                    orientation = 180
                    updateOrientation(orientation)
                }
            } else if (angle in 250..290) {
                if (orientation != 270) {
                    orientation = 270
                    updateOrientation(orientation)
                }
            }
        } else if (orientation != 0) {
            orientation = 0
            updateOrientation(orientation)
        }
    }

    private fun updateOrientation(newOrientation: Int) {
        portrait = newOrientation == 0 || newOrientation == 180
        updateCardRect()
        invalidate()
    }

    fun setIDCardType(type: Int) {
        idCardType = type
        synchronized(SyncLock::class.java) {}
        updateCardRect()
        invalidate()
    }

    companion object {
        private const val lineWidthDp = 4f

        private fun dpToPx(dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics
            )
        }
    }
}
