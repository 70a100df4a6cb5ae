/*
 * Loads one native ad for a configured slot and reports progress through an ExitAdListener. load
 * checks its inputs, reads app_id, app_icon, layout_id and cover_width from the request bundle,
 * and initializes the SDK through PangleInitializer. If initialization succeeds, it requests an ad
 * with a PangleNativeLoadListener, which builds the view from the fields stored here. destroy
 * clears the ad and the listener, so SDK events that arrive later reach no listener.
 */
package ads

import app.mediation.ExitAdLoader.ExitAdListener
import android.app.Activity
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.google.common.base.d_2
import app.background2.AdRequestHolder
import errors.logError
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import display.AdDisplay
import app.ads5.AdRequestParams

class PangleNativeCard : AdDisplay() {

    override fun description(): String {
        return "$tag@$adId"
    }

    /**
     * Filled from the app_id bundle key. An empty value stops load with an error before the SDK is
     * initialized.
     */
    var appId: String = ""
    var adId: String = ""
    var appIcon: Int = 0
    var layoutId: Int = R.layout.ad_main6
    var nativeAd: PAGNativeAd? = null
    @JvmField
    val tag = "PangleNativeCard"

    /** Held while the loaded ad's views are changed (icon set or hidden). */
    val lock = Any()

    lateinit var adConfig: AdRequestHolder
    @JvmField
    var listener: ExitAdListener? = null

    /**
     * Width in pixels for the media view. load sets it to the screen width, then lets cover_width
     * in the bundle override it.
     */
    var coverWidth: Float = 0f
    override fun destroy(activity: Activity) {
        nativeAd = null
        listener = null
    }

    override fun load(activity: Activity, params: AdRequestParams?, callback: AdDisplay.Listener?) {
        val c = activity.applicationContext
        SyncLock.getInstance().log("$tag:load")

        // With a callback, bad input is reported through it. With no callback, load throws
        // IllegalArgumentException instead.
        if (c == null || params == null || params.config == null || callback == null) {

            callback?.let {
                val holder = it as ExitAdListener
                holder.onError(c, d_2("$tag:Please check params is right.", 1))
            } ?: throw IllegalArgumentException("$tag:Please check MediationListener is right.")
            return
        }

        // This cast sits outside the try, so a callback that is not an ExitAdListener throws
        // ClassCastException to the caller.
        val holder = callback as ExitAdListener

        listener = holder

        try {
            coverWidth = c.resources.displayMetrics.widthPixels.toFloat()

            adConfig = params.config
            val extra = adConfig.bundle

            appId = extra.getString("app_id", "")
            appIcon = extra.getInt("app_icon", appIcon)
            // Missing keys keep the current values. For example, without layout_id the layout
            // stays R.layout.ad_main6, and without cover_width the width stays the screen width
            // just read.
            layoutId = extra.getInt("layout_id", layoutId)
            coverWidth = extra.getFloat("cover_width", coverWidth)
            if (TextUtils.isEmpty(appId)) {
                holder.onError(c, d_2("$tag:appId is empty", 1))
                SyncLock.getInstance().log("$tag:appId is empty")
                return
            }
            adId = adConfig.id

            PangleInitializer.initialize(activity, appId, appIcon, object : ResultCallback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        // Copies the card's adId at the moment initialization reports success.
                        val adId = adId
                        try {
                            PAGNativeAd.loadAd(
                                adId,
                                PAGNativeRequest(),
                                PangleNativeLoadListener(
                                    this@PangleNativeCard,
                                    c,
                                    activity
                                )
                            )
                        } catch (t: Throwable) {
                            t.logError()
                            // This error goes through the listener field, which is null after
                            // destroy. The init-failure branch below uses the captured holder
                            // instead.
                            listener?.onError(c, d_2("$tag:loadAd exception ${t.message}}", 1))
                        }
                    } else {
                        val msg = "$tag: init failed"

                        holder.onError(c, d_2(msg, 1))
                        SyncLock.getInstance().log(msg)
                    }
                }

            })

        } catch (t: Throwable) {
            // Catches anything thrown while reading the bundle or calling initialize.
            SyncLock.getInstance().logException(t)
            holder.onError(c, d_2("$tag:loadAd exception ${t.message}}", 1))
        }
    }

}
