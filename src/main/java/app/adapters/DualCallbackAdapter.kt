/*
 * Lets one class stand in for several single-method callbacks: each override casts owner and
 * payload to the types its caller passed, then forwards to them. The right cast depends only on
 * which interface method runs, so a mismatched pair fails with a ClassCastException at call time.
 * The two constructor values are the only shared state.
 */
package app.adapters

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zaldadex.upgradelib.helper.UpgradeHelper2 as UpdateChecker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import executor.AppExecutors
import app.image.io.QueryTask as ExportTask
import app.image.io.StorageHelper as FileExportManager
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FormatPickerDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment
import androidx.navigation.fragment.NavHostFragment
import app.prefs2.AppSettings
import results.ResultDispatcher
import results.ResultItem
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SaveCallback
import sync.SyncGuard
import upload.UploadWorker as EventUploader
import versions.VersionComponents
import versions.VersionEntry
import java.io.File
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Callback object shared by several listener types; [owner] and [payload] hold the
 * captured values of whichever callback is invoked.
 */
class DualCallbackAdapter(
    val owner: Any?,
    val payload: Any?
) : SyncGuard.Section,
    OnCanceledListener,
    ComponentFactory<Any>,
    Continuation<Any?, Any?>,
    StorageDialog.ResultCallback,
    FormatPickerDialog.SelectionCallback,
    ResultDispatcher.Listener {

    /**
     * Marks the payload's events as sent through the owner's event store; the section has no value
     * to hand back, so it returns null.
     */
    override fun execute(): Any? {
        val ownerInstance = owner as EventUploader
        val payloadInstance = payload as Iterable<*>
        ownerInstance.eventStore.markSent(payloadInstance)
        return null
    }

    /**
     * Refreshes the checker's state before notifying, so the callback receives a cancelled check
     * as a null result.
     */
    override fun onCanceled() {
        UpdateChecker.refreshState()
        val payloadInstance = payload as UpdateChecker.Callback
        payloadInstance.onResult(null)
    }

    /**
     * Gets the Context from the component container and lets the payload extractor derive the
     * version from it; owner supplies the name paired with that version.
     */
    override fun create(componentContainer: ComponentContainer): Any {
        val context = componentContainer.get(Context::class.java)
        val extractor = payload as VersionComponents.Extractor
        val version = extractor.extract(context)

        return VersionEntry(owner as String, version)
    }

    /**
     * Passes the finished task, a zero long and the payload's header map to the owner's b, and
     * returns what that call yields.
     */
    override fun then(p0: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val headers = payload as HashMap<String, String>
        return (owner as ConfigFetchHandler).b(p0, 0L, headers)
    }

    /**
     * Delivers the same item to owner first and to payload second.
     */
    override fun onResult(item: ResultItem) {
        (owner as ResultDispatcher.Listener).onResult(item)
        (payload as ResultDispatcher.Listener).onResult(item)
    }

    /**
     * On confirmation the file is exported on the IO executor, with a SaveCallback that shares the
     * payload's IntRef counter. On refusal the file is deleted and all pending handler messages
     * are cleared before message 12 is sent, so only that message stays queued.
     */
    override fun onResult(confirmed: Boolean) {

        val file = owner as File
        if (confirmed) {
            val exportManager = FileExportManager.getInstance()
            val context = PdfApplication.getAppContext()
            val key = StringDecoder.decode("OWUnZ2U=", "gitU9cvB")
            val callback = SaveCallback(payload as Ref.IntRef, file)
            AppExecutors.getInstance().ioExecutor.execute(
                ExportTask(exportManager, context, file, key, callback)
            )
        } else {
            file.delete()
            ConvertTaskManager.handler.removeCallbacksAndMessages(null)
            ConvertTaskManager.handler.sendEmptyMessage(12)
        }
    }

    override fun onSelected(newModeTitle: String) {
        val navArgs = Bundle()
        val fragment = owner as ToolsFilesFragment
        navArgs.putInt(
            fragment.getString(2131886628),
            fragment.listMode
        )

        // Reset runs before the tag and queue are filled, so it cannot overwrite the values set
        // below.
        ConvertTaskManager.reset()

        ConvertTaskManager.defaultTag = AppSettings.get(payload as FragmentActivity).defaultTag
        ConvertTaskManager.queue.addAll(fragment.selectedList)

        NavHostFragment.findNavController(fragment).navigate(R.id.action_to_topdf, navArgs)

    }

}
