/*
 * Labeled implementation with a kind code; binding does nothing and only the string form uses the
 * kind.
 */
package app.sqlite;

import app.dispatch.ListUtils;

import com.facebook.spectrum.EncodedImageSink;

public final class LabeledValue implements Labeled {

    /**
     * Kind 1 is the only kind that toString treats specially.
     */
    public final int kind;
    public final String label;

    public LabeledValue(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void bind(EncodedImageSink sink) {
        // No-op
    }

    @Override
    public String toString() {
        // For kind 1 the text is built from "<", the label and '>' through ListUtils; other kinds
        // use Object's default form.
        return kind == 1 ? ListUtils.appendAndBuild(new StringBuilder("<"), label, '>') : super.toString();
    }
}
