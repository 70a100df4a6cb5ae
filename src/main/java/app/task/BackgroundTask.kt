/*
 * Runs one of several jobs chosen by a mode number, with three untyped parameters whose meaning
 * depends on that mode. run() branches on the mode and casts the parameters back to the types that
 * branch expects, so a caller must put each value in the position its mode reads. A wrong type
 * fails with a ClassCastException inside run(). The jobs are: decoding and rotating an image for
 * an ImageView, decrypting a PDF, reporting a finished save, building and writing a PDF,
 * forwarding values to other objects' methods, and updating the stored record after a conversion.
 * Any mode without its own branch, such as 8, goes to the conversion branch.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.media3.exoplayer.U_2
import app.tasks.DelayedAction
import app.ads3.AdConfig2
import app.analytics.AnalyticsEvents
import app.request.RequestInfo
import app.conversion.BaseFileFragment
import app.dispatch.DispatchRunnable
import app.dispatch.ErrorNotifier
import app.files.store.FileRecordStore
import app.image.io.StringDecoder
import app.json.JsonHelper
import model.FileItem
import app.render.PdfWriter
import app.velterix.ItemHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import B0.n_2
import B0.p_2
import B0.v
import com.inmobi.media.Fa_2
import com.inmobi.media.za_2
import com.inmobi.media.ze
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportSourceCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportTaskListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import app.functional.Function1 as l_2
import app.task.ImageListAdapter as ImageLoadListener
import org.json.JSONObject

/**
 * All four values are fixed at construction, so running the same instance again repeats the same
 * job with the same inputs.
 */
class BackgroundTask : Runnable {

    /**
     * Picks the branch in run(): 0 to 7 and 9 have their own branches, and every other value falls
     * to else.
     */
    val mode: Int
    /**
     * The meaning of each param depends on mode; for example, mode 0 reads a file path, an
     * ImageView and an optional listener from param1 to param3.
     */
    val param1: Any?
    val param2: Any?
    val param3: Any?

    constructor(activity: ImportSourceCallback?, file: String?, pwd: String?) {
        // Always builds a mode 3 task, storing file in param1 and the callback in param2, which is
        // the order the mode 3 branch reads them back.
        mode = 3
        param1 = file
        param2 = activity
        param3 = pwd
    }

    override fun run() {
        when (mode) {
            0 -> {
                val path = param1 as String
                val view: View = param2 as ImageView
                val listener = param3 as ImageLoadListener?
                try {
                    // The first decode only fills outWidth and outHeight and loads no pixels, so
                    // the sample size can be chosen before the real decode.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    var rotation = 0
                    options.inJustDecodeBounds = false
                    val width = view.width
                    val outHeight = options.outHeight
                    // Integer division: an image 4000 high shown in a view 1000 wide gives a
                    // heightRatio of 4, and anything not taller than the view width gives 1.
                    val heightRatio = if (outHeight > width) outHeight / width else 1
                    val widthRatio = if (options.outWidth > view.height) options.outWidth / width else 1
                    // Takes the smaller of the two ratios: with heightRatio 4 and widthRatio 3,
                    // inSampleSize becomes 3.
                    options.inSampleSize = if (heightRatio >= widthRatio) widthRatio else heightRatio
                    // The holder lets the decoded bitmap be swapped for its rotated copy, and the
                    // same holder is handed to the UI-thread runnable.
                    val bitmapRef = AtomicReference<Bitmap?>()
                    val decoded = BitmapFactory.decodeFile(path, options)
                    bitmapRef.set(decoded)
                    decoded.width
                    bitmapRef.get()!!.height
                    if (bitmapRef.get() != null) {
                        try {
                            // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees.
                            // Any other value, including the default 1 when the tag is absent,
                            // leaves rotation at 0. An error while reading is only printed, and
                            // the bitmap is used unrotated.
                            val orientation = ExifInterface(path).getAttributeInt("Orientation", 1)
                            when (orientation) {
                                3 -> rotation = 180
                                6 -> rotation = 90
                                8 -> rotation = 270
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (rotation != 0) {
                            val element = bitmapRef.get()!!
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            var rotated: Bitmap? = null
                            try {
                                // Creates a rotated copy through the matrix, with filtering turned
                                // on.
                                rotated = Bitmap.createBitmap(element, 0, 0, element.width, element.height, matrix, true)
                            } catch (e: OutOfMemoryError) {
                                e.printStackTrace()
                            }
                            // When memory runs out the unrotated bitmap is kept, so the image
                            // still shows, just not turned.
                            if (rotated == null) {
                                rotated = element
                            }
                            // The original is recycled only when a separate rotated copy exists,
                            // so the bitmap that is passed on is never one that was recycled.
                            if (element !== rotated) {
                                element.recycle()
                            }
                            bitmapRef.set(rotated)
                        }
                        // The result is posted only when the view's context is an Activity; with
                        // any other context nothing reaches the view.
                        val context = view.context
                        if (context is Activity) {
                            context.runOnUiThread(DispatchRunnable(2, view, bitmapRef, listener))
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the decode steps posts ErrorNotifier with the path to the
                    // UI thread. A failure while posting is printed on its own, so the original
                    // error is still printed after it.
                    try {
                        val context = view.context
                        if (context is Activity) {
                            context.runOnUiThread(ErrorNotifier(5, view, path))
                        }
                    } catch (e1: Throwable) {
                        e1.printStackTrace()
                    }
                    e.printStackTrace()
                }
            }
            1 -> {
                // Mode 1 takes the pair apart into an Int and a p_2.b_2 and passes them, with
                // param3, to F on the object reached through param1.
                val eventListener: v = (param1 as U_2.a_2).`this$0`.h
                val pair = param2 as Pair<*, *>
                val windowIndex = pair.first as Int
                val periodId = pair.second as p_2.b_2
                eventListener.F(windowIndex, periodId, param3 as n_2?)
            }
            3 -> {
                // Mode 3: the PDF that gets decrypted is the activity's current fileItem.path, and
                // param3 is passed as the password. param1 only goes to ImportTaskListener, which
                // receives the result.
                val activity = param2 as ImportSourceCallback
                val file = param1 as String?
                val singleCallback = ImportTaskListener(activity, file)
                EncryptionAndDecryptionHelper(
                    activity.activity, singleCallback
                ).decryptPdf(activity.activity.fileItem.path, param3 as String?)
            }
            2 -> {
                // Mode 2 unpacks the pair the same way as mode 1 and calls A with param3 cast to
                // Exception.
                val drmListener: androidx.media3.exoplayer.drm.a_2 = (param1 as U_2.a_2).`this$0`.h
                val pair = param2 as Pair<*, *>
                drmListener.A(pair.first as Int, pair.second as p_2.b_2?, param3 as Exception?)
            }

            5 -> {
                // Mode 5 passes its three parameters straight to Fa_2.a.
                Fa_2.a(param1 as l_2<*, *>?, param2 as Fa_2?, param3 as za_2?)
            }

            6 -> {
                // Mode 6 passes its three parameters straight to ze.b.
                ze.b(param1 as InMobiUnifiedIdInterface?, param2 as JSONObject?, param3 as Error?)
            }
            9 -> {
                // an image that ItemHolder could not copy out of its Uri: the user is told
                val activity = (param1 as ItemHolder).activity
                MessageUtils.postToast(activity, activity.getString(R.string.picker_image_read_failed))
            }
            4 -> {
                // Mode 4 acts only on a non-empty list, and an empty one does nothing. The message
                // is built around the list size, which appears twice. Progress is set to 100
                // before the dialog's callback gets the saved file.
                val dialog = param1 as PdfSaveDialog?
                val files = param2 as ArrayList<*>?
                if (!files!!.isEmpty()) {
                    val msg = StringDecoder.decode("KA==", "8vqK9An9") + files.size +
                        StringDecoder.decode("Lw==", "WiJbUrYI") + files.size +
                        StringDecoder.decode("KQ==", "KRJdGewZ")
                    dialog!!.toast.setProgressWithMessage(100, msg)
                    val fileItem = param3 as FileItem?
                    val path = fileItem!!.path
                    val file = File(path)
                    dialog.callback.onFileSaved(file, fileItem)
                }
            }

            7 -> {
                // Mode 7 copies the RequestInfo fields into locals and passes them, with the file
                // name from param1 and the Context from param3, to PdfWriter.build. count and flag
                // go last before the context, in the order build takes them rather than field
                // order.
                val params = param2 as RequestInfo
                val threshold = params.id
                val min = params.count
                val edge = params.flag
                val fileName = param1 as String?
                val isLight = params.title
                val quality = params.text
                val extra = params.category
                val compression = params.source
                val marginTop = params.format
                val maxSide = params.extra
                val minSide = params.params
                val safeHeight = params.tag
                val pageSize = params.scale
                val context = param3 as Context
                val buildParams = PdfWriter.build(
                    fileName,
                    threshold,
                    isLight,
                    quality,
                    extra,
                    compression,
                    marginTop,
                    maxSide,
                    minSide,
                    safeHeight,
                    pageSize,
                    min,
                    edge,
                    context
                )
                // Writing uses the same Context as the build step.
                PdfWriter.write(context, buildParams)
            }

            else -> {
                val modeNone = BaseFileFragment.DEFAULT_FLAG
                // Conversion finished: nothing happens unless the fragment reports isReadyToLoad.
                val fragment = param1 as BaseFileFragment
                if (fragment.isReadyToLoad) {
                    val outputFile = param2 as File
                    // A missing output file cancels the fragment and logs an event, then returns
                    // before any record is touched.
                    if (!outputFile.exists()) {
                        StringDecoder.decode("Cmk7ZWhpBiAZdShs", "wCiyVVF6")
                        fragment.onCancel()
                        AnalyticsEvents.logEvent(
                            fragment.activity,
                            StringDecoder.decode("Nm8NdRVlIXQgXzxpKmUXX0FhMWVQYSZs", "x9HSdvLH"),
                            StringDecoder.decode("Nm8NdRVlIXQgXz5hMWwrZltsIl9fcxBuG2xs", "nrshS3ug")
                        )
                        return
                    }
                    // This event is logged before the record lookup, so it is sent even when no
                    // record matches the id.
                    AnalyticsEvents.logEvent(
                        fragment.activity,
                        StringDecoder.decode("CG80dSVlG3QEXyBpHGVTXzlhL2U=", "KJWEBADz"),
                        StringDecoder.decode("Nm8NdRVlIXQgXzxpKmUXX0FhMWU=", "TlI5fJtr")
                    )

                    val fileItem = param3 as FileItem
                    val record = FileRecordStore.findRecordById(
                        fragment.activity,
                        fileItem.id
                    )
                    // When no record has fileItem.id, the branch ends after the event.
                    if (record != null) {
                        // Update the stored record with the converted output
                        val now = System.currentTimeMillis()
                        // createdTime is set only when the record has no path yet, that is, on its
                        // first output. A later conversion keeps that time and only moves
                        // updateTime.
                        if (TextUtils.isEmpty(record.path)) {
                            record.createdTime = now
                        }
                        record.updateTime = now
                        record.path = outputFile.absolutePath
                        record.status = 1
                        record.name = fileItem.name
                        record.size = outputFile.length()
                        record.extraInfo = fileItem.extraInfo
                        record.settingsJson = fileItem.settingsJson
                        FileRecordStore.updateRecord(fragment.activity, record)

                        AdLoadState.getInstance(fragment.activity).currentFile = null

                        // The lookup below uses record.path, which was just set to the new output
                        // path. Moving this block above the assignments would search the old
                        // location.
                        if (JsonHelper.getSelectType(fileItem.settingsJson) == 0) {
                            // Drop records under the output path whose select type is non-zero
                            val subPageRecords = FileRecordStore.findRecordsByParent(
                                fragment.activity,
                                record.path
                            )
                            for (subRecord in subPageRecords) {
                                if (JsonHelper.getSelectType(subRecord.settingsJson) != 0) {
                                    FileRecordStore.deleteRecord(fragment.activity, subRecord)
                                }
                            }
                        }

                        val absolutePath = outputFile.absolutePath
                        // Queued only after the record has been saved, with the fragment and the
                        // output's absolute path.
                        ThreadUtil.post(DelayedAction(5, fragment, absolutePath))

                        AnalyticsEvents.logShareResult(fragment.activity!!, record)

                        // For VIP records the counter is raised by one and saved on each run until
                        // it equals 2. Starting at 0 it goes 0, 1, 2 and then stays at 2.
                        if (record.isVip) {
                            val vipTipCount = AdConfig2.getInstance().thirdPromptState
                            if (vipTipCount != 2) {
                                val config = AdConfig2.getInstance()
                                config.thirdPromptState = vipTipCount + 1
                                config.saveState()
                            }
                        }

                        val adTipCount = AdConfig2.getInstance().firstPromptState
                        // This counter moves only from 0 to 1 and is then saved; any other value
                        // is left as it is.
                        if (adTipCount == 0) {
                            val config = AdConfig2.getInstance()
                            config.firstPromptState = adTipCount + 1
                            config.saveState()
                        }

                    }
                }
            }
        }
    }

    /** Modes that act on one target only (9: an ItemHolder). */
    constructor(target: Any?, mode: Int) : this(mode, target, null, null)

    /**
     * Stores all four values as given; the three-argument constructor sets the same fields
     * directly.
     */
    constructor(mode: Int, param1: Any?, param2: Any?, param3: Any?) {
        this.mode = mode
        this.param1 = param1
        this.param2 = param2
        this.param3 = param3
    }

}
