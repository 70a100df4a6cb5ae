package store;

import java.util.HashMap;

/** The document's shape table: its entries by index. */
public class ItemTable {
    /**
     * A raw map keyed by index. A missing index gives null.
     */
    public HashMap items = new HashMap();
}
