package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Holds data decoded for the open document; emptied when the viewer opens another file. */
public final class DataDecoder {
    public static final DataDecoder instance = new DataDecoder();

    /**
     * A ConcurrentHashMap, so a null key or value throws NullPointerException.
     */
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
}
