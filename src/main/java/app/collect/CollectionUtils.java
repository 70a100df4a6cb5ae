package app.collect;

import java.util.Collection;
import java.util.List;

/** Small helpers over collections and lists of this package. */
public class CollectionUtils {

    /** The size of {@code items} when it is a Collection, else 10 (a first guess for a list to hold them). */
    public static int sizeOrDefault(Iterable<?> items) {
        // Other Iterables can't report a size without being walked, hence the guess.
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** Index of the last element of {@code list}; -1 when it is empty. */
    public static int lastIndex(List<?> list) {
        // Size 3 gives 2.
        return list.size() - 1;
    }
}
