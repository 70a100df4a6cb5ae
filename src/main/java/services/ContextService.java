package services;

import android.content.Context;

/** Gives the components that need it the application's context. */
public class ContextService {
    /**
     * Kept as it was passed in; nothing here switches to the application context.
     */
    public final Context context;

    public ContextService(Context context) {
        this.context = context;
    }
}
