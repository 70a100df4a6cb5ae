package bitmap;

import android.content.Context;

import app.bitmap.BitmapCallback;

/** Loads bitmaps for a context and tells its callback when they are loaded or released. */
public final class BitmapManager {
    public final Context context;
    public final BitmapCallback callback;

    /**
     * Both arguments are stored as passed, with no null check.
     */
    public BitmapManager(Context context, BitmapCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
