/*
 * Runs one deferred action chosen by the type code, taking both inputs from arg1 and arg2 and
 * casting them to whatever that code expects. The cases cover playback session info refresh, event
 * dispatch, PDF thumbnail and page-count probing, error reporting, list refresh, toasts, dialogs,
 * ad SDK helper calls, metrics sending and deletion of selected files. Each case returns after its
 * work, so only one runs per call. Codes not listed fall to the else branch, which updates a file
 * record. The longer cases live in addFilesToList and deleteSelectedFiles, which read the same two
 * fields.
 */
package app.background

import app.dialog.ActivityAction
import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.E1_2
import com.inmobi.media.Ia_2
import com.inmobi.media.Ib_2
import com.inmobi.media.S0_2
import com.inmobi.media.Yd
import com.inmobi.media.c1_2
import com.inmobi.media.j1_2
import com.inmobi.media.o6
import com.inmobi.media.v6_2
import com.inmobi.media.we
import com.inmobi.media.z5_2
import com.my.target.k0_2
import app.image.io.StringDecoder
import app.export.DebugLog
import app.event.ItemUpdateEvent
import app.event.MultiSelectEvent
import app.conversion.BaseFileFragment
import app.conversion.ConvertCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import app.json.JsonHelper
import logging.Logger
import androidx.media3.common.util.Util
import model.FileItem
import org.json.JSONArray
import org.json.JSONObject
import permission.PermissionChecker
import app.velterix.ItemHolder
import logging.Logger as SdkLogger
import session.SessionCallback
import app.background.TaskOwnerWrapper as DurationOverride
import session.SessionEventRelay
import app.files.store.FileRecordStore
import app.tracking.SplashAnimationTask
import app.file.scan.FileCache
import app.file.scan.PdfPageRenderer
import app.file.scan.ThumbnailLoader
import java.io.File
import java.nio.charset.StandardCharsets

/**
 * Runnable that performs one of several deferred actions selected by [type].
 */
class TaskRunnable2(val type: Int, val arg1: Any?, val arg2: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val refreshable = arg1 as ViewRefreshable
                val headerInfo = refreshable.headerInfo
                val sessionCallback = arg2 as SessionCallback
                // Picks the session source: with no header info the given callback is used,
                // otherwise a fallback with an unknown duration.
                refreshable.session = if (headerInfo == null) {
                    sessionCallback
                } else {
                    SessionCallback.Fallback(-9223372036854775807L)
                }
                // -9223372036854775807L marks an unknown duration
                if (sessionCallback.getDuration() == -9223372036854775807L && refreshable.durationUs != -9223372036854775807L) {
                    // When the callback reports an unknown duration but the refreshable already
                    // holds one, the current session is wrapped in a DurationOverride built from
                    // the refreshable. durationUs is then read back from that wrapper.
                    refreshable.session = DurationOverride(refreshable, refreshable.session)
                }
                refreshable.durationUs = refreshable.session.getDuration()
                // The stream counts as live only when its length is not known and the callback
                // reports an unknown duration; live selects data type 7, otherwise 1.
                val isLive = !refreshable.lengthKnown && sessionCallback.getDuration() == -9223372036854775807L
                refreshable.isLive = isLive
                refreshable.dataType = if (isLive) {
                    7
                } else {
                    1
                }
                refreshable.listener.onInfoRefreshed(refreshable.durationUs, sessionCallback.isSeekable(), refreshable.isLive)
                // finishPreparing runs only while prepared is false; otherwise the refresh just
                // notifies the listener.
                if (!refreshable.prepared) {
                    refreshable.finishPreparing()
                }
                return
            }
            1 -> {
                val relay = arg1 as SessionEventRelay
                val sdkInt = Util.SDK_INT
                val token = arg2 as String
                relay.handler.owner.events.dispatch(token)
                return
            }
            // Probes a PDF for its thumbnail and page count. Nothing happens for an empty path or
            // when a cached thumbnail file already exists. Otherwise the page count, or -1 on any
            // failure, is stored in the item's settings JSON and the item is saved through
            // AdLoadState.
            2 -> {
                val item = arg1 as FileItem
                val context = arg2 as Context
                val path = item.path
                var pdfPageRenderer: PdfPageRenderer? = null
                try {
                    if (TextUtils.isEmpty(path)) {
                        return
                    }
                    // A failure to build the cache path counts as "not cached", so probing
                    // continues.
                    val exists = try {
                        File(FileCache.getCachePath(
                            context,
                            path
                        )).exists()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        false
                    }
                    if (exists) {
                        return
                    }
                    // If the renderer cannot open the file, the thumbnail is cleared, the page
                    // count becomes -1 and encrypted is reset to false. The finally block still
                    // runs because this return is inside try.
                    val renderer = try {
                        PdfPageRenderer(
                            PdfApplication.getInstance(),
                            path
                        )
                    } catch (e3: Throwable) {
                        ThumbnailLoader.clearThumbnail(context, path)
                        val pageInfo =
                            JsonHelper.setPageCount(
                                -1,
                                item.settingsJson
                            )
                        item.encrypted = false
                        item.settingsJson = pageInfo
                        AdLoadState.getInstance(context).update(item)
                        return
                    }
                    pdfPageRenderer = renderer
                    val pageCount = renderer.countPages()
                    val needPass = renderer.needsPassword()
                    // A zero or negative page count is recorded as -1 while keeping the password
                    // flag. For example, a protected file reporting 0 pages gets page count -1 and
                    // encrypted true.
                    if (pageCount <= 0) {
                        ThumbnailLoader.clearThumbnail(
                            context,
                            path
                        )
                        val pageInfo =
                            JsonHelper.setPageCount(
                                -1,
                                item.settingsJson
                            )
                        item.encrypted = needPass
                        item.settingsJson = pageInfo
                    } else {
                        // A password-protected file gets its thumbnail cleared instead of drawn;
                        // otherwise a thumbWidth by thumbHeight render is saved to the cache.
                        if (needPass) {
                            ThumbnailLoader.clearThumbnail(
                                context,
                                path
                            )
                        } else {
                            FileCache.saveBitmap(
                                context, path, renderer.renderThumbnail(
                                    ThumbnailLoader.thumbWidth,
                                    ThumbnailLoader.thumbHeight
                                )
                            )
                        }
                        val pageInfo =
                            JsonHelper.setPageCount(
                                pageCount,
                                item.settingsJson
                            )
                        item.encrypted = needPass
                        item.settingsJson = pageInfo
                    }
                    synchronized(SyncLock::class.java) {}
                    AdLoadState.getInstance(context).update(item)
                } catch (e4: Throwable) {
                    e4.printStackTrace()
                    ThumbnailLoader.clearThumbnail(
                        context,
                        path
                    )
                    val pageInfo =
                        JsonHelper.setPageCount(
                            -1,
                            item.settingsJson
                        )
                    item.encrypted = false
                    item.settingsJson = pageInfo
                    AdLoadState.getInstance(context).update(item)
                } finally {
                    // Runs on every exit, including the early returns: the renderer is destroyed
                    // if one was created, and finishLoading is always called for the item.
                    pdfPageRenderer?.onDestroy()
                    ThumbnailLoader.finishLoading(item)
                }
                return
            }
            3 -> {
                // Builds a message from a StringDecoder prefix followed by the exception's text,
                // and reports it to the helper's onError as a new Throwable.
                val helper = arg1 as EncryptionAndDecryptionHelper
                val builder = StringBuilder()
                    .append(StringDecoder.decode("KXIlbzog", "xJzGFdeY"))

                val th = arg2 as Exception

                val message = Logger.appendMessage(th, builder)
                helper.onError(Throwable(message))
                return
            }
            4 -> {
                addFilesToList()
                return
            }
            // Shows a custom success toast. The layout is inflated without a parent, given a
            // minimum width of the current screen width, and its title set to the string in arg2.
            5 -> {
                val pdfApplication = arg1 as PdfApplication
                val inflate: View =
                    LayoutInflater.from(pdfApplication).inflate(R.layout.easy_clear_toast_layout, null)
                val view: View = inflate.findViewById<View>(R.id.toast_layout) as FrameLayout
                // Screen size is refreshed before screenWidth is read, so the width reflects
                // current values.
                ScreenUtils.updateScreenSize(pdfApplication)
                view.minimumWidth = ScreenUtils.screenWidth
                val title = inflate.findViewById<View>(R.id.toast_title) as TextView
                (inflate.findViewById<View>(R.id.toast_image) as ImageView)
                    .setImageResource(R.drawable.ic_toast_success)
                title.text = arg2 as String
                ToastUtils.showViewToast(pdfApplication, inflate)
                return
            }
            6 -> {
                val progressDialogHelper = arg2 as ProgressDialogHelper
                val act = (arg1 as RotateImageActivity.SaveCallback).outer
                // The progress dialog is dismissed and the storage dialog shown only when the
                // rotate activity is not destroyed; exceptions from either step are printed and
                // swallowed.
                if (!act.isDestroyed) {
                    try {
                        progressDialogHelper.dismissDialog()

                        StorageDialog(act).show()
                    } catch (e5: Exception) {
                        e5.printStackTrace()
                    }
                }
                return
            }
            7 -> {
                // Codes 7 to 15 only forward both arguments to static helpers of the ad SDK, in
                // the argument order each helper expects.
                E1_2.a(arg1 as E1_2, arg2 as InMobiAudio)
                return
            }
            8 -> {
                Ia_2.a(arg1 as Ia_2, arg2 as String)
                return
            }
            9 -> {
                S0_2.a(arg1 as S0_2, arg2 as Yd)
                return
            }
            10 -> {
                c1_2.a(arg1 as c1_2, arg2 as ApplicationExitInfo)
                return
            }
            11 -> {
                j1_2.a(arg1 as Context, arg2 as j1_2)
                return
            }
            12 -> {
                o6.x(arg1 as o6, arg2 as AdMetaInfo)
                return
            }
            13 -> {
                com.inmobi.media.s_2.b(arg1 as z5_2, arg2 as Ib_2)
                return
            }
            14 -> {
                v6_2.c(arg1 as v6_2, arg2 as String)
                return
            }
            15 -> {
                we.a(arg1 as we, arg2 as String)
                return
            }
            16 -> {
                // Builds a JSON object from the sender's map a, then adds an events array with one
                // {type, value} object per entry of map b, and sends the result Base64-encoded. A
                // JSON failure part-way is ignored, and whatever was built so far is still sent.
                val metricMessageSender = arg1 as com.my.target.L_2
                val metrics = JSONObject()
                try {
                    for (entry in metricMessageSender.a.entries) {
                        metrics.put(entry.key as String, entry.value)
                    }
                    val eventsArray = JSONArray()
                    metrics.put("events", eventsArray)
                    for (entry2 in metricMessageSender.b.entries) {
                        val event = JSONObject()
                        event.put("type", entry2.key)
                        event.put("value", entry2.value)
                        eventsArray.put(event)
                    }
                } catch (unused: Throwable) {
                }
                val payload = metrics.toString()
                SdkLogger.debug(
                    null,
                    "MetricMessage: Send metrics message - \n " + payload
                )
                val encoded =
                    Base64.encodeToString(payload.toByteArray(StandardCharsets.UTF_8), 0)
                SplashAnimationTask().send(
                    arg2 as Context,
                    "https://ad.mail.ru/sdk/ms/",
                    encoded,
                    null
                )
                return
            }
            17 -> {
                val mraidHandler = arg1 as k0_2.c_2
                val mraidResult = arg2 as String
                // A non-empty result is passed to the bridge. An empty or null one reports an
                // expand failure to the bridge and dismisses the handler's dialog.
                val empty = TextUtils.isEmpty(mraidResult)
                val bridge = mraidHandler.a
                if (!empty) {
                    bridge.k(mraidResult)
                } else {
                    bridge.f("expand", "Failed to handling mraid")
                    mraidHandler.d.dismiss()
                }
                return
            }
            18 -> {
                // Posts a failure toast made of the delete_photo_failed text, a decoded separator
                // and the image name.
                val context = (arg1 as ItemHolder).activity
                MessageUtils.postToast(
                    context, context.getString(R.string.delete_photo_failed) +
                            StringDecoder.decode("Og==", "zN0vPdMS") +
                            (arg2 as Image).name
                )
                return
            }
            19 -> {
                deleteSelectedFiles()
                return
            }
            else -> {
                // Any other code saves arg2's record using the context of the fragment behind the
                // ConvertCallback; requireContext throws if that fragment is detached.
                FileRecordStore.updateRecord((arg1 as ConvertCallback).listener.fragment.requireContext(),
                    arg2 as FileItem
                )
                return
            }
        }
    }

    /**
     * Rebuilds the visible list from AdLoadState's items. Valid items are copied from a snapshot
     * of the list, saved when storage permission is missing, submitted with mode 3 and passed to
     * the fragment. Any throwable is sent to Crashlytics and printed instead of propagating.
     */
    private fun addFilesToList() {
        val refreshState = arg1 as AdLoadState
        val dashboardFragment = arg2 as ToolsFilesFragment
        try {
            val imagesToRemove = ArrayList<FileItem>()
            val originalImages = refreshState.items
            if (originalImages != null) {
                // Iterating over a copy means changes to the shared list during the loop do not
                // affect it.
                for (item in ArrayList(originalImages))
                {
                    if (item.isValid()) {
                        imagesToRemove.add(item)
                    }
                }
            }
            val imagesRemoved = ArrayList(imagesToRemove)
            imagesRemoved.size
            synchronized(SyncLock::class.java) {}
            if (!PermissionChecker.hasStoragePermissions(refreshState.context)) {
                refreshState.saveFiles(imagesRemoved)
            }
            refreshState.submitList(imagesRemoved, 3)
            dashboardFragment.onListLoaded(imagesRemoved)
        } catch (th2: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(th2)
            th2.printStackTrace()
        }
    }

    /**
     * Deletes the fragment's selected files in two passes. The first pass stops everything if any
     * selected path has lost its permission, posting action 7 to the UI thread. Only when every
     * path passes does the second pass delete each file and its cache, and drop it from
     * AdLoadState and the record store. It then clears multi-select and posts an update event.
     */
    private fun deleteSelectedFiles() {
        val fileFragment = arg1 as BaseFileFragment
        val activity = arg2 as Activity
        // adapter!! throws if the fragment has no adapter.
        val selectedFiles = fileFragment.adapter!!.selectedItems
        for (selectedPdfFile in selectedFiles) {
            // Null entries and entries with empty paths are skipped by the permission check.
            if (selectedPdfFile == null || TextUtils.isEmpty(selectedPdfFile.path)) {
                continue
            }
            // currentPath ends up pointing at the last checked file, or at the blocking one when
            // the check fails.
            fileFragment.currentPath = selectedPdfFile.path
            AdLoadState.getInstance(activity)
            // a file that is still being processed must not be deleted
            if (AdLoadState.safUtil.isPermissionLost(fileFragment.currentPath)) {
                activity.runOnUiThread(ActivityAction(fileFragment, 7))
                return
            }
        }
        StringDecoder.decode("H2U7ZSt0OWkEdGpzB3pVIHcg", "DOzUY666")
        selectedFiles.size
        synchronized(SyncLock::class.java) {}
        System.currentTimeMillis()
        for (itemPdf in selectedFiles) {
            val listMode = fileFragment.listMode
            StringDecoder.decode("H2U7ZSt0OWkEdGpnC3RgYT5oeT0g", "bydJPWEU")
            val path = itemPdf.path
            StringDecoder.decode("QCAnZC5EFHQWLiNlGklUIHcg", "GuslYolE")
            DebugLog.trace()
            // Protected items keep their file on disk, but their cache file and records are still
            // removed.
            if (!itemPdf.isProtected()) {
                FileUtils.deleteFile(itemPdf.path)
            }
            FileUtils.deleteFileAsync(itemPdf.cachePath)
            AdLoadState.getInstance(activity).onRecordRemoved(itemPdf)
        }
        // Records for the whole selection are removed in one call after the per-file loop.
        FileRecordStore.deleteRecords(
            fileFragment.requireContext(),
            selectedFiles
        )
        val currentMode = fileFragment.listMode
        StringDecoder.decode("NmUCZQxlb2Y6bD1zeHUHZRJ0Lm1T7_Oa", "28aTB2t8")
        System.currentTimeMillis()
        DebugLog.trace()
        // Multi-select is turned off first; then an ItemUpdateEvent with a null item and action 2
        // is posted.
        EventBus.getDefault()
            .post(MultiSelectEvent(false, 0))
        val eventBus = EventBus.getDefault()
        val updateEvent = ItemUpdateEvent(null, 0)
        val allImages = ArrayList<FileItem>()
        allImages.clear()
        allImages.addAll(selectedFiles)
        updateEvent.action = 2
        eventBus.post(updateEvent)
        // actionState is set to 1 only after both events are posted.
        fileFragment.actionState = 1
    }
}
