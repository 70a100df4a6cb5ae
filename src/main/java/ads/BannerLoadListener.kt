/*
 * Handles the result of a Pangle banner load for a ConstraintRelayout. A loaded ad is stored on
 * the banner and reported through banner.listener. A missing ad or view is reported as a failure,
 * and SDK errors are passed to CallbackRunnable on the UI thread.
 */
package ads

import android.app.Activity
import android.content.Context
import app.preview.PathUtils
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.google.common.base.d_2
import app.ads5.AdRequestInfo

class BannerLoadListener(private val banner: ConstraintRelayout, private val activity: Activity, private val context: Context) :
    PAGBannerAdLoadListener {

    override fun onAdLoaded(pagBannerAd: PAGBannerAd?) {
        // Success
        banner.bannerAd = pagBannerAd
        pagBannerAd?.let {
            it.setAdInteractionListener(CaptionLayoutListener(context, banner))
        }

        // A null ad has still been stored in banner.bannerAd above. Here it ends as a failure
        // built from the banner tag and ":bannerView == null", and success is not reported.
        if (pagBannerAd == null || pagBannerAd.bannerView == null) {
            val listener = banner.listener
            if (listener != null) {
                val error = d_2(PathUtils.appendTwo(StringBuilder(), banner.tag, ":bannerView == null"), 1)
                listener.onAdFailed(context, error)
            }
            return
        }

        val listener = banner.listener
        if (listener != null) {
            listener.onAdLoaded(
                activity,
                banner.bannerAd?.bannerView, AdRequestInfo("PG", "B", banner.adId)
            )
        }
    }

    override fun onError(code: Int, message: String) {
        // Failure
        val runnable = CallbackRunnable(banner, context, code, message)
        activity.runOnUiThread(runnable)
    }
}
