// Stand-in for com.inmobi.sdk.InMobiSdk of inmobi-ads, whose served version (7.2.7) lacks the member the app calls (b, an SDK-internal start step of later versions), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.inmobi.sdk;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** The SDK's internal start step; no SDK runs, so it does nothing. */
    public static void b() {
    }
}
