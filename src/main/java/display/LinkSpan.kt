package display

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the spanned text in the given typeface with the given Typeface style (1 = bold). */
class LinkSpan(private val typeface: Typeface, private val style: Int) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
    }

    /**
     * Applied when measuring too, so lines are measured with the same typeface that draws them.
     */
    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        paint.typeface = Typeface.create(typeface, style)
    }
}
