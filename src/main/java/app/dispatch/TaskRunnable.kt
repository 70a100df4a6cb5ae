/*
 * TaskRunnable uses the same scheme as DispatchRunnable: the type code picks one of thirteen
 * branches in run(), and target, first and second are cast to whatever that branch needs, so a
 * wrong pairing throws ClassCastException. The branches hand work to an executor, call into the
 * player, encrypt the document being previewed, start a looping hint animation, show views, copy
 * image pages to shared storage, drop a record from AdLoadState, rename a document record, and
 * forward calls to ad SDK helpers. The page-copy branch shares state with ConversionManager
 * through its static flags, counters and handler, which it updates as each page finishes.
 */
package app.dispatch

import org.greenrobot.eventbus.EventBus
import app.dispatch.CaptionLayoutListener as CallbackRunnable
import app.dispatch.CloseClickListener2.CallbackFuture

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics.AnalyticsEvents
import app.base.PdfPreviewCallback
import app.event.FileChangeEvent
import app.files.store.FileRecordStore
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import model.FileItem
import app.ui.anim.ClickRunnable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Ab_2
import com.inmobi.media.S0_2
import com.inmobi.media.a7_2
import com.inmobi.media.ec_2
import com.inmobi.media.l2_2
import com.inmobi.media.m6_2
import com.inmobi.media.pf
import com.inmobi.media.r2_2
import com.inmobi.media.we
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import java.io.File
import java.util.ArrayList
import org.json.JSONObject
import ui.callback.Callback

class TaskRunnable(
    val type: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
    // This repeats DispatchRunnable case 0: the callback and the future are wrapped in a type 0
    // CaptionLayoutListener and run on the listener's executor.
    val to = target as CancelClickListener
    val from = second as CallbackFuture
    val callback = first as Runnable
    to.executor.execute(CallbackRunnable(0, callback, from))
}
1 -> {
    // The outer player is reached through the dispatcher's b field, and first and second are
    // passed to its r.K.
    val dispatcher = target as G0.m_2
    val player = dispatcher.b.`this$0`
    player.r.K(first as androidx.media3.common.l_2, second as androidx.media3.exoplayer.h)
}
2 -> {
    val activity = target as PDFPreviewActivity
    val fileItem = first as FileItem
    val callback = PdfPreviewCallback(activity, fileItem)
    // The current document's path is encrypted with the string in second, and the result goes to a
    // PdfPreviewCallback bound to the activity and the FileItem. currentDocument must be non-null
    // here or the !! throws NullPointerException.
    EncryptionAndDecryptionHelper(activity, callback).encryptFile(1, activity.currentDocument!!.path, second as String)
}
3 -> {
    val dialogHelper = target as ImagePreviewDialog
    // Each run puts a new AnimatorSet into the dialog's field, so the set stored there is always
    // the one started at the end of this branch.
    dialogHelper.animatorSet = AnimatorSet()
    val imageView = first as ImageView
    val layoutDirection = imageView.layoutDirection
    val imageView2 = second as ImageView
    val hand_move_x: Float
    val hand_top_margin_dp: Float
    // In RTL layouts the hand moves left by the second view's width minus 20 and its vertical
    // offset is -30; otherwise it moves right by width plus 30 with offset +30. For a view 100 px
    // wide that gives -80 or 130.
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        hand_move_x = -(imageView2.width - 20.0f)
        imageView2.setImageResource(2131624129)
        hand_top_margin_dp = -30.0f
    } else {
        hand_top_margin_dp = 30.0f
        hand_move_x = imageView2.width + 30.0f
        imageView2.setImageResource(2131624128)

    }
    imageView.visibility = View.VISIBLE
    val objectAnimator =
        ObjectAnimator.ofFloat(imageView, StringDecoder.decode("GHI2bjtsFHQebypY", "cy2nffOX"), *floatArrayOf(hand_move_x))
    // All three animators last 1200 ms and repeat without limit, so the set keeps playing until
    // something cancels or ends it.
    objectAnimator.setDuration(1200)
    objectAnimator.setInterpolator(AccelerateDecelerateInterpolator())
    objectAnimator.setRepeatCount(ValueAnimator.INFINITE)
    imageView2.visibility = View.VISIBLE
    val objectAnimator2 =
        ObjectAnimator.ofFloat(imageView2, StringDecoder.decode("M2weaGE=", "ApHSVbN0"), *floatArrayOf(0.0f, 1.0f))
    objectAnimator2.setDuration(1200)
    objectAnimator2.setRepeatCount(ValueAnimator.INFINITE)
    val objectAnimator3 =
        ObjectAnimator.ofFloat(imageView2, StringDecoder.decode("RnIibgZsF3QlbxRY", "Ef2Cuv9N"), *floatArrayOf(hand_top_margin_dp))
    objectAnimator3.setDuration(1200)
    objectAnimator3.setInterpolator(AccelerateDecelerateInterpolator())
    objectAnimator3.setRepeatCount(ValueAnimator.INFINITE)
    dialogHelper.animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3)
    dialogHelper.animatorSet.start()
}
4 -> {
    (target as ImageView).setVisibility(View.VISIBLE)
    (first as LinearLayout).setVisibility(View.VISIBLE)
    (second as ImageView).setVisibility(View.VISIBLE)
}
5 -> {
    // Copies each image page into the app folder under public Pictures as
    // newPdfName_pageNumber.jpg, and records each page that copies successfully in the list in
    // second.
    val imagePages = target as ArrayList<Image>
    val newPdfName = first as String
    try {
        val saveList = second as ArrayList<String>
        var count = 0
        for (imagePath in imagePages) {
            val imagePageNumber = count + 1

            StorageHelper.getInstance()
            val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString()
            val separator = File.separator
            val folderPath = picturesDir + separator + StorageHelper.appFolder + separator
            var newPageName: String = folderPath + newPdfName + "_" + imagePath.pageNumber + ".jpg"
            // a file with this name already exists: take the next free name
            while (FileUtils.isLocalFileExists(newPageName)) {
                newPageName = ConversionManager.nextFileName(newPageName)
            }
            // The edited file at endPath is used only if it exists and is not empty; otherwise the
            // original path is copied.
            val imageRealPath = imagePath.path
            val endPath = imagePath.endPath
            var realPath = imageRealPath
            if (!TextUtils.isEmpty(endPath)) {
                val file = File(endPath)
                if (file.exists() && file.length() > 0) {
                    realPath = endPath
                }
            }
            // fileName is the part of newPageName after the last match of the decoded delimiter.
            // If there is no match, lastIndexOf returns -1 and the whole name is used.
            val fileName = newPageName.substring(newPageName.lastIndexOf(StringDecoder.decode("Lw==", "SPtPyZHe")) + 1)
            StorageHelper.getInstance()
            val context = PdfApplication.getAppContext()
            val file = File(realPath)
            val applicationContext = context.applicationContext
            val directory = Environment.DIRECTORY_PICTURES
            var folder = StorageHelper.appFolder
            if (!TextUtils.isEmpty("")) {
                folder = folder + File.separator
            }
            val path = StorageHelper.copyFileToStorage(
                applicationContext,
                file,
                StorageHelper.imageMimeType,
                directory,
                folder, fileName, false, null
            )
            // An empty path from copyFileToStorage counts as a failed page: it is left out of
            // saveList, failedCount goes up, and the loop carries on.
            val isSuccess = !TextUtils.isEmpty(path)
            if (!isSuccess) {
                ConversionManager.hasFailure = true
                ConversionManager.failedCount++
            } else {
                saveList.add(newPageName)
            }
            // Progress is pages done over the total, so page 3 of 4 gives 0.75. In fastStep mode
            // it is sent only when it is above the current progress, and pending handler messages
            // are cleared first so only the newest value is queued.
            val successRate: Float = imagePageNumber * 1.0f / imagePages.size
            if (ConversionManager.fastStep) {
                if (successRate > ConversionManager.progress) {
                    val handler = ConversionManager.handler
                    handler.removeCallbacksAndMessages(null)
                    val message = handler.obtainMessage(ConversionManager.MSG_SET_PROGRESS)
                    message.obj = successRate
                    handler.sendMessage(message)
                }
            }
            count = imagePageNumber
        }
        // After the loop, isReady is set and allDone shows whether any page failed. The final done
        // message is sent only in fastStep mode, but on this path saveList is always posted in a
        // type 15 ClickRunnable.
        ConversionManager.isReady = true
        ConversionManager.allDone = !ConversionManager.hasFailure
        val handler = ConversionManager.handler
        if (ConversionManager.fastStep) {
            handler.removeCallbacksAndMessages(null)
            if (ConversionManager.hasFailure) {
                handler.sendEmptyMessage(ConversionManager.MSG_DONE_FAIL)
            } else {
                handler.sendEmptyMessage(ConversionManager.MSG_DONE_OK)
            }
        }
        handler.post(ClickRunnable(saveList, 15))
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception marks the whole conversion failed and ready. Pages already added stay in
        // saveList, but the list is never posted.
        ConversionManager.hasFailure = true
        ConversionManager.isReady = true
        ConversionManager.allDone = false
        if (ConversionManager.fastStep) {
            ConversionManager.handler.removeCallbacksAndMessages(null)
            ConversionManager.handler.sendEmptyMessage(ConversionManager.MSG_DONE_FAIL)
        }
    }
}




6 -> {
    try {
        val adLoadState = target as AdLoadState
        val list = adLoadState.records
        val inputFileItem: FileItem = first as FileItem
        // The scan does not stop at a match, so the last matching index wins: with ids [5, 7, 5]
        // and an input id of 5, only index 2 is removed.
        var foundSameItem = -1
        var global = 0

        while (global < list.size) {
            if (list[global].id == inputFileItem.id) {
                foundSameItem = global
            }
            ++global
        }
        if (foundSameItem != -1) {
            list.removeAt(foundSameItem)
            // onRecordRemoved is called only when a match was actually removed.
            adLoadState.onRecordRemoved(inputFileItem)
        }
        // The callback is optional, and the FileChangeEvent is posted whether or not a record was
        // removed.
        val callback = second as Callback?
        if (callback != null) {
            callback.onFinished()
        }
        EventBus.getDefault().post(FileChangeEvent())
    } catch (th: Throwable) {
        // Any error is recorded to Crashlytics and swallowed, so the callback and the event may be
        // skipped.
        FirebaseCrashlytics.getInstance().recordException(th)
        th.printStackTrace()
    }
}
7 -> {
    // Renames the current document's record to the name in first and the path in second. The
    // analytics event is logged only when updateRecord returns 1, and currentDocument must be
    // non-null.
    val wpsPreviewActivity = target as WPSPreviewActivity
    val currentDocument = wpsPreviewActivity.currentDocument!!
    val record = FileRecordStore.findRecordById(wpsPreviewActivity, currentDocument.id)
    if (record != null) {
        record.name = first as String
        record.path = second as String
        if (FileRecordStore.updateRecord(wpsPreviewActivity, record) == 1) {
            AnalyticsEvents.logEvent(
                wpsPreviewActivity,
                StringDecoder.decode("A2YxaStlA2kSdxtyC25RbS9fPW8rZQ==", "cRKGiVAg"),
                AnalyticsEvents.describeAdState(wpsPreviewActivity.currentDocument)
            )
        }
    }
}
// Cases 8 to 11 and the else branch forward the three slots, in order, to static helpers on the ad
// SDK classes.
8 -> Ab_2.a(
    target as Ab_2,
    first as a7_2,
    second as JSONObject
)
9 -> m6_2.a(
    target as m6_2,
    first as ec_2,
    second as Context
)
10 -> pf.a(
    target as AdConfig.WebAssetCacheConfig,
    first as pf,
    second as Context
)
11 -> r2_2.a(target as l2_2, first as r2_2, second as Handler)
else -> we.a(
    target as S0_2,
    first as we,
    second as InMobiAdRequestStatus
)

        }
    }


}
