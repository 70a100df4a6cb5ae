/*
 * Adapts a VK NativeAd to an exit-style AdDisplay that reports to an ExitAdListener, and builds a
 * card view with an icon and a media area. load rejects a null listener by throwing, and reports
 * other bad input through onError. It reads layout, placement and a video ban flag from the config
 * bundle, builds the NativeAd, attaches a listener and starts the request. On the SDK's load
 * callback the listener first gets onAdLoaded, then getAdView builds the card, and the caller
 * receives either onAdViewLoaded or onError. getAdView can refuse video ads, based on the bundle
 * flag or a remote config value, and registers five views with the SDK.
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
import app.mediation.ExitAdLoader.ExitAdListener
import app.ads.util.AdTextUtil
import app.ads5.AdRequestParams
import app.background2.AdRequestHolder
import app.dispatch.ListUtils
import app.preview.PathUtils
import app.vkads.NativeAd
import app.vkads.data.CardData
import app.vkads.error.AdError
import app.vkads.model.ImagePreviewDialog
import com.google.common.base.d_2
import com.my.target.nativeads.views.IconAdView
import com.my.target.nativeads.views.MediaAdView
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/**
 * Settings live in fields that each load updates, and adLoader is replaced on every load.
 */
class VkNativeCardAdapter : AdDisplay() {

    /**
     * Config of the most recent load.
     */
    var serverData: AdRequestHolder? = null

    /**
     * Current NativeAd; getAdView builds its card only while this is non-null.
     */
    var adLoader: NativeAd? = null
    var adId: String? = null
    /**
     * Placement for the ad choices mark, set from ad_choices_position and 0 otherwise.
     */
    var adChoicesPosition = 0
    /**
     * Card layout; getAdView looks up the title, description, button, ad image, icon layout,
     * action image and main image layout ids in it.
     */
    var layoutId = R.layout.native_ad_card_item
    /**
     * When true, getAdView returns null for ads with video; it is read from ban_video and keeps
     * its previous value when the key is absent.
     */
    var banVideo = false

        /**
         * Takes the same lock as getAdView, so adLoader cannot become null midway through building
         * a card.
         */
        @Synchronized
        override fun destroy(activity: Activity?) {
            try {
                // Clearing the listener first releases the callback object, which holds the
                // activity and the exit listener.
                if (adLoader != null) {
                    adLoader!!.listener = null
                    adLoader = null
                }
            } catch (throwable: Throwable) {
                SyncLock.getInstance()
                SyncLock.logError(throwable)
            }
        }

        /**
         * The VKNativeCard@ prefix plus whatever PathUtils.appendAndBuild adds for adId.
         */
        override fun description(): String {
            val sb = StringBuilder()
            sb.append("VKNativeCard@")
            return PathUtils.appendAndBuild(adId, sb)
        }

        /**
         * Only starts the request; the card view and any errors arrive later through the NativeAd
         * listener callbacks.
         */
        override fun load(activity: Activity?, adRequestParams: AdRequestParams?, listener: AdDisplay.Listener?) {
            ListUtils.debugLog("VKNativeCard:load")
            // A null listener throws IllegalArgumentException, since there is nowhere to send an
            // error. Any other missing input goes to onError.
            if (activity == null || adRequestParams == null || adRequestParams.config == null || listener == null) {
                if (listener == null) {
                    throw java.lang.IllegalArgumentException("VKNativeCard:Please check MediationListener is right.")
                }
                val ex = d_2(("VKNativeCard:Please check params is right."), 1);
                (listener as ExitAdListener).onError(activity, ex)
            } else {
                // Marks the VK SDK as initialized
                if (!VkAdsInit.initialized) {
                    VkAdsInit.initialized = true
                }
                // Taken before the try, so the catch block can report through it.
                val applicationContext = activity.applicationContext

                // Config parsing, SDK setup and load() share one try, so any exception becomes a
                // load exception error followed by a log entry.
                try {
                    val serverData = adRequestParams.config

                    this.serverData = serverData

                    // With a null bundle, layoutId, adChoicesPosition and banVideo all keep their
                    // existing values.
                    val bundle = serverData.bundle as Bundle?
                    if (bundle != null) {
                        layoutId = bundle.getInt("layout_id", R.layout.native_ad_card_item)
                        adChoicesPosition = (serverData.bundle as Bundle).getInt("ad_choices_position", 0)
                        // The current banVideo serves as the default, so a ban set by an earlier
                        // load stays in force unless this bundle overrides it.
                        banVideo = (serverData.bundle as Bundle).getBoolean("ban_video", banVideo)
                    }
                    // The id is parsed with toInt in the next line, so a null or non-numeric id is
                    // caught and reported as a load exception.
                    adId = serverData.id as String?
                    adLoader = NativeAd(adId!!.toInt(), applicationContext)
                    val adChoicesPositions = adChoicesPosition
                    val promoStyleSettings = adLoader!!.settings
                    promoStyleSettings.styleMode = 0
                    promoStyleSettings.videoSettings.orientation = 0

                    adLoader!!.adChoicesPlacement = adChoicesPositions

                    // Show, click and the load catch report with the application context, while
                    // no-fill and load results pass the activity.
                    val exitListener = listener as ExitAdListener?
                    adLoader!!.listener = object : NativeAd.Listener {
                        override fun onShow(ad: NativeAd) {

                            SyncLock.getInstance()
                            SyncLock.log("VKNativeCard:onShow")

                            exitListener?.onShow(applicationContext)
                        }

                        override fun onClick(ad: NativeAd) {

                            SyncLock.getInstance()
                            SyncLock.log("VKNativeCard:onClick")

                            exitListener?.onClick(applicationContext, adId!!)
                        }

                        // Builds text such as VKNativeCard:onNoAd errorCode:4 empty for code 4 and
                        // message empty, sends it to the listener, then logs the same text.
                        override fun onNoAd(error: AdError, ad: NativeAd) {
                            if (exitListener != null) {
                                val errorCode = d_2(String.format("VKNativeCard:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message), 1)
                                exitListener.onError(activity, errorCode)
                            }

                            SyncLock.getInstance()
                            SyncLock.log(String.format("VKNativeCard:%s", "onNoAd errorCode:" + (error as ImagePreviewDialog).code + " " + (error as ImagePreviewDialog).message))
                        }

                        // onAdLoaded fires before the view is built, so the caller can see a load
                        // followed by a getAdView failed error when getAdView returns null.
                        override fun onLoad(data: CardData, ad: NativeAd) {
                            ListUtils.debugLog("VKNativeCard:onLoad")
                            if (exitListener != null) {
                                exitListener.onAdLoaded()
                                val view = getAdView(activity)
                                if (view != null) {
                                    exitListener.onAdViewLoaded(activity, view, adId!!)
                                } else {
                                    exitListener.onError(activity, d_2("VKNativeCard:getAdView failed", 1))
                                }
                            }
                        }

                        // Video playback events are logged for debugging only.
                        override fun onVideoPlay(nativeAd: NativeAd) {
                            ListUtils.debugLog("VKNativeCard:onVideoPlay")
                        }

                        override fun onVideoPause(nativeAd: NativeAd) {
                            ListUtils.debugLog("VKNativeCard:onVideoPause")
                        }

                        override fun onVideoComplete(nativeAd: NativeAd) {
                            ListUtils.debugLog("VKNativeCard:onVideoComplete")
                        }
                    }
                    // Issued after all settings and the listener are in place.
                    adLoader!!.load()
                } catch (throwable: Throwable) {
                    var error = d_2(("VKNativeCard:load exception, please check log"), 1);
                    (listener as ExitAdListener).onError(applicationContext, error)

                    SyncLock.getInstance()
                    SyncLock.logError(throwable)
                }


            }
        }

        /**
         * Builds the card from the engine's ad data. Returns null when there is no data, the title
         * and description are empty, video is banned, or an exception occurs.
         */
        @Synchronized
        private fun getAdView(context: Context): View? {
            // The created ad views use the application context, while inflation uses the context
            // passed in.
            val applicationContext = context.applicationContext

            SyncLock.getInstance()
            SyncLock.log("VKNativeCard:getAdView")

            var nativeAdViewGroup: View? = null
            var nativeAdProvider: CardData? = null
            if (adLoader != null) {
                try {
                    nativeAdViewGroup = null;
                    if (adLoader!!.engine != null) {
                        nativeAdProvider = adLoader!!.engine?.getAdData();
                    }
                    // Both the data and non-empty text are required before any layout is inflated.
                    if (nativeAdProvider != null ) {
                        if (!AdTextUtil.isEmpty(nativeAdProvider.title + nativeAdProvider.description)) {
                            // Video ads are skipped when banned by the server params or by the remote config
                            if (nativeAdProvider.hasVideo && (banVideo || (AdTextUtil.getConfigInt(applicationContext,
                                    null, "ban_native_video", 0) == 1))) {
                                // Example: an ad with video, banVideo false, and a
                                // ban_native_video config value of 1 returns here, and onLoad
                                // reports getAdView failed.
                                return null;
                            }

                            val adView = LayoutInflater.from(context).inflate(layoutId, null);

                            val title: TextView = adView.findViewById(R.id.native_title_text_view);
                            val textView = adView.findViewById<TextView>(R.id.native_description_text_view);
                            val button = adView.findViewById<Button>(R.id.native_install_button);

                            // The static ad image is hidden because the media view added below
                            // takes its place.
                            adView.findViewById<ImageView>(R.id.native_ad_view).apply {
                                visibility = View.GONE
                            }

                            val iconLayout = adView.findViewById<LinearLayout>(R.id.native_icon_layout);
                            iconLayout.setVisibility(View.VISIBLE);

                            // The icon is a square of ad_app_icon_size pixels inside the icon
                            // layout.
                            val iconAdView = IconAdView(applicationContext);
                            val iconSize = applicationContext.resources.getDimensionPixelSize(R.dimen.ad_app_icon_size);

                            iconLayout.addView(iconAdView, LinearLayout.LayoutParams(iconSize, iconSize));

                            val flakes = ArrayList<View>();
                            flakes.add(title)
                            flakes.add(textView)
                            flakes.add(button)
                            flakes.add(iconAdView)

                            // The action image is hidden and the main image layout is shown so
                            // that it can hold the media view.
                            adView.findViewById<ImageView>(R.id.action_image_view).apply {
                                visibility = View.GONE
                            }
                            val nativeMediaLayout = adView.findViewById<LinearLayout>(R.id.native_main_image_layout);
                            nativeMediaLayout.setVisibility(View.VISIBLE);
                            
                            // The media view fills the main image layout and is registered as the
                            // fifth view, after the title, description, button and icon.
                            val mediaAdView = MediaAdView(applicationContext);
                            nativeMediaLayout.addView(mediaAdView);
                            flakes.add(mediaAdView);
                            
                            // Texts are set after all views are in the list; registration follows,
                            // using the same list.
                            title.setText(nativeAdProvider.title);
                            textView.setText(nativeAdProvider.description);
                            button.setText(nativeAdProvider.ctaText);

                            adLoader!!.registerView(adView, flakes);
                            // Assigned only after registerView succeeds, so an earlier exception
                            // makes the method return null.
                            nativeAdViewGroup = adView
                        }
                    }
                } catch (e: Throwable) {
                    SyncLock.getInstance()
                    SyncLock.logError(e)
                }
            }
            // Unlike the banner adapters, the card is returned directly with no outer root layout.
            return nativeAdViewGroup
        }
    }
