package startup;

import android.content.Context;

/**
 * A PDF shared into the app at launch: the launching context and the shared uri as the intent
 * carries it, handed to SharePdfLoadTask.
 */
public final class SharePdfRequest {
    public final Context context;
    /**
     * The string as the intent carried it, not parsed into a Uri.
     */
    public final String uri;

    public SharePdfRequest(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }
}
