// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd of play-services-ads-lite, whose served version (19.0.1) lacks the member getResponseInfo the app calls (it came with GMA 20+), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
    public abstract ResponseInfo getResponseInfo();

    /** The loaded ad's response: which mediation adapter served it. */
    public interface ResponseInfo {
        String getMediationAdapterClassName();
    }
}
