/*
 * Touch listeners chosen by mode m. Mode 0 writes fields a and b of c_2 when a press falls on a
 * PaperLayout image. Mode 1 selects all text of the page-jump input on touch up. Other modes
 * forward to Y3_2.a. The two local modes return false, so the touch is never consumed and normal
 * view handling still runs.
 */
package app.ui.anim

import android.graphics.RectF
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.gotopage.PageJumpDialog as PageInputDialog
import com.google.android.play.core.assetpacks.c_2
import com.inmobi.media.Y3_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.PaperLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/**
 * Touch listener: mode 0 records which image of a [PaperLayout] was pressed inside its drawn
 * bounds, mode 1 selects the whole page input on touch up, other modes forward to [Y3_2].
 */
class ImageTouchHandler(
        val colorInt: KeyEvent.Callback,
        val m: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (m) {
            0 -> {
                val document = (colorInt as PaperLayout)
                if (v is AppCompatImageView) {
                    try {
                        // Maps the drawable's intrinsic bounds through the image matrix to get
                        // where the image is actually drawn, which includes scaling and offset.
                        // With no drawable the rect stays all zero, so only a press whose
                        // coordinates truncate to (0, 0) passes.
                        val matrix = (v).imageMatrix
                        val rect = RectF()
                        val drawable = (v).drawable
                        if (drawable != null) {
                            val w: Int = drawable.getIntrinsicWidth()
                            val h: Int = drawable.getIntrinsicHeight()
                            rect.set(0.000F,  0.000F,
                                    w.toFloat(),
                                    h.toFloat())
                            matrix.mapRect(rect)
                        }
                        synchronized(SyncLock::class.java) {}
                        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                            // The press must fall inside the image's drawn bounds
                            if (c_2.a == 0 && rect.left.toInt() <= event.x.toInt() && event.x.toInt() <= rect.right.toInt()) {
                                if (event.y.toInt() in rect.top.toInt()..rect.bottom.toInt()) {
                                    c_2.a = 1
                                    // c_2.b is 0 for the layout's first child and 1 for any other
                                    // image.
                                    if (document.getChildAt(0) == v) {
                                        c_2.b = 0
                                    } else {
                                        c_2.b = 1
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the matrix or drawable is only printed, and
                        // the touch still returns false.
                        e.printStackTrace()
                    }
                }
                return false
            }
            1 -> {
                // event is asserted non-null, so a null event throws in this mode; the selection
                // happens on release so it takes effect after the tap.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    (colorInt as PageInputDialog).pageInput!!.setSelectAllOnFocus(true)
                    (colorInt as PageInputDialog).pageInput!!.selectAll()
                }
                return false
            }
            else -> return Y3_2.a(colorInt as Y3_2, v, event)
        }
    }
}
