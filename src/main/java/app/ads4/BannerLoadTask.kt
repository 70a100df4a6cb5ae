/*
 * Builds a banner ad view on the shared helper and starts loading it, or reports a failure when
 * the ad SDK is not ready. The new view and ad unit id are stored on the owner, so later code
 * reads them from there. Setup errors go to the owner's listener and to SyncLock.
 */
package app.ads4

import android.app.Activity
import app.ads.order.AdLoadCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.common.base.d_2
import com.google.common.collect.l_2
import com.obrobex.admob.b_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import network.ConnectivityUtil as NetworkUtils

class BannerLoadTask(
    val initialized: Boolean,
    val owner: AdmobBannerHelper,
    val activity: Activity,
    val loadListener: AdLoadCallback
) : Runnable {

    override fun run() {
        if (initialized) {
            val adConfig = owner.adConfig
            val ctx = activity.applicationContext
            try {
                // Replaces any view the owner already held.
                owner.adView = AdManagerAdView(ctx)
                owner.adView?.setAdSizes(owner.createAdSize(activity))
                // Throws if the configured id is not a String; the catch below reports it.
                val adUnitId = adConfig.adUnitId as String
                owner.adUnitId = adUnitId
                owner.adView?.setAdUnitId(adUnitId)

                val builder = AdManagerAdRequest.Builder().apply {
                    if (!l_2.p(ctx) && !NetworkUtils.isEnabled(ctx)) {
                        b_2.e(false)
                    }
                }
                owner.adView?.loadAd(builder.build())

                owner.adView?.adListener = BannerAdListener(owner, activity, ctx)
            } catch (e: Throwable) {
                // Setup errors go to the owner's listener, not to loadListener.
                owner.listener.onLoadFailed(ctx, d_2("${owner.tag}:load exception, please check log", 1))

                SyncLock.getInstance().reportException(e)
            }
        } else {
            // Passes the activity as the context here, where the catch branch passes the
            // application context.
            loadListener.onLoadFailed(activity, d_2("${owner.tag}:Admob has not been inited or is initing", 1))
        }
    }
}
