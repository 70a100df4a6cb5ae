package app.background2;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.a_2;

/** Writes one log message, stamped with its time since the start, to the crash log. */
public final class WriteLogTask implements Runnable {
    public final a_2 controller;
    public final long time;
    public final String message;

    public WriteLogTask(a_2 controller, long time, String message) {
        this.controller = controller;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        // time comes first, as ms since the start, for example "1500 Opened file".
        Log.i("CrashLog", time + " " + message);
    }
}
