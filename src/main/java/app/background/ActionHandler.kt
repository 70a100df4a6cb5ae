/*
 * Adapts one captured target object to many callback interfaces, so a single class can serve
 * playback listener sets, Firebase deferred providers, Play Services task continuations, dialogs,
 * a window-insets listener and list builders. Each override casts target to the one type its
 * caller supplies, so an instance must be built with a target that matches the interface it is
 * registered under. A mismatch fails with ClassCastException only when the callback fires. The
 * type code matters only in invoke and then, where it picks between two behaviours of the same
 * method. The class holds no state beyond target and type.
 */
package app.background

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.media3.common.v
import androidx.media3.exoplayer.V_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import app.crash.CrashHandler
import device.DeviceInfo
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.EncryptionTaskCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.MergeDialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsSelectedFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import app.concurrent.BackgroundExecutor
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import mediautil.ValueConsumer
import playback.PlaybackInfo
import app.files.Resolver
import registry.CrashRegistrar
import app.dispatch2.ComponentRegistry
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import app.dispatch.BuilderAppender
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Callback object implementing several listener interfaces; [type] selects the
 * behaviour where one interface method serves more than one caller.
 */
class ActionHandler(val target: Any?, val type: Int) : Resolver, Deferred.DeferredHandler<Any>, Continuation<Any?, Any?>,
    MessageDialog.MessageCallback, ListenerSet.Event<Any>, ValueConsumer, StorageDialog.ResultCallback,
    OnApplyWindowInsetsListener {
    /**
     * Code 7 hands the event receiver the f field of a V_2 target; any other code passes the
     * target as PlaybackInfo to x, so the target's runtime type must follow the code.
     */
    override fun invoke(it: Any) {
        when (type) {
            7 -> (it as v).c(
                (target as V_2).f
            )
            else -> (it as v).x(target as PlaybackInfo)
        }
    }

    /**
     * Runs when the deferred provider becomes available: the provided object is taken as a
     * CrashRegistrar and the CrashHandler target is registered with it.
     */
    override fun handle(it: Provider<Any>) {
        (it.get() as CrashRegistrar).register(target as CrashHandler)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Copies system insets into the camera screen. The top panel is always padded by the insets'
     * top and bottom. The stored topInset and bottomInset keep those values only when
     * DeviceInfo.isEnabled() is true and are reset to 0 otherwise.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val activity = target as CameraActivity
        val isPaused = CameraActivity.isPaused
        val insets = windowInsets.getInsets(7)
        activity.topPanel.setPadding(0, insets.top, 0, insets.bottom)
        if (DeviceInfo.isEnabled()) {
            activity.topInset = insets.top
            activity.bottomInset = insets.bottom
            StringDecoder.decode("H3Q2dD1zN2EFSCFpCWhEQyVtKWExMTo=", "wBY8ccBg")
            StringDecoder.decode("fiAAYQ5pKGEnaTduGmEGSFdpIGhCQyBtNWEjMTo=", "EWMzlR5D")
            synchronized(SyncLock::class.java) {}
        } else {
            activity.topInset = 0
            activity.bottomInset = 0
        }
        // Returns the insets unchanged, so they are not consumed here and child views still
        // receive them.
        return windowInsets
    }

    /**
     * With type 4 the task is a report-sending outcome: success deletes the report file and
     * returns true, and failure returns false. Every other type forwards the task's outcome into
     * the TaskCompletionSource target and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            4 -> {
                return if (task.isSuccessful) {
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    // A successful task's result is a CrashlyticsReportWithSessionId whose report
                    // file is removed once handled; a failed delete is not treated as an error and
                    // true is still returned.
                    val reportFile = (task.result as CrashlyticsReportWithSessionId).reportFile
                    if (reportFile.delete()) {
                        reportFile.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        reportFile.path
                    }
                    true
                } else {
                    task.exception
                    false
                }
            }
        }
        val successful = task.isSuccessful
        val source = target as TaskCompletionSource<Any?>
        // A task that is not successful and has a null exception, such as a cancelled Play
        // Services task, sets neither result nor exception, so the source stays incomplete.
        if (successful) {
            source.setResult(
                task.result
            )
        } else if (task.exception != null) {
            source.setException(
                task.exception!!
            )
        }
        return null
    }

    /**
     * Re-shows the password dialog of the encryption callback's activity with its error hidden;
     * nothing happens if that dialog has not been created.
     */
    override fun onConfirm() {
        val captured = (target as EncryptionTaskCallback).listener
        val passwordDialog = captured.activity.passwordDialog
        if (passwordDialog != null) {
            passwordDialog.setErrorVisible(false)
            passwordDialog.show()
        }
    }

    /**
     * Appends each consumed value to the ImmutableList.Builder target; Guava's builder rejects a
     * null value with NullPointerException.
     */
    override fun accept(t: Any?) {
        (target as ImmutableList.Builder<Any?>).add(t)
    }

    /**
     * Receives the storage dialog's answer. It proceeds only when the fragment is ready and the
     * answer is true, queuing the adapter's items and opening a rename dialog for the merged PDF's
     * name.
     */
    override fun onResult(result: Boolean) {
        val frag = target as ToolsSelectedFragment
        if (frag.isReadyToLoad() && result) {
            // The shared queue is reset first so items from an earlier run are not merged again.
            ConvertTaskManager.reset()
            val queue = ConvertTaskManager.queue
            val selectedAdapter = frag.adapter
            // A null adapter contributes no items, so the queue stays empty and the select-image
            // toast is shown.
            val files = selectedAdapter?.items ?: emptyList()
            queue.addAll(files)
            if (queue.isEmpty())
                MessageUtils.showMessageToast(
                    frag.activity, frag.getString(R.string.select_image)
                )
            else {
                StorageHelper.getInstance()
                // The output folder is <public documents dir>/<imagesFolder>/, and it is created
                // with any missing parents.
                val folderPath: String =
                    Environment.getExternalStoragePublicDirectory(StorageHelper.documentsDir)
                        .toString() +
                            File.separator +
                            StorageHelper.imagesFolder +
                            File.separator
                val imgFolder = File(folderPath)
                if (!imgFolder.exists()) imgFolder.mkdirs()
                val string: String = frag.resources.getString(R.string.date_time)
                // The default name embeds the current time, formatted by the date_time pattern
                // resource and inserted into the merge_pdf string.
                val outName: String =
                    frag.getString(R.string.merge_pdf, SimpleDateFormat(string).format(Date()))
                // The full target path is folder + separator + name + ".pdf"; the dialog receives
                // both the bare name and this path.
                val path: String =
                    BuilderAppender.concatFour(imgFolder.absolutePath, File.separator, outName, ".pdf")
                synchronized(SyncLock::class.java) {}
                val activity = frag.activity
                val listener = MergeDialogListener(frag, outName)
                StringDecoder.decode("HmRm", "A7nhDk3g")
                val rename = RenameDialog2(
                    activity,
                    outName,
                    path,
                    false,
                    listener
                )
                rename.returnNameOnly = true
                rename.show()
            }
        }
    }

    /**
     * Stores how the app was launched on the MainLaunchActivity target: the launch mode as
     * shareType, and whether it came from the default-reader path as readUriEnabled.
     */
    fun applyLaunchState(launchMode: Int, fromDefaultReader: Boolean) {
        val activity = target as MainLaunchActivity
        activity.readUriEnabled = fromDefaultReader
        activity.shareType = launchMode
    }

    /**
     * Forwards the bundle unchanged to the registry's provider.
     */
    override fun publishEvent(bundle: Bundle?) {
        (target as ComponentRegistry).provider.publishEvent(bundle)
    }
}
