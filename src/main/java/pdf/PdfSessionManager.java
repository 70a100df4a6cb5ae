package pdf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The session of a PDF shared in from another app: the uri and the intent it came with. A session
 * stands from the first open of a uri on.
 */
public final class PdfSessionManager {
    private static PdfSessionManager instance;

    public final Context context;
    public Uri uri;
    public Intent intent;
    /** Set by refresh: the session's file is to be read again. */
    public boolean needsReload;
    /** The listener given to the last refresh; may be null. */
    public Object refreshListener;

    private PdfSessionManager(Context context) {
        this.context = context;
    }

    public static synchronized PdfSessionManager get(Context context) {
        // Synchronized, so concurrent first calls still produce one instance.
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new PdfSessionManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean hasSession() {
        return uri != null;
    }

    public void openUri(Uri uri, Intent intent) {
        // This replaces any earlier session; a null uri ends it, as hasSession shows.
        this.uri = uri;
        this.intent = intent;
    }

    /** Marks the session's file to be read again. */
    public void refresh(Object listener, boolean force) {
        // The listener is replaced on every call, even with null.
        refreshListener = listener;
        needsReload = true;
    }
}
