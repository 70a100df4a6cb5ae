package app.dispatch3;

import listener.AddTextListener;

/**
 * The PDF reader's handler of text added on a page; type says which screen set it (3: the PDF
 * preview), target is that screen.
 */
public final class MultiTypeHolder implements AddTextListener {
    public final Object target;
    public final int type;

    public MultiTypeHolder(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
