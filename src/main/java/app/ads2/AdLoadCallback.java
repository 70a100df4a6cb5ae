/*
 * Routes the outcome of one ad request back to its manager, its listener and the activity that
 * asked for it; BaseAdManager.loadAds creates an instance and places it at the head of the
 * ADRequestList. onResult starts a new load into the same activity and then reports onAdFailed.
 * onContextReady clears the shared showing flag, closes and drops any pending load callback, and
 * then reloads. onReset stamps the manager's loadTime and reports onAdShown.
 */
package app.ads2;

import app.ads.NameUtils;
import app.callbacks.ContextResetListener;

import dialog.DialogListener;

import app.ads7.ActivityHelper;
import app.ads7.AdLogger;

import android.app.Activity;
import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.io.StringDecoder;

import java.util.Objects;

public final class AdLoadCallback implements ContextResetListener {


    public final NameUtils manager;
    public final NameUtils.AdListener callback;
    public final Activity activity;

    public AdLoadCallback(NameUtils manager, NameUtils.AdListener callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * The reload is started before the listener is told, so a listener that reacts to onAdFailed
     * already finds a new request under way for the same activity.
     */
    @Override
    public final void onResult(com.google.common.base.d_2 adError) {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("ZT5NPgh1JmwNZAkgWW8ZZGFmBGkAZRIgRSA_cwo6", "QyHsNJG9");
        Objects.toString(adError);
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        manager.loadAd(activity);
        DialogListener loadListener = callback.outer.dialogListener;
        // The dialog listener is optional; when it is null the reload above is the only effect.
        if (loadListener != null) {
            loadListener.onAdFailed();
        }
    }

    /**
     * Does nothing; only the other three callbacks act.
     */
    @Override
    public final void onCreate(Context context) {
    }

    @Override
    public final void onContextReady(Context context) {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("FD5kPmpvBUEoQxZvRmUcPXw9BGRRPUs9Cm88dAh4JiAEIA==", "AJ9ZGkED");
        Objects.toString(context);
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        // ConsentCallback also clears this static flag when it is not allowed, so both paths leave
        // it false before a new load.
        ActivityHelper.isShowing = false;
        NameUtils.ConsentListener consentCallback = manager.loadCallback;
        if (consentCallback != null) {
            DialogListener loadListener = consentCallback.outer.dialogListener;
            if (loadListener != null) {
                loadListener.close();
            }
            // Nulling the field after closing means a second onContextReady finds no callback and
            // goes straight to the reload.
            manager.loadCallback = null;
        }
        manager.loadAd(activity);
    }

    @Override
    public final void onReset() {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("QT5pPg51GWw2ZDcgAm9RZGpzLGMmZSlz", "sxAfix8h");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        // Recorded in milliseconds; ConsentCallback.onComplete later sets loadTime back to 0.
        manager.loadTime = System.currentTimeMillis();
        DialogListener loadListener = callback.outer.dialogListener;
        if (loadListener != null) {
            loadListener.onAdShown();
        }
    }

}
