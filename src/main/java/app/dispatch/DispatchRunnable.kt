/*
 * DispatchRunnable packs one of eleven deferred actions into a Runnable. The constructor stores a
 * type code and three untyped slots (target, first and second), and run() switches on the code,
 * casts the slots to the types that branch needs and performs the action. Every branch casts
 * without checking, so a caller must pair each code with objects of exactly the right classes or
 * run() throws ClassCastException. The actions include handing work to an executor, forwarding a
 * media format change, putting bitmaps into views, starting SDK setup, requesting stat URLs and
 * saving filtered images as a file record. Any type outside 0 to 9 takes the else branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import unreachable.androidx.emoji2.text.EmojiCompatInitializer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.dispatch.CloseClickListener2.CallbackFuture
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import app.analytics.AnalyticsEvents
import app.export.DebugLog
import app.files.store.FileRecordStore
import app.task.ImageListAdapter
import app.image.io.StringDecoder
import app.json.JsonHelper
import model.FileItem
import app.animation.DispatchRunnable as UiTask
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.inmobi.media.D8_2
import com.inmobi.media.J8_2
import com.my.target.L_2
import com.my.target.X_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.B_2
import r6.C0_2
import r6.C_2
import r6.J0_2
import r6.L1_2
import r6.N_2
import r6.n0_2

/**
 * The slots have no fixed meaning of their own; each branch of run() decides what target, first
 * and second must hold.
 */
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
    // Case 0 does not run the callback itself: it wraps the callback and the CallbackFuture in a
    // type 0 CaptionLayoutListener and hands that to the listener's executor, so the work happens
    // on that executor.
    val to = target as CancelClickListener
    val from = second as CallbackFuture
    val callback = first as Runnable
    to.executor.execute(CaptionLayoutListener(0, callback, from))
}
// Target must be an EventDispatcher, whose window index and media period id go with the
// MediaLoadData in second to the listener in first.
1 -> (first as MediaSourceEventListener).onDownstreamFormatChanged(
    (target as MediaSourceEventListener.EventDispatcher).windowIndex,
    (target as MediaSourceEventListener.EventDispatcher).mediaPeriodId,
    second as MediaLoadData
)
2 -> {
    // The bitmap arrives through an AtomicReference, so it must already be set before this runs
    // or the cast fails.
    val loadedContent = (first as AtomicReference<*>).get() as Bitmap
    (target as ImageView).setImageBitmap(loadedContent)
    (second as ImageListAdapter).recyclerView
}
3 -> {
    // Case 3 builds a font-request config from the target's field a, using the callback in first
    // and the executor in second.
    val to = target as EmojiCompatInitializer.b_2
    val callBack = first as androidx.emoji2.text.e_2.g_2
    val executorService = second as ThreadPoolExecutor
    try {
        // A null config is turned into a RuntimeException, so it reaches the same catch block as
        // any other failure.
        val fontRequestEmojiCompatConfig = androidx.emoji2.text.c_2.a(to.a)
            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
        val metadataRepoLoader = fontRequestEmojiCompatConfig.a as androidx.emoji2.text.j_2.b_2
        // The executor is assigned while holding the loader's d monitor, and this happens before
        // the load call below, which gets the same executor.
        synchronized(metadataRepoLoader.d) {
            metadataRepoLoader.f = executorService
        }

        fontRequestEmojiCompatConfig.a.a(androidx.emoji2.text.f_2(callBack, executorService))
    } catch (throwable: Throwable) {
        // Any failure, including a missing config, goes to the callback, and the executor is shut
        // down so it does not outlive a start that failed.
        callBack.a(throwable)
        executorService.shutdown()
    }
}
4 -> {
    val activity = target as PDFPreviewActivity
    // Glide runs only when B_2.r returns true for the activity. The bitmap in first is loaded as a
    // Drawable into the ImageView in second with a cross-fade and disk cache strategy ALL.
    if (B_2.r(activity)) {
        com.bumptech.glide.Glide
            .with(activity)
            .`as`(Drawable::class.java)
            .load(first as Bitmap)
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions
            ).transition(DrawableTransitionOptions.withCrossFade()).into(second as ImageView)
    }
}
5 -> {
    val activity = target as Activity
    val applicationContext = activity.applicationContext
    // The init callback is built from second and the activity, but PAGSdk itself is given the
    // application context.
    val initCallback = j3.a_2.a(second as j3.f_2, activity)
    PAGSdk.init(
        applicationContext,
        first as PAGConfig,
        initCallback
    )
}
6 -> saveImages()
7 -> D8_2.a(
    target as D8_2,
    first as J8_2,
    second as ViewGroup
)
8 -> {
    // One J0_2 instance is reused to request every stat item in the list in target.
    val urlConnection = J0_2()
    for (statItem in target as ArrayList<L1_2>) {
        r6.n_2.b(statItem)

        val validUrl: String? =
            r6.n_2.a(statItem.b, statItem.c)
        // An item for which n_2.a returns null is reported to first with code 9000 and is never
        // requested, and the loop moves on to the next item.
        if (validUrl == null) {
            (first as C0_2).a(
                0, 9000,
                "getValidUrl is null for statType=" + statItem.a + ", needDecode=" + statItem.c + ", statUrl=" + statItem.b
            )
        } else {
            val execute =
                urlConnection.B0((second as Context).applicationContext, validUrl, null, null)
            // Only a response code other than 200 is reported, again with code 9000; a 404, for
            // example, gives a message that starts "responseCode=404".
            if (execute.b != 200) {
                (first as C0_2).a(
                    0,
                    9000,
                    "responseCode=" + execute.b + ", statType=" + statItem.a + ", needDecode=" + statItem.c + ", statUrl=" + statItem.b
                )
            }
        }
    }
}
            9 -> {
    val loader = target as X_2
    val adParams = first as L_2
    val context = second as Context
    // Case 9 passes the three slots to loader.e, together with a Z3.j_2 built from the same three
    // values.
    loader.e(
        adParams,
        context,
        Z3.j_2(loader, adParams, context)
    )
}
else -> {
    // The else branch requests the resolver's url with the context in first.
    val resolver = target as n0_2
    val urlConnection = J0_2()
    val context = first as Context
    val url = resolver.a
    val response = urlConnection.B0(context, url, null, null)
    val resolvedUrl = response.c as String?
    if (TextUtils.isEmpty(resolvedUrl)) {
        (second as N_2).b(
            2, 1, 7004,
            "resolvedUrl is empty, url=" + url + ", responseCode=" + response.b
        )
    }
    // Whenever resolver.b is non-null, a type 26 CaptionLayoutListener is handed to C_2.d, even if
    // resolvedUrl is empty.
    if (resolver.b != null) {
        C_2.d(CaptionLayoutListener(26, resolver, resolvedUrl))
    }
}
        }
    }

    /**
     * Saves the images in first as a file record. With no session (sessionId -1) it inserts a new
     * record and keeps its id as the session; otherwise it adds the images to the session's
     * existing record. On success both paths deliver message 30 by calling handleMessage directly,
     * so the handler code runs on the current thread and is not queued.
     */
    private fun saveImages() {
        val activity = target as FilterImageActivity
        val uris = first as ArrayList<Image>
        val dataName = second as String

        try {
            if (activity.sessionId == -1L) {
                val item = FileItem()

                // The date pattern comes from a string resource, and the record name is a decoded
                // prefix followed by the current date in that pattern.
                val formatter: DateFormat = SimpleDateFormat(
                    activity.resources.getString(2131886252)
                )
                item.name = StringDecoder.decode("G20PZx0gO29zUBxGIA==", "u6dSCM0A") + formatter.format(
                    Date()
                )
                item.createdTime = System.currentTimeMillis()
                item.updateTime = System.currentTimeMillis()
                item.status = 0
                item.totalSize = FileUtils3.getTotalSize(uris)
                item.marked = false
                item.settingsJson = JsonHelper.defaultSettingsJson()
                item.folder = dataName
                item.type = 4
                item.pageSize =
                    12
                item.isNewRecord =
                    activity.showHint
                item.imagesJson =
                    JsonHelper.imagesToJson(uris)
                try {
                    // The value insertRecord returns becomes the session id, so a later call takes
                    // the update branch.
                    activity.sessionId =
                        (FileRecordStore.insertRecord(activity, item))
                    if (item.id <= 0L) {
                        AnalyticsEvents.logPremiumState(activity)
                    }
                    StringDecoder.decode("Kmk7dC1ymrzt5suSi4WV5t-wv43r5eCTgojV5dqflbya", "4GxjdEPz")
                    synchronized(
                        SyncLock::class.java
                    ) {
                    }

                    DebugLog.getInstance()
                    DebugLog.notifyChanged()
                    val msg = Message.obtain()
                    msg.what = 30
                    activity.resultHandler.handleMessage(msg)
                } catch (e: Exception) {
                    // If insertRecord itself throws, sessionId stays -1 and the next call tries a
                    // fresh insert. The failure is shown through a type 6 UiTask on the UI thread.
                    activity.runOnUiThread(UiTask(activity, 6))
                    e.printStackTrace()
                    StringDecoder.decode("M2EPYWE=", "DiWN02kY")
                    StringDecoder.decode(
                        "HHUhKCtpPXQpcjNtVGcdQSJ0DHYFdA8uA2EkYVc3ZTEp",
                        "7unOmQc8"
                    )
                    e.message
                }
            } else {
                val item = FileRecordStore.findRecordById(activity, activity.sessionId)
                if (item == null) {
                    // A session id that matches no stored record sends message 32 instead of 30.
                    activity.resultHandler.sendEmptyMessage(32)
                } else {
                    val imageList =
                        JsonHelper.jsonToImages(item.imagesJson)
                    // New images are added after the stored ones: 3 stored and 2 new give 5 in
                    // imagesJson, and totalSize is then counted over all 5.
                    imageList.addAll(uris)
                    item.imagesJson =
                        JsonHelper.imagesToJson(imageList)
                    item.isNewRecord = false
                    item.updateTime = System.currentTimeMillis()
                    item.totalSize = FileUtils3.getTotalSize(imageList)
                    item.status = 0
                    FileRecordStore.updateRecord(activity, item)
                    val msg = Message.obtain()
                    msg.what = 30
                    activity.resultHandler.handleMessage(msg)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure runs a type 20 app.background.TaskRunnable on the UI thread.
            activity.runOnUiThread(app.background.TaskRunnable(activity, 20))
        }
    }

}
