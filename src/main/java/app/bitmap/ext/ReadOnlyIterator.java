package app.bitmap.ext;

/** Marks an iterator whose remove is not supported: the collection behind it is read-only. */
public interface ReadOnlyIterator {
}
