package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number that rolls into place: each digit of the text runs through its scroll lines (one digit
 * per line) before it stops on its own value; a faster digit moves on more often.
 */
class RandomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private var speeds = IntArray(0)
    private var scrollLines = IntArray(0)
    private var target: String = ""
    private var remaining = IntArray(0)
    private var tick = 0
    private val step = object : Runnable {
        override fun run() {
            tick++
            var rolling = false
            val shown = StringBuilder(target.length)
            for (i in target.indices) {
                val speed = speeds.getOrElse(i) { 1 }.coerceIn(1, 10)
                if (remaining[i] > 0 && tick % (11 - speed) == 0) {
                    remaining[i]--
                }
                if (remaining[i] > 0) rolling = true
                val c = target[i]
                shown.append(if (c.isDigit()) '0' + (c - '0' - remaining[i] % 10 + 10) % 10 else c)
            }
            setText(shown)
            if (rolling) postDelayed(this, FRAME_MS) else setText(target)
        }
    }

    /** Speed of each digit, 1 (slowest) to 10. */
    fun setSpeeds(speeds: IntArray) {
        this.speeds = speeds
    }

    /** Lines each digit scrolls before it stops. */
    fun setScrollLine(lines: IntArray) {
        this.scrollLines = lines
    }

    /** Rolls the current text into place. */
    fun start() {
        removeCallbacks(step)
        target = text.toString()
        remaining = IntArray(target.length) { scrollLines.getOrElse(it) { 0 }.coerceAtLeast(0) }
        tick = 0
        post(step)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FRAME_MS = 40L
    }
}
