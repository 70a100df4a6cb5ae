package edgetoedge

import android.text.SpannableString
import android.text.Spanned

/*
 * Text with one span laid over all of it (the guide screens' bold button titles).
 */
object TaggedSpanBuilder {
    @JvmStatic
    fun build(text: CharSequence, span: Any): CharSequence {
        val spannable = SpannableString(text)
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either end does not take the span.
        spannable.setSpan(span, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
