package appcontext;

import android.content.Context;

/** Holds the application context that a screen handed over. */
public final class AppContextHolder {

    /**
     * Fixed at construction: it holds whatever context the screen passed.
     */
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
