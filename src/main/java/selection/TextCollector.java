package selection;

import lib.pdfeditor.view.RangeClickListener;
import lib.pdfeditor.view.TextChar;

/**
 * Collects the selected text into builder, one line of the page per line of text.
 */
public class TextCollector implements RangeClickListener {
    /**
     * Must be set before the first callback arrives.
     */
    public StringBuilder builder;

    @Override
    public void beginLine() {
        // A newline goes only between lines, so the text neither starts nor ends with one.
        if (builder.length() > 0) {
            builder.append('\n');
        }
    }

    @Override
    public void appendChar(TextChar textChar) {
        builder.append(textChar.c);
    }

    @Override
    public void endLine() {
    }
}
