/*
 * Draws a rule-of-thirds grid of white 1 dp lines fitted to the area a camera preview fills inside
 * this view. onDraw compares the view's shape with the preview's, and setCameraPreviewSize swaps
 * in a new size and redraws.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Size
import android.view.View

import app.adconfig.AdConfigHelper

class CameraGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gridPaint = Paint()
    private var previewSize: Size = Size(1920, 1080)

    init {
        gridPaint.style = Paint.Style.FILL
        gridPaint.isAntiAlias = true
        gridPaint.strokeWidth = AdConfigHelper.dpToPxDensity(context, 1f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gridPaint.color = Color.WHITE
        val measuredRatio = 1f * this.width / this.height
        // The preview size is read as height over width, so a 1920x1080 preview gives 0.5625,
        // comparable with a portrait view's width over height.
        val cameraRatio = 1f * previewSize.height / previewSize.width
        // A preview wider in proportion than the view fills its width and is centred vertically. A
        // 1080x2400 view (0.45) gets previewHeight 1920 and top 240, so the horizontal lines fall
        // at y 880 and 1520.
        if (cameraRatio > measuredRatio) {
            val previewHeight = 1f * this.width / cameraRatio
            val top = (1f * this.height - previewHeight) / 2
            canvas.drawLine(0f, top + 1f * previewHeight / 3, this.width.toFloat(), top + 1f * previewHeight / 3, gridPaint)
            canvas.drawLine(0f, top + 2f * previewHeight / 3, this.width.toFloat(), top + 2f * previewHeight / 3, gridPaint)
            canvas.drawLine(1f * this.width / 3, top, 1f * this.width / 3, top + previewHeight, gridPaint)
            canvas.drawLine(2f * this.width / 3, top, 2f * this.width / 3, top + previewHeight, gridPaint)
        } else {
            // Otherwise the grid spans the whole view.
            canvas.drawLine(0f, 1f * this.height / 3, this.width.toFloat(), 1f * this.height / 3, gridPaint)
            canvas.drawLine(0f, 2f * this.height / 3, this.width.toFloat(), 2f * this.height / 3, gridPaint)
            canvas.drawLine(1f * this.width / 3, 0f, 1f * this.width / 3, this.height.toFloat(), gridPaint)
            canvas.drawLine(2f * this.width / 3, 0f, 2f * this.width / 3, this.height.toFloat(), gridPaint)
        }
    }

    fun setCameraPreviewSize(cameraPreviewSize: Size) {
        previewSize = cameraPreviewSize
        invalidate()
    }
}
