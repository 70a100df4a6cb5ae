/*
 * Turns a loaded native ad into a view for the card it was created for. onAdLoaded stores the ad
 * on the card and inflates the card's layout. It fills title, body, button, icon and logo from the
 * ad data, registers those views with an AdInteractionListener and nests the result in the card's
 * container layout. The view goes to onAdViewLoaded with the card's adId. Missing ad data or any
 * exception goes to onError instead. Load failures are posted to the UI thread as a
 * PdfTaskRunnable.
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
import app.ads5.AdRequestInfo

class NativeAdLoadListener(
    private val card: HierarchyChangeListener,
    private val context: Context,
    private val activity: Activity
) :
    PAGNativeAdLoadListener {
    override fun onAdLoaded(pagNativeAd: PAGNativeAd) {
        // The ad is stored before the callback check, so the card holds it even when no callback
        // is attached and no view is built.
        card.nativeAd = pagNativeAd
        SyncLock.getInstance().log("${card.tag}:onAdLoaded")
        card.callback?.let {
            val c = activity.applicationContext
            var adView: View? = null

            try {
                val ad = card.nativeAd
                val adData = ad?.nativeAdData
                if (adData != null) {
                    // The ad layout is inflated with the application context and no parent, while
                    // the outer container below is inflated with the activity.
                    val container =
                        LayoutInflater.from(c)
                            .inflate(card.layoutId, null) as ViewGroup
                    val title: TextView = container.findViewById(R.id.ad_title)
                    val desc: TextView = container.findViewById(R.id.ad_body)
                    val btn: TextView =
                        container.findViewById<Button>(R.id.ad_call_to_action)
                    val icon: ImageView = container.findViewById(R.id.ad_app_icon)
                    val logoContainer: LinearLayout =
                        container.findViewById(R.id.ad_logo)

                    // The icon is applied through IconLoadCallback, which sets the bitmap or hides
                    // the icon view if loading fails.
                    ImageLoader.load(
                        activity,
                        adData.icon.imageUrl,
                        IconLoadCallback(
                            card,
                            icon
                        )
                    )

                    val adLogo: View? = adData.adLogoView
                    if (adLogo != null) {
                        logoContainer.visibility = View.VISIBLE
                        // The slot's inflated children are cleared so only the SDK logo shows. If
                        // that logo view already has a parent, addView throws and the catch below
                        // reports it.
                        logoContainer.removeAllViews()
                        logoContainer.addView(adLogo)
                    }

                    title.text = adData.title
                    desc.text = adData.description
                    btn.text = adData.buttonText

                    // Title, body, button and icon are all registered as clickable, but only the
                    // button is passed as a creative view.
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
                        AdInteractionListener(
                            c,
                            card
                        )
                    )

                    val adContainer =
                        LayoutInflater.from(activity).inflate(card.containerLayoutId, null)

                    val adLayout = adContainer.findViewById<LinearLayout>(R.id.ad_container)
                    adLayout.addView(container)

                    adView = adContainer
                }
            } catch (t: Throwable) {
                t.logError()
                card.callback?.let {
                    it.onError(
                        c,
                        d_2(card.tag + ":getAdView exception " + t.message + "}", 1)
                    )
                }
            }
            // adView stays null when the ad has no data or building threw. After a throw, the
            // callback therefore receives onError twice: once from the catch and once here.
            if (adView != null) {

                it.onAdViewLoaded(activity, adView, card.adId)

            } else {

                it.onError(
                    context, d_2(card.tag + ":getAdView return null", 1)
                )
            }
        }
    }

    override fun onError(code: Int, message: String) {
        // Posting through runOnUiThread makes the error handling run on the UI thread.
        val action = PdfTaskRunnable(card, context, code, message, 0)
        activity.runOnUiThread(action)
    }

}
