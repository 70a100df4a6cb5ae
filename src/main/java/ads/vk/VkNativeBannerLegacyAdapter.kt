/*
 * Wraps a VK NativeAd in the app's AdDisplay contract and produces a banner-style icon view once
 * the ad loads. load reads layout ids and the placement from the config bundle into fields, builds
 * the NativeAd from the id, sets style mode and video orientation to 0, attaches a listener and
 * calls load. The SDK's onLoad then calls getAdView, which nests the filled item layout inside the
 * root layout and hands the result to the AdListener together with an AdRequestInfo. Errors at any
 * step go to the caller's onError, and the video callbacks are only logged. destroy and getAdView
 * take the instance lock, so adLoader cannot be cleared while getAdView is using it.
 */
package ads.vk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import display.AdDisplay
import app.ads.loader.AdLoader.AdListener
import app.ads.util.AdTextUtil
import app.ads5.AdRequestInfo
import app.ads5.AdRequestParams
import app.background2.AdRequestHolder
import app.dispatch.ListUtils
import app.preview.PathUtils
import app.vkads.NativeAd
import app.vkads.data.BannerData
import app.vkads.data.CardData
import app.vkads.error.AdError
import app.vkads.model.ImagePreviewDialog
import com.google.common.base.d_2
import com.my.target.nativeads.views.IconAdView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/**
 * Every load reuses these fields: the SDK object is replaced, and the layout settings are
 * overwritten only when a bundle is present.
 */
class VkNativeBannerLegacyAdapter : AdDisplay() {

    /**
     * Request config last passed to load.
     */
    var serverData: AdRequestHolder? = null

    /**
     * NativeAd created by load and dropped by destroy; getAdView reads its engine data and
     * registers views on it.
     */
    var adLoader: NativeAd? = null
    var adId: String? = null
    /**
     * Ad choices placement passed to the SDK, default 0.
     */
    var adChoicesPosition = 0
    /**
     * Inflated per ad and filled with title, description, call-to-action text and an icon.
     */
    var layoutId = R.layout.banner_native_item
    /**
     * Wrapper layout whose root_layout LinearLayout receives the filled item view.
     */
    var rootLayoutId = R.layout.banner_native_root_item

    /**
     * Synchronized like getAdView, so clearing adLoader cannot happen between getAdView's check
     * and its use of the loader.
     */
    @Synchronized
    override fun destroy(activity: Activity?) {
        try {
            // Removing the listener lets go of the callback object, which captures the activity
            // and the caller's AdListener.
            adLoader?.let {
                it.listener = null
                adLoader = null
            }
        } catch (throwable: Throwable) {
            SyncLock.getInstance()
            SyncLock.logError(throwable)
        }
    }

    /**
     * Uses the same VKNativeBanner@ prefix as the banner adapter, and lets
     * PathUtils.appendAndBuild add adId.
     */
    override fun description(): String {
        val sb = StringBuilder()
        sb.append("VKNativeBanner@")
        return PathUtils.appendAndBuild(adId, sb)
    }

    /**
     * Returns right after starting the request; the load result, a no-fill or a show or click
     * event arrives later through the NativeAd listener.
     */
    override fun load(activity: Activity?, adRequestParams: AdRequestParams?, listener: AdDisplay.Listener?) {
        ListUtils.debugLog("VKNativeBanner:load")
        // Invalid input is reported immediately through onError and leaves adLoader unchanged.
        if (activity == null || adRequestParams == null || adRequestParams.config == null) {
            val ex = d_2(("VKNativeBanner:Please check params is right."), 1);
            (listener as AdListener).onError(activity, ex)
        } else {
            // Marks the VK SDK as initialized
            if (!VkAdsInit.initialized) {
                VkAdsInit.initialized = true
            }
            // A single try covers config parsing, SDK setup and the load call, so any throw there
            // ends as one load exception error.
            try {
                val serverData = adRequestParams.config

                this.serverData = serverData

                // Without a bundle, the three settings stay as they are: the defaults, or the
                // values from an earlier load on this instance.
                val bundle = serverData.bundle as Bundle?
                if (bundle != null) {
                    layoutId = bundle.getInt("layout_id", R.layout.banner_native_item)
                    adChoicesPosition = (serverData.bundle as Bundle).getInt("ad_choices_position", 0)
                    rootLayoutId = (serverData.bundle as Bundle).getInt("root_layout_id", R.layout.banner_native_root_item)
                }
                // A null id or text that is not an Int makes the next line throw, which the catch
                // block reports.
                adId = serverData.id as String?
                adLoader = NativeAd(adId!!.toInt(), activity.applicationContext)
                val adChoicesPositions = adChoicesPosition
                val promoStyleSettings = adLoader!!.settings
                // Both settings are 0 here, the same as in the card adapter.
                promoStyleSettings.styleMode = 0
                promoStyleSettings.videoSettings.orientation = 0

                adLoader!!.adChoicesPlacement = adChoicesPositions

                // All callbacks below use this captured cast with !!, so a null listener passed to
                // load fails at the first callback.
                val adListener = listener as AdListener?
                adLoader!!.listener = object : NativeAd.Listener {
                    override fun onShow(ad: NativeAd) {

                        SyncLock.getInstance()
                        SyncLock.log("VKNativeBanner:onShow")

                        adListener!!.onShow(activity)
                    }

                    override fun onClick(ad: NativeAd) {

                        SyncLock.getInstance()
                        SyncLock.log("VKNativeBanner:onClick")

                        adListener!!.onClick(activity, adId!!)
                    }

                    // For code 2 with message timeout, the caller gets VKNativeBanner:onNoAd
                    // errorCode:2 timeout, and the same line is logged after the callback.
                    override fun onNoAd(error: AdError, ad: NativeAd) {
                        val errorCode = d_2(String.format("VKNativeBanner:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message), 1)
                        adListener!!.onError(activity, errorCode)

                        SyncLock.getInstance()
                        SyncLock.log(String.format("VKNativeBanner:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message))
                    }

                    // CardData passed in is not used; getAdView reads the data again from the
                    // engine. A null view means no usable data and is reported as getAdView
                    // failed.
                    override fun onLoad(data: CardData, ad: NativeAd) {
                        val view = getAdView(activity)
                        if (view != null) {
                            // The fixed VK and NB tags and adId describe this ad to the caller.
                            adListener!!.onLoad(activity, view, AdRequestInfo("VK", "NB", adId))

                            SyncLock.getInstance()
                            SyncLock.log("VKNativeBanner:onLoad")
                        } else {
                            adListener!!.onError(activity, d_2("VKNativeBanner:getAdView failed", 1))
                        }
                    }

                    // Video events are only written to the debug log and are not forwarded to the
                    // caller.
                    override fun onVideoPlay(nativeAd: NativeAd) {
                        ListUtils.debugLog("VKNativeBanner:onVideoPlay")
                    }

                    override fun onVideoPause(nativeAd: NativeAd) {
                        ListUtils.debugLog("VKNativeBanner:onVideoPause")
                    }

                    override fun onVideoComplete(nativeAd: NativeAd) {
                        ListUtils.debugLog("VKNativeBanner:onVideoComplete")
                    }
                }

                // Called only after every setting and the listener have been assigned.
                adLoader!!.load()
            } catch (throwable: Throwable) {
                var error = d_2(("VKNativeBanner:load exception, please check log"), 1);
                (listener as AdListener).onError(activity, error)

                SyncLock.getInstance()
                SyncLock.logError(throwable)
            }
        }
    }

    /**
     * Builds the banner view from the engine's ad data and returns the outer root view, or null
     * when there is no usable data or the build fails.
     */
    @Synchronized
    private fun getAdView(context: Context): View? {
        var inflate: View? = null
        var inflate2: View? = null
        var cardData: BannerData? = null
        if (adLoader != null) {
            try {
                val findViewById: ImageView
                // The engine may be absent, and then cardData stays null and the method returns
                // null.
                if (adLoader!!.engine != null) {
                    cardData = adLoader!!.engine?.getAdData()
                }
                // A title and description that concatenate to an empty string count as no ad.
                if (cardData == null || AdTextUtil.isEmpty(cardData.title + cardData.description)) {
                    return null
                }
                inflate = LayoutInflater.from(context).inflate(layoutId, null)
                val title: TextView = inflate!!.findViewById(R.id.native_title_text_view)
                val textView = inflate.findViewById<TextView>(R.id.native_description_text_view)
                val button = inflate.findViewById<Button>(R.id.native_install_button)
                // The main image view is hidden and the icon layout is made visible, so only the
                // icon carries the picture.
                findViewById = inflate.findViewById(R.id.native_ad_view)
                findViewById.setVisibility(View.GONE)
                val view = inflate.findViewById<LinearLayout>(R.id.native_icon_layout)
                view.setVisibility(View.VISIBLE)
                title.setText(cardData.title)
                textView.setText(cardData.description)
                button.setText(cardData.ctaText)
                // The icon's width and height both come from the ad_app_icon_size dimension,
                // converted to pixels.
                val iconAdView = IconAdView(context)
                val dimensionPixelSize: Int = context.resources.getDimensionPixelSize(R.dimen.ad_app_icon_size)
                view.addView(iconAdView, LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize))
                // These four views and the item view are registered with the SDK in one
                // registerView call.
                val arrayList = ArrayList<View>()
                arrayList.add(title)
                arrayList.add(textView)
                arrayList.add(button)
                arrayList.add(iconAdView)
                adLoader!!.registerView(inflate, arrayList)
                // The wrapper is inflated last, so a failure during filling or registration
                // returns null.
                inflate2 = LayoutInflater.from(context).inflate(rootLayoutId, null)
                val linearLayout = inflate2.findViewById<LinearLayout>(R.id.root_layout)
                linearLayout.addView(inflate)
            } catch (e: Throwable) {
                SyncLock.getInstance()
                SyncLock.logError(e)
            }
        }
        // If the final addView throws, the logged error still leaves a root view to return.
        return inflate2
    }
}
