/*
 * Builds the media-style view for a PangleNativeCard once its ad loads. onAdLoaded stores the ad,
 * tells the card's listener it loaded and inflates the card's layoutId. It hides the cover image,
 * inserts the SDK media view sized from coverWidth, fills text, icon and logo, and registers the
 * views with a MediaInteractionListener. If a view is built, the listener gets onShow and the
 * loader's callback gets onViewShown. Otherwise the listener gets onError. Load failures are
 * posted to the UI thread as an ActionRunnable.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.google.common.base.d_2
import errors.logError
import images.ImageLoader
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class PangleNativeLoadListener(
    private val card: PangleNativeCard,
    private val context: Context,
    private val activity: Activity
) :
    PAGNativeAdLoadListener {
    override fun onAdLoaded(pagNativeAd: PAGNativeAd) {
        // The ad is kept on the card even if its listener is gone, because the listener check
        // comes afterwards.
        card.nativeAd = pagNativeAd
        SyncLock.getInstance().log("${card.tag}:onAdLoaded")
        card.listener?.let {
            // onAdLoaded is sent before the view is built, so the listener hears of the load even
            // when building then fails.
            it.onAdLoaded()
            val layoutId = card.layoutId
            val c = activity.applicationContext
            SyncLock.getInstance().log("${card.tag}:getAdView")
            // The try is an expression. It yields the container on success, and null when there is
            // no ad data or building threw.
            val adView = try {
                val ad = card.nativeAd
                val adData = ad?.nativeAdData
                if (adData != null) {
                    val container = LayoutInflater.from(activity).inflate(layoutId, null) as ViewGroup
                    val title: TextView = container.findViewById(R.id.ad_title)
                    val desc: TextView = container.findViewById(R.id.ad_body)
                    val btn: TextView = container.findViewById<Button>(R.id.ad_call_to_action)
                    val icon: ImageView = container.findViewById(R.id.ad_app_icon)
                    val logoContainer: LinearLayout = container.findViewById(R.id.ad_logo)
                    val coverView: ImageView = container.findViewById(R.id.ad_cover_image)
                    val adMedia: LinearLayout = container.findViewById(R.id.media_container)

                    // The cover image is hidden and the SDK's media view goes into the media
                    // container instead.
                    coverView.visibility = View.GONE
                    // The media view is coverWidth wide and coverWidth / 1.91 high. For example,
                    // 1080 gives 1080 by 565 after truncating 565.4, and a coverWidth of 0 gives 0
                    // by 0.
                    adMedia.visibility = View.VISIBLE

                    // media height follows a 1.91:1 aspect ratio of the cover width
                    adMedia.addView(
                        adData.mediaView,
                        LinearLayout.LayoutParams(
                            card.coverWidth.toInt(),
                            (card.coverWidth / 1.91f).toInt()
                        )
                    )
                    ImageLoader.load(
                        activity,
                        adData.icon.imageUrl,
                        MediaIconLoadCallback(
                            card,
                            icon
                        )
                    )

                    val adLogo: View? = adData.adLogoView
                    if (adLogo != null) {
                        logoContainer.visibility = View.VISIBLE
                        // The slot's inflated children are cleared so only the SDK logo shows. A
                        // logo view that already has a parent makes addView throw, and the catch
                        // reports it.
                        logoContainer.removeAllViews()
                        logoContainer.addView(adLogo)
                    }

                    title.text = adData.title
                    desc.text = adData.description
                    btn.text = adData.buttonText

                    // All four views are registered as clickable, but only the button is passed as
                    // a creative view.
                    val clickList: MutableList<View> = ArrayList()
                    clickList.add(title)
                    clickList.add(desc)
                    clickList.add(btn)
                    clickList.add(icon)
                    val creativeList: MutableList<View> = ArrayList()
                    creativeList.add(btn)
                    card.nativeAd?.registerViewForInteraction(
                        container,
                        clickList,
                        creativeList,
                        null,
                        MediaInteractionListener(
                            c,
                            card
                        )
                    )
                    container
                } else {

                    null
                }
            } catch (t: Throwable) {
                t.logError()
                // After a throw, the listener receives onError twice: once here and once as the
                // null-view error below.
                card.listener?.let {
                    it.onError(
                        c,
                        d_2(card.tag + ":getAdView exception " + t.message + "}", 1)
                    )
                }
                null
            }
            // onShow is sent first. Then loader.reset runs before loader.callback is read again,
            // so onViewShown fires only if the callback is still set after reset.
            if (adView != null) {
                val loader = it.getLoader()
                it.onShow(context)
                if (loader.callback != null) {
                    loader.reset()
                    loader.callback?.onViewShown(adView)
                }

            } else {
                it.onError(
                    context, d_2(card.tag + ":getAdView return null", 1)
                )
            }
        }
    }

    override fun onError(code: Int, message: String) {
        // Posting through runOnUiThread makes the error handling run on the UI thread.
        val action = ActionRunnable(card, context, code, message)
        activity.runOnUiThread(action)
    }
}
