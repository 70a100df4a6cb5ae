package nl;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * The text of a free-text box laid out in lines of at most width pixels.
 */
public class TextLayout extends StaticLayout {

    public TextLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align) {
        // Line spacing is 1.0 with nothing added and no font padding, so line heights are the
        // paint's own.
        super(text, paint, width, align, 1.0f, 0.0f, false);
    }

    /** The text with a line feed at the end of each laid-out line but the last. */
    public String getLineFeedContent() {
        CharSequence text = getText();
        StringBuilder sb = new StringBuilder();
        int count = getLineCount();
        for (int i = 0; i < count; i++) {
            CharSequence line = text.subSequence(getLineStart(i), getLineEnd(i));
            String s = line.toString();
            // A typed line feed already ends this line. Dropping it keeps one feed per line
            // instead of two, so "ab\ncd" comes back unchanged.
            if (s.endsWith("\n")) {
                s = s.substring(0, s.length() - 1);
            }
            sb.append(s);
            if (i < count - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
