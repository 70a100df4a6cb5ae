package spans;

import android.text.SpannableString;
import android.text.Spanned;

/** Builds styled text. */
public final class SpanUtils {

    private SpanUtils() {
    }

    /** The text with every given span laid over all of it. */
    public static CharSequence applySpans(CharSequence text, Object... spans) {
        SpannableString spannable = new SpannableString(text);
        for (Object span : spans) {
            // Each span covers the whole text. Exclusive at both ends, so text inserted at the
            // edges later does not take the span.
            spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
