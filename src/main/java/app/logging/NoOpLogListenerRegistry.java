package app.logging;

import android.util.Log;

public final class NoOpLogListenerRegistry implements LogListenerRegistry {
    @Override
    public final void registerListener(LogMessageCallback callback) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
