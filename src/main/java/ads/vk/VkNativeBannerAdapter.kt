/*
 * Adapts a VK NativeBanner ad to the app's AdDisplay contract and turns a loaded ad into an
 * inflated view. load copies layout and placement options from the request config into the
 * adapter's fields, creates the NativeBanner from the id, attaches a listener and starts the
 * request. The SDK later calls back, and onLoad builds the view through getAdView before passing
 * it to the caller's AdListener. Bad parameters, exceptions and no-fill results are reported
 * through the caller's onError. destroy and getAdView share the instance lock, so destroy cannot
 * clear adLoader while getAdView is using it.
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
import app.vkads.NativeBanner
import app.vkads.data.BannerData
import app.vkads.error.AdError
import app.vkads.model.ImagePreviewDialog
import com.google.common.base.d_2
import com.my.target.nativeads.views.IconAdView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/**
 * Keeps per-load settings in mutable fields, and each call to load replaces adLoader and
 * overwrites these fields.
 */
class VkNativeBannerAdapter : AdDisplay() {

    /**
     * Config of the latest load, stored before any option is read from it.
     */
    var serverData: AdRequestHolder? = null

    /**
     * SDK object for the current ad: load sets it, getAdView reads it and destroy clears it.
     */
    var adLoader: NativeBanner? = null
    var adId: String? = null
    /**
     * Copied into adChoicesPlacement on the SDK object, and 0 unless the bundle sets
     * ad_choices_position.
     */
    var adChoicesPosition = 0
    /**
     * Item layout for the ad content; getAdView looks up the title, description, install button,
     * ad image and icon layout ids in it.
     */
    var layoutId = R.layout.banner_native_item
    /**
     * Outer layout, which must contain a LinearLayout with id root_layout to receive the item
     * view.
     */
    var rootLayoutId = R.layout.banner_native_root_item

        /**
         * Shares the lock with getAdView, so the null check and the later uses of adLoader there
         * cannot interleave with this clearing.
         */
        @Synchronized
        override fun destroy(activity: Activity?) {
            try {
                // Detaching the listener drops the callback object, which holds the activity and
                // the caller's listener.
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
         * Prefixes the label and passes adId and the builder to PathUtils.appendAndBuild for the
         * result.
         */
        override fun description(): String {
            val sb = StringBuilder()
            sb.append("VKNativeBanner@")
            return PathUtils.appendAndBuild(adId, sb)
        }

        /**
         * Completes asynchronously: this call only validates, configures and starts the request,
         * and the result arrives later through the listener set below.
         */
        override fun load(activity: Activity?, adRequestParams: AdRequestParams?, listener: AdDisplay.Listener?) {
            ListUtils.debugLog("VKNativeBanner:load")
            // A missing activity, params or config is reported through onError at once, and no SDK
            // object is created.
            if (activity == null || adRequestParams == null || adRequestParams.config == null) {
                val ex = d_2(("VKNativeBanner:Please check params is right."), 1);
                (listener as AdListener).onError(activity, ex)
            } else {
                // Marks the VK SDK as initialized
                if (!VkAdsInit.initialized) {
                    VkAdsInit.initialized = true
                }
                // Everything from reading the config to load() is inside one try, so a bad cast, a
                // bad id or an SDK exception becomes the single load exception error.
                try {
                    val serverData = adRequestParams.config

                    this.serverData = serverData

                    // When the bundle is null, the layout fields keep their current values: the
                    // defaults on a fresh adapter, or whatever an earlier load set.
                    val bundle = serverData.bundle as Bundle?
                    if (bundle != null) {
                        layoutId = bundle.getInt("layout_id", R.layout.banner_native_item)
                        adChoicesPosition = (serverData.bundle as Bundle).getInt("ad_choices_position", 0)
                        rootLayoutId = (serverData.bundle as Bundle).getInt("root_layout_id", R.layout.banner_native_root_item)
                    }
                    // The id must parse as an Int; a null or non-numeric id throws in the next
                    // line and ends in the catch block.
                    adId = serverData.id as String?
                    adLoader = NativeBanner(adId!!.toInt(), activity.applicationContext)
                    val adChoicesPositions = adChoicesPosition
                    val promoStyleSettings = adLoader!!.settings
                    // This banner variant sets style mode and video orientation to 1, while the
                    // NativeAd adapters in this package set both to 0.
                    promoStyleSettings.styleMode = 1
                    promoStyleSettings.videoSettings.orientation = 1

                    adLoader!!.adChoicesPlacement = adChoicesPositions

                    // Cast once and captured by every callback below, which use it with !!, so the
                    // listener given to load must be a non-null AdListener.
                    val adListener = listener as AdListener?
                    adLoader!!.listener = object : NativeBanner.Listener {
                        // The view is built inside the SDK's load callback; a null result, for
                        // example when title and description are both empty, is reported as
                        // getAdView failed instead of a load.
                        override fun onLoad(data: BannerData) {
                            val view = getAdView(activity)
                            if (view != null) {
                                adListener!!.onLoad(activity, view, AdRequestInfo("VK", "NB", adId))

                                SyncLock.getInstance()
                                SyncLock.log("VKNativeBanner:onLoad")
                            } else {
                                adListener!!.onError(activity, d_2("VKNativeBanner:getAdView failed", 1))
                            }
                        }

                        override fun onShow() {
                            SyncLock.getInstance()
                            SyncLock.log("VKNativeBanner:onShow")

                            adListener!!.onShow(activity)
                        }

                        override fun onClick() {
                            SyncLock.getInstance()
                            SyncLock.log("VKNativeBanner:onClick")

                            adListener!!.onClick(activity, adId!!)
                        }

                        // For example, code 3 with message no ads gives VKNativeBanner:onNoAd
                        // errorCode:3 no ads. That text goes to the caller first and is then
                        // logged.
                        override fun onNoAd(error: AdError) {
                            val errorCode = d_2(String.format("VKNativeBanner:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message), 1)
                            adListener!!.onError(activity, errorCode)

                                SyncLock.getInstance()
                                SyncLock.log(String.format("VKNativeBanner:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message))

                        }
                    }

                    // The request starts only after the listener and settings are in place.
                    adLoader!!.load()
                } catch (throwable: Throwable) {
                    var error = d_2(String.format("VKNativeBanner:%s", "load exception, please check log"), 1)
                    (listener as AdListener).onError(activity, error)

                    SyncLock.getInstance()
                    SyncLock.logError(throwable)
                }


            }
        }

        /**
         * Fills the item layout from the SDK's ad data, registers it, and nests it in root_layout
         * of the outer layout. Returns the outer view, or null.
         */
        @Synchronized
        private fun getAdView(context: Context): View? {
            var inflate: View? = null
            var inflate2: View? = null
            var cardData: BannerData? = null
            if (adLoader != null) {
                try {
                    val findViewById: ImageView
                    // With no engine, no data, or an empty title plus description, no view is
                    // built and null is returned.
                    if (adLoader!!.engine != null) {
                        cardData = adLoader!!.engine?.getAdData()
                    }
                    if (cardData == null || AdTextUtil.isEmpty(cardData.title + cardData.description)) {
                        return null
                    }
                    inflate = LayoutInflater.from(context).inflate(layoutId, null)
                    val title: TextView = inflate!!.findViewById(R.id.native_title_text_view)
                    val textView = inflate.findViewById<TextView>(R.id.native_description_text_view)
                    val button = inflate.findViewById<Button>(R.id.native_install_button)
                    // The large ad image is hidden and the icon row is shown, so this banner shows
                    // only an icon.
                    findViewById = inflate.findViewById(R.id.native_ad_view)
                    findViewById.setVisibility(View.GONE)
                    val view = inflate.findViewById<LinearLayout>(R.id.native_icon_layout)
                    view.setVisibility(View.VISIBLE)
                    title.setText(cardData.title)
                    textView.setText(cardData.description)
                    button.setText(cardData.ctaText)
                    // A square icon of ad_app_icon_size pixels is added to the row before
                    // registration, so it can be included in the registered list.
                    val iconAdView = IconAdView(context)
                    val dimensionPixelSize: Int = context.resources.getDimensionPixelSize(R.dimen.ad_app_icon_size)
                    view.addView(iconAdView, LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize))
                    // The title, description, button and icon are handed to registerView together
                    // with the item view.
                    val arrayList = ArrayList<View>()
                    arrayList.add(title)
                    arrayList.add(textView)
                    arrayList.add(button)
                    arrayList.add(iconAdView)
                    adLoader!!.registerView(inflate, arrayList)
                    // The root is inflated only after registration, so an exception before this
                    // point leaves inflate2 null.
                    inflate2 = LayoutInflater.from(context).inflate(rootLayoutId, null)
                    val linearLayout = inflate2.findViewById<LinearLayout>(R.id.root_layout)
                    linearLayout.addView(inflate)
                } catch (e: Throwable) {
                    SyncLock.getInstance()
                    SyncLock.logError(e)
                }
            }
            // After a caught exception this is null, unless the root had already been inflated.
            return inflate2
        }
    }
