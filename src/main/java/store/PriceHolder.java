package store;

import android.content.Context;

/** Holds the size (MB) of the file shared in, as the share screen measured it. */
public final class PriceHolder {
    private static PriceHolder instance;

    public float fileSizeMb;

    private PriceHolder() {
    }

    /**
     * context is not used. One instance serves the whole process.
     */
    public static synchronized PriceHolder get(Context context) {
        if (instance == null) {
            instance = new PriceHolder();
        }
        return instance;
    }
}
