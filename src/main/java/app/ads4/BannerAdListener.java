/*
 * Writes one SyncLock log line for each banner load, failed load and click. A failure is also
 * passed on as a d_2 with code 1, carrying the listener's context.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.common.base.d_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

/** Logs the events of an AdMob banner under its helper's tag; a failed load goes to the helper's listener. */
public final class BannerAdListener extends AdListener {
    public final AdmobBannerHelper owner;
    public final Activity activity;
    public final Context context;

    public BannerAdListener(AdmobBannerHelper owner, Activity activity, Context context) {
        this.owner = owner;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // For example, tag "Banner" and error code 3 give "Banner:onAdFailedToLoad errorCode:3".
        String message = owner.tag + ":onAdFailedToLoad errorCode:" + errorCode;
        SyncLock.getInstance().log(message);
        // With no listener on the helper, a failed load is only logged.
        if (owner.listener != null) {
            owner.listener.onLoadFailed(context, new d_2(message, 1));
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        SyncLock.getInstance().log(owner.tag + ":onAdLoaded");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        SyncLock.getInstance().log(owner.tag + ":onAdClicked");
    }
}
