/*
 * Reads and writes two values in a private preferences file through a fresh State snapshot;
 * callers change the snapshot and hand it back to saveState to store it.
 */
package state;

import android.content.Context;
import android.content.SharedPreferences;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * The install time and launch count of the app, kept in shared preferences.
 * installTime is -1 while none is recorded.
 */
public final class InstallStateStore {
    private static final String PREFS = "install_state";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    private static volatile InstallStateStore instance;

    public static final class State {
        public long installTime = -1L;
        public int launchCount = 0;
    }

    public static InstallStateStore getInstance() {
        if (instance == null) {
            synchronized (InstallStateStore.class) {
                // The second null test under the class lock stops two racing threads from each
                // making a store.
                if (instance == null) {
                    instance = new InstallStateStore();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // Looked up on every call and needs PdfApplication.getAppContext() to be non-null at that
        // moment.
        return PdfApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public State getState() {
        SharedPreferences prefs = prefs();
        State state = new State();
        // Missing keys fall back to the same defaults as a new State: -1 install time and 0
        // launches.
        state.installTime = prefs.getLong(KEY_INSTALL_TIME, -1L);
        state.launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0);
        return state;
    }

    public void saveState(State state) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs().edit()
                .putLong(KEY_INSTALL_TIME, state.installTime)
                .putInt(KEY_LAUNCH_COUNT, state.launchCount)
                .apply();
    }
}
