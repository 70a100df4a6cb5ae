package storage;

import java.util.ArrayList;
import java.util.List;

import entity.StoredItem;

/** Keeps the starred items (starDb); storageType tells which storage is in use. */
public class StorageManager {
    public static int storageType;

    public final StarStore starDb = new StarStore();

    /** The store of starred items. */
    public static class StarStore {
        public final List<StoredItem> items = new ArrayList<>();

        public synchronized void insert(StoredItem item) {
            // Duplicates are kept: inserting the same item twice adds it twice.
            items.add(item);
        }
    }
}
