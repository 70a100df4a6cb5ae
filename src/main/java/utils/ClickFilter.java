package utils;

import android.os.SystemClock;

/**
 * Drops double taps: a click on the same view within half a second of the last one counts as fast.
 */
public final class ClickFilter {

    private static final long MIN_INTERVAL_MS = 500L;

    private static int lastId;
    private static long lastTime;

    private ClickFilter() {
    }

    /** True when the view with this id was clicked less than half a second ago; stamps the click. */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock is changed. A click on another id is
        // never fast.
        boolean fast = id == lastId && now - lastTime < MIN_INTERVAL_MS;
        // Stamped even when fast, so taps 400 ms apart keep counting as fast.
        lastId = id;
        lastTime = now;
        return fast;
    }
}
