package firstrun;

import android.content.Context;

import state.InstallStateStore;

/**
 * First-run step of PdfApplication: records the install time (when none is stored yet) and counts
 * the launch, so that later starts are no longer first runs.
 */
public final class FirstRunSetup {
    private FirstRunSetup() {
    }

    public static void run(Context context) {
        InstallStateStore store = InstallStateStore.getInstance();
        InstallStateStore.State state = store.getState();
        // -1 means no install time is stored yet, so a stored time is never overwritten.
        if (state.installTime == -1L) {
            state.installTime = System.currentTimeMillis();
        }
        state.launchCount = state.launchCount + 1;
        // Saved once, after both changes, so the install time and count are stored together.
        store.saveState(state);
    }
}
