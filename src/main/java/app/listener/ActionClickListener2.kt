package app.listener

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.inmobi.ads.InMobiNative
import com.my.target.d9_2
import com.my.target.nativeads.views.PromoCardRecyclerView

import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import app.json.JsonHelper
import app.export.PdfExporter
import app.export.CaptureRequest
import app.imagecache.ImageCache
import app.task.InputActivity
import app.sheet.UpgradeDialog

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter.CropPagerAdapter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.ResetOpenWithGuideActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.defaultReader.DefaultReaderDialog2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.NumberCounterDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PaperSizeDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.ToolsFileImportActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3

import java.io.File
import java.util.ArrayList

class ActionClickListener2(val target: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as MainTabFragment
                AnalyticsEvents.logEventT(
                    fragment.activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                fragment.setSortType(4, true)
                fragment.sortPopup.dismiss()
            }
            1 -> {
                val dialog = target as PromoCardRecyclerView.a_2
                dialog.b(view)
            }
            2 -> {
                val activity = target as InputActivity
                val view2 = activity.inputField
                if (view2 != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view2.windowToken, 0)
                }
                activity.finish()
            }
            3 -> {
                (target as BottomSheetDialog).dismiss()
            }
            4 -> {
                val dialog = target as UpgradeDialog
                val versionListener = dialog.listener
                versionListener?.onCancel()
                versionListener?.onClose()
                dialog.getHelper()?.createCallback()
                dialog.dismiss()
            }
            5 -> {
                val nativeAd = target as InMobiNative
                nativeAd.reportAdClickAndOpenLandingPage()
            }
            6 -> {
                val adapter = target as CropPagerAdapter
                val activity = adapter.cropActivity
                if (activity != null) {
                    AnalyticsEvents.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    activity.pageIndex = 0
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra(StringDecoder.decode("", ""), activity.taskId)
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        activity.pageIndex
                    )
                    // Every captured page except the last one
                    val result = ArrayList<CaptureImageFile>()
                    for (index in activity.captureFiles.indices) {
                        if (index < activity.captureFiles.size - 1) {
                            result.add(activity.captureFiles.get(index))
                        }
                    }
                    ImageCache.setCaptureFiles(result)
                    val action = CaptureRequest().apply {
                        id = 8
                        subgroupsJson = JsonHelper.captureFilesToJson(result)
                    }
                    PdfExporter.appendAction(activity.taskId, action)

                    intent.putExtra(StringDecoder.decode("", ""), 2)
                    intent.putExtra(StringDecoder.decode("", ""), activity.entryType)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            7 -> {
                val dialog = target as NumberCounterDialog
                dialog.dismiss()
                val callback = dialog.listener
                if (callback != null) {
                    callback.onSuccess()
                }
            }
            8 -> {
                (target as PaperSizeDialog).dismiss()
            }
            9 -> {
                (target as ToolsFileImportActivity).onBackPressed()
            }
            10 -> {
                val activity = target as WPSPreviewActivity
                val id = view!!.id
                if (!ThrottledClickListener.isRepeatedViewWithin(id, 500L)) {
                    try {
                        AnalyticsEvents.logEventH(
                            activity,
                            StringDecoder.decode("", ""),
                            AnalyticsEvents.describeAdState(activity.currentDocument)
                        )
                        val file = activity.currentDocument
                        if (file != null) {
                            val path = file.path
                            if (path != null) {
                                FileUtils3.openFile(activity, File(path))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            11 -> {
                val dialog = target as d9_2
                dialog.a(view)
            }
            else -> {
                val activity = target as ResetOpenWithGuideActivity
                val event2 = StringDecoder.decode("", "")
                val pdfType = DefaultReaderDialog2.pendingText
                AnalyticsEvents.logEventL0(activity, event2, pdfType)
                activity.closedByBack = true
                activity.finish()
            }
        }
    }
}
