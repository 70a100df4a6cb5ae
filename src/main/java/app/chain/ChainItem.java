package app.chain;

import java.util.ArrayList;
import java.util.List;

/** A chain of parts joined in order; append adds the parts of another chain behind this one's. */
public final class ChainItem {
    private final List<Object> parts = new ArrayList<>();

    /** A new chain with the same parts, so appending to it leaves this one as it is. */
    public ChainItem copy() {
        ChainItem copy = new ChainItem();
        // The parts are shared, not copied; only the list is new.
        copy.parts.addAll(parts);
        return copy;
    }

    public ChainItem append(ChainItem next) {
        // Changes this chain and returns it; appending a chain to itself doubles its parts.
        parts.addAll(next.parts);
        return this;
    }
}
