/*
 * Runs one short deferred action on a single target object: the caller picks the action by pairing
 * a flag with an object of the matching type, and run() casts the object and acts on it. The
 * actions include hiding a hint, releasing surfaces, resizing an input field, choosing a preview
 * path, reporting elapsed time, posting or saving file records, clearing temp state, and toggling
 * views. Several branches do nothing themselves and only hand the target to a static method of its
 * class. No state is kept between runs beyond the two constructor values, so one instance can be
 * posted more than once.
 */
package app.preview

import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.a.CameraView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.media3.exoplayer.hls.k_2
import unreachable.androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import app.base.BaseStorageFragment
import threads.CameraInitThread
import app.image.io.StorageHelper
import model.FileItem
import app.file.scan.ThumbnailLoader
import app.files.store.FileRecordStore
import app.highlight.HighlightHelper
import app.highlight.model.HighlightItem
import app.importer.ImportHolder
import app.json.JsonHelper
import app.dispatch.StringUtils
import permission.PermissionChecker
import app.task.InputActivity
import com.zaldadex.pdfscanner.cameralib.camera.CameraHelper
import com.zaldadex.pdfscanner.cameralib.camera.CameraReleaseTask
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.M1_2
import com.inmobi.media.b_2
import com.inmobi.media.c1_2
import com.inmobi.media.d_2
import com.inmobi.media.f0_2
import com.inmobi.media.o6
import com.inmobi.media.t1_2
import com.inmobi.media.v6_2
import com.inmobi.media.we
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportDialogListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportProgressListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ErrorReporter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.FileImportFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import kotlinx.coroutines.B_2
import lib.pdfeditor.view.MuPDFCore
import java.io.File

/**
 * Runs one of several deferred actions on the target object [i]; [flag] selects the action.
 */
class DispatchRunnable(val i: Any, val flag: Int) : Runnable{
    /**
     * Each branch first casts i to its expected type outside any try block, so a flag paired with
     * the wrong object throws ClassCastException on whatever thread runs this; only branches 16
     * and 19 catch errors, and only inside their bodies.
     */
    override fun run() {
        when(flag){

            0->{
                i as ErrorReporter
                val pdfActivity=i as ErrorReporter
                // The hint is hidden only when asyncTask exists and reports itself showing, so
                // running this again after the hint is gone does nothing.
                if (pdfActivity.activity.asyncTask!=null){
                    if (pdfActivity.activity.asyncTask!!.isShowing()){
                        pdfActivity.activity.asyncTask!!.hideHint()
                    }
                }
            }

            1->{
                val surfaceView =i as SphericalGLSurfaceView
                // Listeners in a get b() only while h is set; then g and h each get release() when
                // non-null and both are nulled, so a second run skips every step.
                if (surfaceView.h != null) {
                    // let the listeners know that the surface is going away
                    for (listener in surfaceView.a) {
                        listener.b()
                    }
                }
                if (surfaceView.g != null) {
                    surfaceView.g?.release()
                }
                if (surfaceView.h != null) {
                    surfaceView.h?.release()
                }
                surfaceView.g = null
                surfaceView.h = null
            }
            2->{
                i as InputActivity
                val inputActivity=i as InputActivity
                // Resizes only when the field is taller than 100 px, and throws
                // NullPointerException if inputField is null. For example, height 300 gives a
                // minimum height of 300 * 2 / 3 = 200 on both the constraint params and the view.
                // Height then becomes WRAP_CONTENT, so the field can shrink to two thirds of its
                // old size but no further.
                if (inputActivity.inputField?.height!! > 100) {
                    val flContent: View? = inputActivity.inputField
                    val lp: ViewGroup.LayoutParams? = flContent?.getLayoutParams()
                    val lpParam: ConstraintLayout.LayoutParams =
                        lp as ConstraintLayout.LayoutParams
                    lpParam.matchConstraintMinHeight = inputActivity.inputField?.height!! * 2 / 3
                    val v = inputActivity.inputField
                    if (v != null) {
                        v.minHeight = v.height * 2 / 3
                    }
                    lpParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    inputActivity.inputField?.setLayoutParams(lpParam)
                }
            }
            3->{
                i as FileItem
                val fileItem=i as FileItem
                // The first image's endPath is preferred when it is non-empty and passes
                // StringUtils.isValidPath; otherwise its path is used. With no images, previewPath
                // keeps its old value. Thumbnail generation is started in every case.
                val images = JsonHelper.jsonToImages(fileItem.imagesJson)
                if (images.size > 0) {
                    val image = images[0]
                    val path = image.path
                    val endPath = image.endPath
                    if (!TextUtils.isEmpty(endPath) && StringUtils.isValidPath(
                            endPath
                        )
                    ) {
                        fileItem.previewPath=endPath
                    } else {
                        fileItem.previewPath=path
                    }
                }
                ThumbnailLoader.generateThumbnailAsync(fileItem)

            }

            4->{
                val helper=i as EncryptionAndDecryptionHelper
                val now = System.currentTimeMillis()
                // Elapsed whole seconds, with integer division truncating; a start 2,500 ms ago
                // gives 2. Progress is always reported as 100.
                val total = ((now - helper.startTime) / 1000)
                helper.onProgress(100, total)
            }

            5->{
                i as ContentLoadingProgressBar
                val bar=i as ContentLoadingProgressBar
                bar.setVisibility(View.GONE)
            }
            6->{
                i as HighlightHelper
                val action=i as HighlightHelper
                // The view's highlight must be a HighlightItem, or the cast throws before
                // applyHighlight runs.
                val position = (action.highlightView.highlight as HighlightItem).getPosition()
                action.applyHighlight(position)
            }
            7->{
                i as k_2
                val action=i as k_2
                action.C=true
                action.A()
            }
            8->{
                i as CameraHelper
                val controller=i as CameraHelper
                // The new thread wraps a CameraReleaseTask given code 0, the current previewThread
                // and the controller. It is started before it replaces previewThread, so the task
                // still receives the thread being replaced.
                val cameraInitThread: CameraInitThread = CameraInitThread(CameraReleaseTask(0,controller.previewThread,controller))
                cameraInitThread.start()
                controller.previewThread = cameraInitThread
            }
            9->{
                i as ConvertResultActivity
                val conertActivity=i as ConvertResultActivity
                conertActivity.resultImageView.setImageResource(R.mipmap.pic_loadfail)
            }
            10->{
                i as ImportImageActivity
                val importImageActivity=i as ImportImageActivity
                // The record is looked up on the thread running this action. The result is handed
                // to the activity's handler as message 34, and the handler decides what to do with
                // it.
                val ir = FileRecordStore.findRecordById(importImageActivity, importImageActivity.pdfId)
                val msg = Message.obtain()
                msg.what =34
                msg.obj=ir
                importImageActivity.handler.sendMessage(msg)
            }
            11->{
                i as ImportHolder
                val holder=i as ImportHolder
                holder.activity.adapter.notifyDataSetChanged()
            }
            12->{
                i as ImportProgressListener
                val progressListener= i as ImportProgressListener
                val importImageActivity = progressListener.outer.activity
                // Saves the fileItem of the activity reached through the listener's outer holder.
                FileRecordStore.updateRecord(importImageActivity, importImageActivity.fileItem)
            }
            13->{
                i as ImportDialogListener
                val importDialogListener=i as ImportDialogListener
                PopupDialogHelper.showSuccessTip(importDialogListener.sourceCallback.activity)
            }
            14->{
                i as CameraView
                val cameraView=i as CameraView
                cameraView.focusView.setVisibility(View.INVISIBLE)
            }
            15 ->{
                i as BaseStorageFragment
                val baseStorageFragment=i as BaseStorageFragment
                // The pending request runs only when both checks on the activity pass; otherwise it stays
                // unhandled.
                if (B_2.r(baseStorageFragment.activity) && PermissionChecker.hasStoragePermissions(baseStorageFragment.activity)) {
                    baseStorageFragment.onPermissionGranted(baseStorageFragment.pendingRequest)
                }
            }
            16 ->{
                i as AdLoadState
                try {
                    val adLoadState=i as AdLoadState
                    // Acts only when a current file exists and its select type is non-zero. The
                    // file's imagesJson is reset to "[]" and saved only when it is not already
                    // empty or "[]". Next, the temp directory named after the folder's id is
                    // deleted when the folder's own select type is non-zero, and the one named
                    // after the file's id is deleted too; for id 42 that is the internal temp
                    // dir's child "42". Both references are then cleared, so a repeat run does
                    // nothing. Any error is printed and swallowed.
                    if (adLoadState.currentFile != null && JsonHelper.getSelectType(adLoadState.currentFile!!.settingsJson) != 0) {
                        if (adLoadState.currentFile != null && !TextUtils.isEmpty(adLoadState.currentFile!!.imagesJson) && !TextUtils.equals(
                                "[]",
                                adLoadState.currentFile!!.imagesJson
                            )
                        ) {
                            adLoadState.currentFile!!.imagesJson = "[]"
                            FileRecordStore.updateRecord(adLoadState.context, adLoadState.currentFile)
                        }
                        if (adLoadState.currentFolder != null && JsonHelper.getSelectType(adLoadState.currentFolder!!.settingsJson) != 0) {
                            FileUtils.deleteRecursively(
                                File(
                                    StorageHelper.getInternalTempDir(),
                                    "" + adLoadState.currentFolder!!.id
                                )
                            )
                        }
                        if (adLoadState.currentFile != null && JsonHelper.getSelectType(adLoadState.currentFile!!.settingsJson) != 0) {
                            FileUtils.deleteRecursively(
                                File(
                                    StorageHelper.getInternalTempDir(),
                                    "" + adLoadState.currentFile!!.id
                                )
                            )
                        }
                        adLoadState.currentFolder = null
                        adLoadState.currentFile = null
                    }
                } catch (ex: Throwable) {
                    ex.toString()
                    synchronized(SyncLock::class.java) { }
                    ex.printStackTrace()
                }
            }
            17 ->{
                i as FileImportFragment
                val importFragment=i as FileImportFragment
                // Runs only when u0() returns true. If the loading view is already visible nothing
                // changes. Otherwise content, empty and error views are hidden and the loading
                // view shown, with each null view skipped.
                if (importFragment.u0()) {
                    val isLoading =
                        importFragment.loadingView != null && importFragment.loadingView!!.getVisibility() == View.VISIBLE
                    if (!isLoading) {
                        if (importFragment.contentView != null) importFragment.contentView!!.setVisibility(
                            View.GONE
                        )
                        if (importFragment.emptyView != null) importFragment.emptyView!!
                            .setVisibility(View.GONE)
                        if (importFragment.errorView != null) importFragment.errorView!!.setVisibility(View.GONE)
                        if (importFragment.loadingView != null) importFragment.loadingView!!
                            .setVisibility(View.VISIBLE)
                    }
                }
            }
            18 ->{
                i as InMobiAudio
                val audio=i as InMobiAudio
                // This branch, branches 20 to 28 and the else branch only pass the cast target to
                // a static method; for 26 the target is a String, and for 24 the d_2 target goes
                // to f0_2.b. All further work happens in those methods.
                InMobiAudio.a(audio)
            }
            19 ->{
                i as EditImageActivity
                val editImageActivity=i as EditImageActivity
                try {
                    // The record is deleted from the store before its file is queued for
                    // asynchronous deletion. Any exception from the lookup or deletes is printed
                    // and ends the branch.
                    val record = FileRecordStore.findRecordById(editImageActivity, editImageActivity.albumId)
                    FileRecordStore.deleteRecord(editImageActivity, record)
                    FileUtils.deleteFileAsync(record.path)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            20 ->{
                i as MuPDFCore
                val muPDFCore=i as MuPDFCore
                MuPDFCore.runTask(muPDFCore)
            }
            21 ->{
                i as M1_2
                val media=i as M1_2
                M1_2.e(media)
            }
            22 ->{
                i as b_2
                val media=i as b_2
                b_2.b(media)
            }
            23 ->{
                i as c1_2
                val media=i as c1_2
                c1_2.a(media)
            }
            24 ->{
                i as d_2
                val media=i as d_2
                f0_2.b(media)
            }
            25 ->{
                i as o6
                val media=i as o6
                o6.z(media)
            }
            26 ->{
                i as String
                val value=i as String
                t1_2.b(value)
            }
            27 ->{
                i as v6_2
                val media=i as v6_2
                v6_2.a(media)
            }

            28 ->{
                i as we
                val media=i as we
                we.a(media)
            }
            else ->{
                // Reached by any flag outside 0 to 28, negatives included, so such flags must
                // carry an InMobiUserDataModel.
                i as InMobiUserDataModel
                val inMobiUserDataModel=i as InMobiUserDataModel
                InMobiUnifiedIdService.a(inMobiUserDataModel)
            }
        }
    }

}
