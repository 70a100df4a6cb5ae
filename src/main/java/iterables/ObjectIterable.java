package iterables;

import java.util.Iterator;

/** A sequence of objects that can hand out an iterator over them. */
public interface ObjectIterable<T> {
    /**
     * This is not java.lang.Iterable, so a for-each loop needs iterator() called directly.
     */
    Iterator<T> iterator();
}
