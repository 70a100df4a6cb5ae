// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the shared time and view id of the last accepted click.
package lib.android.wps.viewer.util;

public final class ClickRecord {
    public static long lastClickTime;
    public static int lastViewId;

    private ClickRecord() {
    }

    /** True when this click comes soon after the last accepted one on the same view. */
    static synchronized boolean isRepeat(int viewId, long intervalMs) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 0L) {
            lastClickTime = 0L;
        }
        if (now - lastClickTime > intervalMs || lastViewId != viewId) {
            lastClickTime = now;
            lastViewId = viewId;
            return false;
        }
        return true;
    }
}
