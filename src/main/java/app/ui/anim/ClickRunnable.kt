package app.ui.anim

import app.analytics.AnalyticsEvents
import android.app.Activity
import android.os.Build
import android.os.Message
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseStorageActivity
import threads.CameraInitThread
import clicks.PendingClick
import com.zaldadex.pdfscanner.cameralib.camera.CameraHelper
import com.zaldadex.pdfscanner.cameralib.camera.CameraPreviewStartTask
import com.google.android.material.appbar.AppBarLayout
import com.inmobi.media.K0_2
import com.inmobi.media.M1_2
import com.inmobi.media.S0_2
import com.inmobi.media.T7
import com.inmobi.media.V8_2
import com.inmobi.media.W9_2
import com.inmobi.media.ec_2
import com.inmobi.media.l9_2
import app.image.io.StorageHelper
import app.image.io.StringDecoder
import app.convert.DocumentToPdfConverter
import device.DeviceInfo
import app.dispatch.DispatchRunnable2
import app.gotopage.PageJumpDialog
import app.editor.callbacks.BitmapSaveContinuation
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImagePickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity.FilterCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.AnimatedLoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FadeInViewOnAnimationEnd
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomFrameLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsResultFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.FileImportFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import app.json.JsonHelper
import kotlinx.coroutines.B_2
import lib.pdfeditor.view.PDFPageAdapter
import lib.pdfeditor.view.ReaderView
import permission.PermissionChecker
import app.files.store.FileRecordStore
import app.background.TaskRunnable

/**
 * Runnable whose work is selected by [kind]; [target] is the object it acts on.
 */
class ClickRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val zoom = target as ZoomFrameLayout
                zoom.layoutListener?.onPageChanged(com.google.android.play.core.assetpacks.c_2.b)
                com.google.android.play.core.assetpacks.c_2.b = -1
                com.google.android.play.core.assetpacks.c_2.a = 0
            }
            1 -> {
                val callback = target as PDFPreviewActivity.PreviewCallback
                val host = callback.activity
                host.processPendingPdf()
            }
            2 -> {
                val dialog = target as PageJumpDialog
                try {
                    val service = dialog.context.getSystemService(
                        StringDecoder.decode("", ""),
                    )
                        ?: throw ClassCastException(
                            StringDecoder.decode("", ""),
                        )
                    val imm = service as? InputMethodManager
                    dialog.pageInput!!.requestFocus()
                    imm?.showSoftInput(dialog.pageInput, 0)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
            3 -> {
                val converter = target as DocumentToPdfConverter
                synchronized(converter) {
                    converter.startWorker()
                    converter.wakeWaiters()
                }
                return
            }
            4 -> (target as EncryptionAndDecryptionHelper).onStart()
            5 -> {
                val pending = target as PendingClick
                if (pending.pending) {
                    pending.pending = false
                    pending.view.performClick()
                } else {
                    return
                }
                return
            }
            6 -> (target as androidx.media3.exoplayer.hls.k_2).A()
            7 -> {
                val controller = target as CameraHelper
                val previous = controller.previewThread
                val task = CameraPreviewStartTask(previous, controller)
                val thread = CameraInitThread(task)
                thread.start()
                controller.previewThread = thread
            }
            8 -> {
                val activity = target as ConvertResultActivity
                if (!activity.isDestroyed) {
                    try {
                        StorageDialog(activity).show()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                return
            }
            9 -> {
                val host = (target as ImagePickListener).activity
                FileRecordStore.updateRecord(host, host.fileItem)
                return
            }
            10 -> {
                val callback = target as BaseStorageActivity
                callback.relaunching = false
                callback.awaitingPermission = false
                if (B_2.r(callback) && !PermissionChecker.hasFileAccess(callback)) {
                    callback.onPermissionDenied(callback.retryCode)
                }
            }
            11 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val dialog = target as SignatureDialog
                val anchor = dialog.activity
                if (sdkInt >= 24 && anchor != null && anchor.isInMultiWindowMode) {
                    val window = dialog.window
                    if (window != null) {
                        window.decorView
                            .findViewById<View>(android.R.id.content)
                            .post(DispatchRunnable2(7, dialog, anchor))
                    }
                } else {
                    val inset = if (DeviceInfo.prefersViewInsets()) {
                        SystemBarUtils.getViewInsetTop(dialog.headerContainer)
                    } else {
                        SystemBarUtils.getStatusBarHeight(anchor)
                    }
                    dialog.footerContainer.setPadding(0, inset, 0, 0)
                    dialog.rootLayout.setVisibility(0)
                }
            }
            12 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val dialog = target as TextInputDialog
                val anchor = dialog.activity
                if (sdkInt >= 24 && anchor != null && anchor.isInMultiWindowMode) {
                    val window = dialog.window
                    if (window != null) {
                        window.decorView
                            .findViewById<View>(android.R.id.content)
                            .post(DispatchRunnable2(8, dialog, anchor))
                    }
                } else {
                    val inset = if (DeviceInfo.prefersViewInsets()) {
                        SystemBarUtils.getViewInsetTop(dialog.contentLayout)
                    } else {
                        SystemBarUtils.getStatusBarHeight(anchor)
                    }
                    dialog.rootLayout.setPadding(0, inset, 0, 0)
                    dialog.closeButton.setVisibility(0)
                    dialog.titleView.setVisibility(0)
                }
                return
            }
            13 -> ImagePreviewDialog.animateIn(target as ConstraintLayout, false)
            14 -> {
                val dialog = target as AnimatedLoadingDialog
                val panel = dialog.promoPanel
                val anim = AnimationSet(true).apply {
                    addAnimation(
                        ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0.0f, 1, 1.0f).apply {
                            duration = 200L
                        },
                    )
                    addAnimation(
                        AlphaAnimation(0.0f, 1.0f).apply {
                            duration = 200L
                        },
                    )
                    setAnimationListener(FadeInViewOnAnimationEnd(panel))
                }
                panel?.startAnimation(anim)
                return
            }
            15 -> {
                val helper = StorageHelper.getInstance()
                val context = PdfApplication.getAppContext()
                val images = target as ArrayList<String>
                StorageHelper.scanFileList(context, images)
                return
            }
            16 -> {
                val fragment = target as ToolsFilesFragment
                if (fragment.isReadyToLoad()) {
                    fragment.lastFilterTime = System.currentTimeMillis()
                    ThreadUtil.execute(TaskRunnable(fragment, 17))
                }
                return
            }
            17 -> {
                val fragment = target as ToolsResultFragment
                val reference = fragment.activityRef
                val anchor = reference?.get() as Activity?
                if (B_2.r(anchor)) {
                    val runningCount = ConvertTaskManager.idToPair.values
                        .count { it.first - it.second <= 0L }
                    val messageId = if (runningCount == 1) 2131886428 else 2131886429
                    val message = fragment.getString(messageId, runningCount.toString())
                    MessageUtils.showMessageToast(anchor, message)
                }
                return
            }
            18 -> {
                val fragment = target as FileImportFragment
                if (fragment.u0()) {
                    fragment.loadingView?.setVisibility(8)
                    val hasAccess = PermissionChecker.hasFileAccess(fragment.activity)
                    if (hasAccess) {
                        fragment.contentLayout?.setVisibility(8)
                        if (fragment.items.size > 0) {
                            fragment.emptyView?.setVisibility(8)
                            fragment.listContainer?.setVisibility(0)
                            val params = fragment.bottomBarLayout?.layoutParams as AppBarLayout.LayoutParams?
                            if (params != null && params.scrollFlags == 1) {
                                return
                            }
                            params?.scrollFlags = 1
                            fragment.bottomBarLayout?.setLayoutParams(params)
                            return
                        }
                        fragment.emptyView?.setVisibility(0)
                    } else {
                        AnalyticsEvents.logEvent(
                            fragment.activity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                        fragment.emptyView?.setVisibility(8)
                        fragment.listContainer?.setVisibility(8)
                        fragment.contentLayout?.setVisibility(0)
                    }
                    val params = fragment.bottomBarLayout?.layoutParams as AppBarLayout.LayoutParams?
                    if (params != null && params.scrollFlags == 0) {
                        return
                    }
                    params?.scrollFlags = 0
                    fragment.bottomBarLayout?.setLayoutParams(params)
                }
                return
            }
            19 -> {
                val editor = target as EditImageActivity
                var error: Exception? = null
                try {
                    val sourceType = editor.sourceType
                    val images = editor.images
                    if (sourceType == 3) {
                        val convertManager = ConversionManager
                        val targetList = convertManager.images
                        targetList.clear()
                        targetList.addAll(images)
                        AnalyticsEvents.trackEvent(
                            editor,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                    } else {
                        editor.saveStateAction(20)
                        val record = FileRecordStore.findRecordById(editor, editor.albumId)
                        record.imagesJson = JsonHelper.imagesToJson(images)
                        record.updateTime = System.currentTimeMillis()
                        record.state = 4
                        record.totalSize = FileUtils3.getTotalSize(images)
                        record.status = 0
                        FileRecordStore.updateRecord(editor, record)
                    }
                    if (!editor.isSaved) {
                        AnalyticsEvents.trackActivity(editor)
                    }
                    val message = Message.obtain()
                    message.what = 70
                    message.arg1 = editor.albumId.toInt()
                    editor.mHandler.handleMessage(message)
                } catch (exception: Exception) {
                    error = exception
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                    return
                }
                error?.printStackTrace()
                return
            }
            20 -> {
                val callback = target as FilterCallback
                val host = callback.host
                host.progressHelper.showDialog(host)
            }
            21 -> {
                val holder = target as BitmapSaveContinuation
                holder.activity.progressHelper.dismissDialog()
                holder.activity.saveButton.setClickable(false)
                Unit.apply { StringDecoder.decode("", "") }
                Unit.apply { StringDecoder.decode("", "") }
                synchronized(SyncLock::class.java) {}
            }
            22 -> {
                val view = target as ReaderView
                val adapter = view.adapter
                if (adapter is PDFPageAdapter) {
                    val repository = adapter.repository
                    val width = view.width
                    val height = view.height
                    synchronized(repository) {
                        repository.viewWidth = width
                        repository.viewHeight = height
                        val placements = repository.placements
                        var i = 0
                        val count = placements.size()
                        while (i < count) {
                            placements.valueAt(i)?.let(repository::updatePlacement)
                            i++
                        }
                    }
                }
                view.computeHeights()
                view.computeWidths()
                view.requestLayout()
            }
            23 -> K0_2.b(target as S0_2)
            24 -> M1_2.f(target as M1_2)
            25 -> T7.d(target as T7)
            26 -> V8_2.z(target as V8_2)
            27 -> W9_2.a(target as W9_2)
            28 -> ec_2.a(target as ec_2)
            else -> l9_2.e(target as l9_2)
        }
    }

    constructor(owner: ImagePreviewDialog, dialog: ConstraintLayout) : this(dialog, 13)
}
