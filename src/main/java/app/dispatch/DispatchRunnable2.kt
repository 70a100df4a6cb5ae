package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.B_2
import com.google.android.datatransport.Priority
import unreachable.com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.D9_2
import com.inmobi.media.E1_2
import com.inmobi.media.J0_2
import com.inmobi.media.Q8
import com.inmobi.media.S0_2
import com.inmobi.media.T8_2
import com.inmobi.media.Yd
import com.inmobi.media.c9_2
import com.inmobi.media.p8_2
import com.inmobi.media.q8_2
import com.inmobi.media.v6_2
import com.inmobi.media.we
import com.inmobi.media.z6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.SettingOpenWithGuideAActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PdfProgressListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.EncryptionTaskCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ExitDialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ToastUtils
import app.base.ThemedActivity
import app.export.DebugLog
import app.image.io.StringDecoder
import device.DeviceInfo
import app.files.DialogConfig
import model.FileItem
import app.velterix.ItemHolder
import importing.ImportAction
import app.json.JsonHelper
import diagnostics.LogTagFactory
import merge.SaveMergedAction
import permission.PermissionChecker
import androidx.media3.common.util.Util
import app.layout.TaskProgressController
import app.files.store.FileRecordStore
import app.file.scan.Connectivity
import app.file.scan.PdfPageRenderer
import scheduling.SchedulerRuntime
import scheduling.SchedulerTransport
import app.conversion.PickerSearchFragment
import sender.ForcedSendTask
import lib.pdfeditor.view.MuPDFCore
import lib.pdfeditor.view.PDFPageView
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runs one of several posted tasks, chosen by [action], on the two given objects.
class DispatchRunnable2(val action: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val task = this.first as Runnable
                val future = this.second as CallbackToFutureAdapter.Completer<Any?>
                try {
                    task.run()
                    future.set(null)
                } catch (e1: Exception) {
                    future.setException(e1)
                }
            }
            1 -> {
                val activity = this.first as PDFPreviewActivity
                if ((this.second as AtomicBoolean).get()) {
                    val config = DialogConfig()
                    val title = activity.resources.getString(2131886813)
                    val message = activity.resources.getString(R.string.warm_toast2)
                    config.title = title
                    config.message = message
                    config.positiveText = activity.resources.getString(R.string.cancel)
                    config.negativeText = activity.resources.getString(R.string.ok)
                    WeakDialogHolder.showDialog(activity, config, ExitDialogListener(activity))
                } else {
                    activity.enterViewingMode()
                    activity.updateBottomMargins(false)
                    activity.refreshLayout()
                    activity.showMainToolbar2()
                    if (activity.isDocumentLoaded) {
                        activity.handler.sendEmptyMessage(300)
                    }
                }
            }
            2 -> {
                val activity = this.first as PDFPreviewActivity
                val readerView = activity.readerView
                val pagesToSave = this.second as HashMap<Int, *>
                if (readerView != null) {
                    for (pageNum in pagesToSave.keys) {
                        val pageView = readerView.findPageView(pageNum, false)
                        if (pageView is PDFPageView) {
                            pageView.flushChanges()
                        }
                    }
                }
                activity.collectEditedPages()
                activity.saveCurrentPage()
                activity.scheduleRefresh(2)
                pagesToSave.clear()
            }
            3 -> {
                FileRecordStore.updateRecord((this.first as EncryptionTaskCallback).listener.activity, this.second as FileItem)
            }
            4 -> {
                val task = this.first as ForcedSendTask
                try {
                    val transport = task.transport
                    val priority = Priority.HIGHEST
                    if (transport is SchedulerTransport) {
                        val prioritized = transport.transportContext.withPriority(priority)
                        SchedulerRuntime.getInstance().uploader.upload(prioritized, 1)
                    } else if (Log.isLoggable(LogTagFactory.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e1: Exception) {
                }
                (this.second as CountDownLatch).countDown()
            }
            5 -> {
                val serviceFlag = JobInfoSchedulerService.a
                (this.first as JobInfoSchedulerService).jobFinished(this.second as JobParameters, false)
            }
            6 -> {
                val tag = ImportImageActivity.TAG
                val activity = this.first as ImportImageActivity
                val images = ArrayList(activity.images)
                var totalSize = 0L
                for (index in images.indices) {
                    val image = images[index] as Image
                    image.setPageNumber(index + 1)
                    totalSize += image.size
                }
                val controller = this.second as TaskProgressController
                StorageDialog.checkStorage(activity, totalSize, ImportAction(2, activity, images, controller))
            }
            7 -> {
                val dialog = this.first as SignatureDialog
                if (dialog.window != null && dialog.rootLayout != null) {
                    val activity = this.second as PDFPreviewActivity?
                    activity?.let {
                        if (!it.isDestroyed && !it.isFinishing) {
                            val width = it.resources.displayMetrics.widthPixels
                            val location = IntArray(2)
                            dialog.window!!.decorView.findViewById<View>(android.R.id.content).getLocationOnScreen(location)
                            val leftPosition = location[0]
                            val topPosition = location[1]
                            val insetTop = if (DeviceInfo.isNotchScreen()) {
                                SystemBarUtils.getViewInsetHeight(dialog.headerContainer, false)
                            } else {
                                SystemBarUtils.getStatusBarHeight(dialog.context)
                            }
                            val paddingTop = if ((leftPosition > 0 && width == Resources.getSystem().displayMetrics.widthPixels) || topPosition <= 100) {
                                insetTop
                            } else {
                                0
                            }
                            dialog.footerContainer.setPadding(0, paddingTop, 0, 0)
                            dialog.rootLayout.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    return
                }
            }
            8 -> {
                val dialog = this.first as TextInputDialog
                if (dialog.window != null && dialog.contentLayout != null) {
                    val activity = this.second as ThemedActivity?
                    activity?.let {
                        if (!it.isDestroyed && !it.isFinishing) {
                            val width = it.resources.displayMetrics.widthPixels
                            val location = IntArray(2)
                            dialog.window!!.decorView.findViewById<View>(android.R.id.content).getLocationOnScreen(location)
                            val leftPosition = location[0]
                            val topPosition = location[1]
                            val insetTop = if (DeviceInfo.isNotchScreen()) {
                                SystemBarUtils.getViewInsetHeight(dialog.contentLayout, false)
                            } else {
                                SystemBarUtils.getStatusBarHeight(dialog.context)
                            }
                            val paddingTop = if ((leftPosition > 0 && width == Resources.getSystem().displayMetrics.widthPixels) || topPosition <= 100) {
                                insetTop
                            } else {
                                0
                            }
                            dialog.rootLayout.setPadding(0, paddingTop, 0, 0)
                            dialog.closeButton.setVisibility(View.VISIBLE)
                            dialog.titleView.setVisibility(View.VISIBLE)
                        }
                    }
                } else {
                    return
                }
            }
            9 -> {
                val saveDir = this.first as File
                val activity = this.second as androidx.fragment.app.FragmentActivity
                try {
                    if (!saveDir.exists()) {
                        saveDir.mkdirs()
                    }
                    val tasks = ConvertTaskManager.queue
                    if (tasks.isEmpty()) {
                        ConvertTaskManager.handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.handler.sendEmptyMessage(12)
                        return
                    }
                    if (!MuPDFCore.isZjpdfSoLoaded) {
                        return
                    }
                    val outputFile = File(saveDir, ConvertTaskManager.pdfName + ".pdf")
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    try {
                        outputFile.createNewFile()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                        ConvertTaskManager.handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.handler.sendEmptyMessage(12)
                        return
                    }
                    val pageArray = SparseIntArray()
                    val totalPageRef = AtomicReference<Int?>(0)
                    val num = tasks.size
                    // Sum the page count of every queued file, opening the PDF when it isn't known yet
                    for (task in tasks) {
                        val knownPages = JsonHelper.getPageCount(task.settingsJson)
                        if (knownPages > 0) {
                            totalPageRef.set(totalPageRef.get()!! + knownPages)
                        } else {
                            var muPDFCore: MuPDFCore? = null
                            try {
                                muPDFCore = PdfPageRenderer(PdfApplication.getInstance(), task.path)
                            } catch (th: Throwable) {
                                th.printStackTrace()
                            }
                            if (muPDFCore != null) {
                                totalPageRef.set(totalPageRef.get()!! + muPDFCore.countPages())
                                muPDFCore.onDestroy()
                            }
                        }
                    }
                    synchronized(SyncLock::class.java) {
                    }
                    if (num <= 0) {
                        ConvertTaskManager.handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.handler.sendEmptyMessage(12)
                        return
                    }
                    val outputFilePath = outputFile.absolutePath
                    val allFiles = ConvertTaskManager.queue
                    val inputFilePaths = ArrayList<String?>(allFiles.size)
                    for (task in allFiles) {
                        val inputPath = if (task.isEncrypted) {
                            val decryptedPaths = ConvertTaskManager.convertedNames
                            val decryptedFile = File(decryptedPaths[task.id]!!)
                            decryptedFile.path
                            decryptedFile.exists()
                            decryptedFile.canRead()
                            DebugLog.log()
                            decryptedPaths[task.id]
                        } else {
                            task.path
                        }
                        inputFilePaths.add(inputPath)
                    }
                    val outputResult = MuPDFCore.mergePdf(outputFilePath, inputFilePaths.toTypedArray(), PdfProgressListener(pageArray, num, Ref.IntRef().apply { element = totalPageRef.get()!! }))
                    if (outputResult > 0) {
                        ConvertTaskManager.queue
                        StringDecoder.decode("", "")
                        DebugLog.log()
                        if (Connectivity.isAndroid11OrLater() || PermissionChecker.hasStoragePermissions(activity)) {
                            StringDecoder.decode("", "")
                            DebugLog.log()
                            val savedRef = AtomicReference<Int?>(0)
                            StorageDialog.checkStorage(activity, outputFile.length(), SaveMergedAction(outputFile, savedRef))
                        } else {
                            StringDecoder.decode("", "")
                            DebugLog.log()
                            ConvertTaskManager.openMergedFile(outputFile.absolutePath)
                        }
                    } else {
                        try {
                            outputFile.delete()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        ConvertTaskManager.queue
                        StringDecoder.decode("", "")
                        DebugLog.log()
                        ConvertTaskManager.handler.removeCallbacksAndMessages(null)
                        ConvertTaskManager.handler.sendEmptyMessage(12)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            10 -> {
                D9_2.a(this.first as Q8, this.second as T8_2)
            }
            11 -> {
                E1_2.a(this.first as E1_2, this.second as AdMetaInfo)
            }
            12 -> {
                J0_2.a(this.first as p8_2, this.second as S0_2)
            }
            13 -> {
                S0_2.a(this.first as S0_2, this.second as JSONObject)
            }
            14 -> {
                S0_2.a(this.first as Context, this.second as S0_2)
            }
            15 -> {
                q8_2.a(this.first, this.second as q8_2)
            }
            16 -> {
                v6_2.a(this.first as v6_2, this.second as String)
            }
            17 -> {
                we.a(this.first as we, this.second as Yd)
            }
            18 -> {
                we.b(this.first as we, this.second as InMobiAdRequestStatus)
            }
            19 -> {
                z6_2.a(this.first as z6_2, this.second as c9_2)
            }
            20 -> {
                (this.first as SdkInitializationListener).onInitializationComplete((this.second as String?)?.let { Error(it) })
            }
            21 -> {
                val flag = SettingOpenWithGuideAActivity.flagNone
                val layout = this.first as ConstraintLayout
                val width = layout.width
                val resources = (this.second as SettingOpenWithGuideAActivity).resources
                val margin = resources.getDimensionPixelSize(R.dimen.margin_16dp) * 2
                val setWidth = resources.getDimensionPixelSize(R.dimen.set_width)
                // Shrink the height to a third of the free width when three items don't fit
                if (width < margin + setWidth * 3) {
                    val targetHeight = 1.0f * (width - margin) / 3
                    layout.layoutParams.height = targetHeight.toInt()
                    layout.requestLayout()
                }
            }
            22 -> {
                val holder = this.first as ItemHolder
                val context = holder.activity
                val image = this.second as Image
                val string = context.getString(R.string.height_hint)
                val separator = StringDecoder.decode("", "")
                val s = string + separator + image.name
                ToastUtils.showTextToast(context, s)
            }
            23 -> {
                val dispatcher = this.first as androidx.media3.exoplayer.audio.a_2
                val sdkInt = Util.SDK_INT
                val player: B_2 = dispatcher.b.`this$0`
                player.r.D(this.second as androidx.media3.exoplayer.g_2)
            }
            24 -> {
                val event = this.first as androidx.media3.exoplayer.drm.a_2.a_3
                val eventId = event.a
                val manager = this.second as androidx.media3.exoplayer.drm.a_2
                manager.m(eventId, event.b)
            }
            25 -> {
                val bundle = this.first as androidx.media3.exoplayer.hls.playlist.a_2.b_2
                bundle.i = false
                bundle.c(this.second as Uri)
            }
            else -> {
                val fragment = this.first as PickerSearchFragment
                val q = fragment.searchEditText.text.toString()
                if (!TextUtils.isEmpty(q)) {
                    fragment.updateListView()
                } else {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        adapter.updateItems(fragment.items, fragment.sorter, fragment.shouldReload)
                        fragment.shouldReload = false
                    }
                    val files = this.second as ArrayList<*>
                    if (files.isEmpty()) {
                        fragment.placeholderView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
