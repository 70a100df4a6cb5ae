package session;

import android.content.Context;

/** State of the PDF reader's session; mIsFromMain: the reader was opened from the home screen. */
public final class SessionState {
    private static SessionState instance;

    public boolean mIsFromMain;

    private SessionState() {
    }

    /**
     * The context is not read; every call returns the same instance.
     */
    public static synchronized SessionState getInstance(Context context) {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
