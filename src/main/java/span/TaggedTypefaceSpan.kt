package span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/*
 * A TypefaceSpan under the given family name that draws with the given Typeface (a font of res/font).
 */
class TaggedTypefaceSpan(private val face: Typeface?, family: String?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        val face = face ?: return
        val oldStyle = paint.typeface?.style ?: 0
        // Style bits the paint had that the new face lacks; e.g. a BOLD_ITALIC (3) paint given a
        // BOLD (1) face leaves ITALIC (2) to fake.
        val fake = oldStyle and face.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        // Set last, because the style of the old typeface has to be read first.
        paint.typeface = face
    }
}
