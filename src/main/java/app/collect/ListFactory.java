package app.collect;

import java.util.ArrayList;
import java.util.Collection;

/** Makes lists of this package's callers. */
public final class ListFactory {
    private ListFactory() {
    }

    /** A new modifiable list holding the elements of {@code items} in order. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        // A copy, so later changes to items don't reach it; a null items throws.
        return new ArrayList<>(items);
    }
}
