/*
 * Handles the result of an AdMob interstitial load for its owner. A failure goes to
 * owner.callbacks.onError with the error code and message, then is logged through SyncLock. A
 * success stores the ad on the owner, notifies the manager's display and any pending callback, and
 * attaches a paid-event listener.
 */
package com.obrobex.admob

import android.content.Context
import android.os.Build
import app.ads.order.AdmobInterstitialManager
import paid.PaidEventListener
import app.export.DebugLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.common.base.d_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class AdmobInterstitialLoadCallback(
    val owner: NavSpaceListener,
    val context: Context
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        owner.callbacks.onError(
            context,
            d_2("AdmobInterstitial:onAdFailedToLoad errorCode:" + loadAdError.code + " -> " + loadAdError.message, 1)
        )
        SyncLock.getInstance()
        SyncLock.logEvent("AdmobInterstitial:onAdFailedToLoad")
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        // Android 15+ 开启沉浸式模式
        if (Build.VERSION.SDK_INT >= 35) {
            interstitialAd.setImmersiveMode(true)
        }
        // Stored first because the paid listener below is attached through owner.interstitialAd,
        // so it depends on this assignment.
        owner.interstitialAd = interstitialAd
        
        val manager: AdmobInterstitialManager = owner.callbacks.manager
        manager.adDisplay?.onLoaded(context)
        // The manager is cleared only when a callback is set, and clear() always runs before that
        // callback's onLoaded.
        if (manager.callback != null) {
            manager.clear()
            manager.callback.onLoaded()
        }
        owner.interstitialAd?.setOnPaidEventListener(
            PaidEventListener(owner, 11, context, false)
        )

        DebugLog.log("AdmobInterstitial:onAdLoaded")
    }
}
