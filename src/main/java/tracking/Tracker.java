package tracking;

/** Marks steps of the user's way through the app that later screens may look at. */
public final class Tracker {

    /** Set once storage access was granted while the app ran. */
    public static volatile boolean storageGranted;

    private Tracker() {
    }

    public static void onStorageGranted() {
        // Never reset to false here; it lasts until the process ends.
        storageGranted = true;
    }
}
