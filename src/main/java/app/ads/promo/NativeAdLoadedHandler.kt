/*
 * Receives a loaded native ad, builds its view and hands it on; it also acts as a task
 * continuation that applies a freshly fetched remote configuration only when it differs from the
 * active one. The three constructor values have no fixed type. then casts them to a settings owner
 * and two tasks, while onNativeAdLoaded casts them to an ad slot, a context and an activity. So
 * each instance serves only the role it was built for, and the other method would throw
 * ClassCastException. onNativeAdLoaded calls getAdView while holding the slot's lock, then reports
 * success or failure to the slot's listener.
 */
package app.ads.promo

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd as zzbsz
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import com.google.firebase.remoteconfig.internal.b_2

import app.ads4.ImageBoundsListener
import app.ads4.NativeAdSlot

import app.ads.util.AdTextUtil
import app.adapters.ConfigUpdateListener
import app.config.ConfigCallable
import app.dispatch2.SwitchDispatcher
import app.listener.MultiCallback
import app.strings.LogFormat as Logger
import app.preview.PathUtils

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import settings.RemoteSettings as NavSpaceListener

class NativeAdLoadedHandler(
    val owner: Any,
    val primary: Any,
    val secondary: Any
) : NativeAd.OnNativeAdLoadedListener, Continuation<Any?, Any?> {

    /**
     * Resolves to a Task of false when there is nothing to apply, otherwise to the chained update
     * task; the task argument is not read, only the two tasks held in primary and secondary.
     */
    override fun then(task: Task<Any?>): Any? {
        // Ne poursuit que si la configuration récupérée diffère de celle déjà active.
        val handler = owner as NavSpaceListener
        val fetchTask = primary as Task<b_2>
        // A failed fetch or a null result ends the chain with false without touching the active
        // settings.
        if (!(fetchTask.isSuccessful && fetchTask.result != null)) {
            return Tasks.forResult(false)
        }
        val newConfig = fetchTask.result

        val alreadyActive = secondary as Task<b_2>
        // If the active-config task failed or holds null, the comparison is skipped and the new
        // config is applied; only equal c values stop it.
        if (alreadyActive.isSuccessful) {
            val active = alreadyActive.result
            if (active != null && newConfig.c.equals(active.c)) {
                return Tasks.forResult(false)
            }
        }

        // The update runs in three stages: ConfigCallable on the updater's executor, then
        // ConfigUpdateListener on the same executor only if the first stage succeeded, then
        // SwitchDispatcher on the main executor, which continueWith runs whether the earlier
        // stages succeeded or failed.
        return Tasks.call(handler.updater.executor, ConfigCallable(handler.updater, newConfig))
            .onSuccessTask(handler.updater.executor, ConfigUpdateListener(handler.updater, newConfig))
            .continueWith(handler.mainExecutor, SwitchDispatcher(handler, 8))
    }


    /**
     * The ad is stored in the slot first because getAdView and the paid-event registration below
     * read it back from slot.ad.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val slot = owner as NativeAdSlot
        val context = primary as Context
        val activity = secondary as Activity
        slot.ad = ad as zzbsz
        Logger.appendAndLog(StringBuilder(), slot.tag, ":onNativeAdLoaded", SyncLock.getInstance())
        slot.listener.onAdReady()
        // Building the view while holding the slot's monitor serializes it with any other code
        // that synchronizes on the same slot.
        val view = synchronized(slot) {
            getAdView(slot, activity, slot.layoutId, slot.ad)
        }
        // A null view means getAdView rejected the ad or failed to build it, so the listener gets
        // onAdFailed with the slot tag and reason instead of a view.
        if (view != null) {
            val loader = slot.listener.loader
            val display = loader.display
            display?.show(context)
            if (loader.callback != null) {
                loader.clear()
                loader.callback!!.onAdLoaded(view)
            }
        } else {
            slot.listener.onAdFailed(
                context,
                com.google.common.base.d_2(PathUtils.appendTwo(StringBuilder(), slot.tag, ":getAdView return null"), 1)
            )
        }
        // The paid-event listener is attached whether or not a view was built, as long as slot.ad
        // is non-null.
        val adfInfo = slot.ad
        adfInfo?.setOnPaidEventListener(
            MultiCallback(5, context, slot)
        )
    }

    /**
     * Returns null when the ad is null, when its headline-and-body text counts as empty, when
     * reading its text or images throws, or when it has video while video is banned; otherwise
     * returns the inflated view, or null if inflation throws.
     */
    private fun getAdView(entity: NativeAdSlot, activity: Activity, i: Int, adfInfo: NativeAd?): NativeAdView? {
        var ad: NativeAdView? = null
        val applicationContext = activity.applicationContext
        SyncLock.log(entity.tag + ":getAdView")
        if (adfInfo == null) {
            return ad
        }
        try {
            val headline = adfInfo.headline
            val body = adfInfo.body
            if (AdTextUtil.isEmpty("$headline $body")) {
                return ad
            }
            val images = adfInfo.images
            val data = if (images.isNotEmpty()) images[0] else null
            if (data != null) {
                try {
                    val drawable = data.drawable
                    if (drawable != null) {
                        // Width over height of the first image; for example, 1200x628 gives about
                        // 1.91.
                        val aspectRatio =
                            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                        // Only ratios from 1.25 to 2.0 replace the slot's aspectRatio, so 1.91 is
                        // kept, while a square image (1.0) leaves the previous value for sizing
                        // the media view.
                        if (aspectRatio in 1.25f..2.0f) {
                            entity.aspectRatio = aspectRatio
                        }
                        SyncLock.log(entity.tag + " cover " + drawable.intrinsicWidth + "/" + drawable.intrinsicHeight + " # " + drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat())
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (th: Throwable) {
            SyncLock.logError(th)
            return ad
        }
        try {
            val mediaContent = adfInfo.getMediaContent()
            if (mediaContent != null && mediaContent.hasVideoContent()) {
                // Video ads are dropped when the slot forbids video or the ban_native_video config
                // reads 1; the config defaults to 0, which allows them.
                if (entity.videoBlocked || AdTextUtil.getConfigInt(applicationContext, null, "ban_native_video", 0) == 1) {
                    return ad
                }
            }
        } catch (th: Throwable) {
            try {
                th.printStackTrace()
            } catch (th2: Throwable) {
                SyncLock.logError(th2)
                return ad
            }
        }
        try {
            // The layout is inflated without a parent and wrapped in a new NativeAdView, so it
            // must contain every id looked up below; otherwise the lookups throw and null is
            // returned.
            ad = LayoutInflater.from(activity).inflate(i, null).let { nativeView ->
                NativeAdView(applicationContext.applicationContext).apply {
                    addView(nativeView)
                    headlineView = nativeView.findViewById(R.id.tvHeadline)
                    bodyView = nativeView.findViewById(R.id.tvBody)
                    callToActionView = nativeView.findViewById(R.id.btnCallToAction)
                    iconView = nativeView.findViewById(R.id.ivAppIcon)
                    val imageView = nativeView.findViewById<ImageView>(R.id.adImageIcon)
                    // The static image view is hidden and its container shown, so the image or
                    // video appears through the MediaView added to that container instead.
                    imageView.visibility = View.GONE
                    val imageViewContainer = nativeView.findViewById<LinearLayout>(R.id.adImageIconContainer)
                    imageViewContainer.visibility = View.VISIBLE
                    val mediaViewBanner : MediaView = MediaView(applicationContext).apply {
                        setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                        // Width -1 is MATCH_PARENT; the height is the slot width divided by
                        // aspectRatio, so a width of 1000 with ratio 1.6 gives 625.
                        layoutParams = LinearLayout.LayoutParams(-1, entity.width.div(entity.aspectRatio).toInt())
                    }
                    imageViewContainer.addView(mediaViewBanner)
                    mediaViewBanner.setOnHierarchyChangeListener(ImageBoundsListener())
                    setMediaView(mediaViewBanner)
                    val mediaContent = adfInfo.getMediaContent()
                    if (mediaContent != null) {
                        mediaViewBanner.setMediaContent(mediaContent)
                    }
                    (headlineView as TextView).text = adfInfo.headline
                    (bodyView as TextView).text = adfInfo.body
                    (callToActionView as TextView).text = adfInfo.callToAction
                    val icon = adfInfo.icon
                    // Without an icon, the icon view is hidden rather than left empty.
                    if (icon != null) {
                        (iconView as ImageView).setImageDrawable(icon.drawable)
                    } else {
                        (iconView as ImageView).visibility = View.GONE
                    }
                    // Called after every asset view is assigned and filled, so the NativeAdView
                    // registers them with the ad.
                    setNativeAd(adfInfo)
                }
            }
        } catch (th: Throwable) {
            // Any failure while building is logged and leaves ad null.
            SyncLock.logError(th)
        }
        return ad
    }

}
