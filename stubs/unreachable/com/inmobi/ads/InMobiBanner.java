// Stand-in for com.inmobi.ads.InMobiBanner of inmobi-ads, whose served version lacks the member used here (a static a(banner, action) hook of another SDK build), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.inmobi.ads;

import ui.callback.Action;

public final class InMobiBanner {
    private InMobiBanner() {
    }

    /** Runs the banner's deferred action. */
    public static void a(InMobiBanner banner, Action action) {
        action.onTriggered();
    }
}
