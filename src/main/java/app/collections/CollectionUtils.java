package app.collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new modifiable list holding the given values in order. */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... values) {
        // Copied into an ArrayList, so unlike Arrays.asList the result can grow.
        return new ArrayList<>(Arrays.asList(values));
    }
}
