package links;

import android.graphics.Typeface;

/**
 * The app's three text fonts. PdfApplication creates the holder at start and has them loaded off
 * the main thread (TaskDispatchRunnable, kind 1); until then they are null.
 */
public final class LinkSettings {

    /**
     * Both methods are synchronized, so threads that ask first at the same time still share one
     * holder.
     */
    private static LinkSettings instance;

    /**
     * volatile, so fonts set by the loading thread are seen on the main thread without a lock.
     */
    public volatile Typeface primary;
    public volatile Typeface secondary;
    public volatile Typeface tertiary;

    public static synchronized LinkSettings getInstance() {
        if (instance == null) {
            instance = new LinkSettings();
        }
        return instance;
    }
}
