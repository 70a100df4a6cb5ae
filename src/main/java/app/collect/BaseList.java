package app.collect;

/** Shared checks of the package's lists. */
public final class BaseList {
    private BaseList() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Fails unless {@code index} names an element of a list of {@code size} elements. */
        public static void checkIndex(int index, int size) {
            // Size 3 accepts 0 to 2; size 0 rejects every index, 0 included.
            if (index < 0 || index >= size) {
                throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
            }
        }
    }
}
