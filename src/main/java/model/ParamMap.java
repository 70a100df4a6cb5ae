package model;

import java.util.LinkedHashMap;

/**
 * A PDF stream: a dictionary of entries and the stream's bytes.
 */
public final class ParamMap {
    public final Object cache;
    public final LinkedHashMap<EventKeys, Object> items = new LinkedHashMap<>();
    /**
     * This stays empty until an output stream made by createOutputStream is closed.
     */
    public byte[] data = new byte[0];

    public ParamMap(Object cache) {
        this.cache = cache;
    }

    /** The bytes written to the returned stream become the stream's data when it is closed. */
    public MapOutputStream createOutputStream() {
        return new MapOutputStream(this);
    }

    public void setItem(EventKeys key, Object value) {
        // A null value removes the entry, so a key never maps to null.
        if (value == null) {
            items.remove(key);
        } else {
            items.put(key, value);
        }
    }

    public void setInt(EventKeys key, int value) {
        items.put(key, value);
    }

    public Object getItem(EventKeys key) {
        return items.get(key);
    }

    public int getInt(EventKeys key, int defaultValue) {
        Object value = items.get(key);
        // Only an Integer is read; a Long or any other number gives the default.
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
