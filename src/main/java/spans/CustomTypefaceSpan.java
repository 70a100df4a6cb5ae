package spans;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Draws the spanned text in a typeface loaded from the app's fonts (the family name is its label). */
public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface, String family) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /** Keeps the bold/italic the paint asked for that the typeface lacks by faking them. */
    private void apply(Paint paint) {
        // With no typeface the paint keeps its own font and nothing is faked.
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Style bits the paint asked for that the face lacks; e.g. a BOLD_ITALIC (3) paint given
        // an ITALIC (2) face gives 1, so only bold is faked.
        int missing = oldStyle & ~typeface.getStyle();
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            // A negative skew leans the glyphs right, like italic.
            paint.setTextSkewX(-0.25f);
        }
        // Set only after the old style was read from the paint.
        paint.setTypeface(typeface);
    }
}
