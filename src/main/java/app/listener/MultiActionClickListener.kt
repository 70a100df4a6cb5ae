package app.listener

import android.os.Build
import android.view.View

import com.my.target.c1_2
import com.my.target.v0_2
import com.my.target.w_2

import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import app.gotopage.PageJumpDialog
import model.FileItem

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.HighlightedMessageDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.AnimatedLoadingDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DeleteConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ResultDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertPDFSuccessDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.FinishedResultViewController
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity.PreviewCallback
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils

class MultiActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    constructor(
        eventName: PreviewCallback,
        item: FileItem,
        dialog: PersistentDialog
    ) : this(dialog, 4)
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as MainTabFragment
                AnalyticsEvents.logEventT(
                    fragment.activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                fragment.setSortType(1, true)
                fragment.sortPopup.dismiss()
            }
            1 -> {
                val dialog = target as PageJumpDialog
                val edit = dialog.pageInput
                edit!!.setText("")
                view!!.visibility = View.INVISIBLE
            }
            2 -> {
                val dialog = target as ConvertPDFSuccessDialog
                dialog.dismiss()
                val callback = dialog.helper
                callback?.onOpen()
            }
            3 -> {
                val dialog = target as ResultDialog
                dialog.dismiss()
                val callback = dialog.listener
                callback?.onSecondAction()
            }
            4 -> {
                val dialog = target as PersistentDialog
                dialog.dismiss()
            }
            5 -> {
                val dialog = target as AnimatedLoadingDialog
                dialog.dismiss()
            }
            6 -> {
                val dialog = target as DeleteConfirmDialog
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as HighlightedMessageDialog
                val activity = dialog.activity
                if (activity != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (dialog.spanApplied) {
                            val item2 = dialog.item
                            if (item2 != null) {
                                val context = dialog.context
                                val clazz = activity.javaClass
                                if (clazz == PDFPreviewActivity::class.java) {
                                    AnalyticsEvents.logEventE(
                                        context,
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(
                                            item2
                                        )
                                    )
                                } else if (activity.javaClass == MainActivity::class.java) {
                                    AnalyticsEvents.logEventE(
                                        context,
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(
                                            item2
                                        )
                                    )
                                } else if (activity.javaClass == PdfBuilderFinishedActivity::class.java) {
                                    AnalyticsEvents.logEventE(
                                        context,
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", "") + AnalyticsEvents.describeAdState(
                                            item2
                                        )
                                    )
                                } else if (activity.javaClass == WPSPreviewActivity::class.java) {
                                    AnalyticsEvents.logEventI(
                                        context,
                                        StringDecoder.decode("", ""),
                                        AnalyticsEvents.describeAdState(
                                            item2
                                        )
                                    )
                                }
                            }
                            FileUtils.openFileChooser(activity, dialog.message)
                            dialog.dismiss()
                            return
                        }
                    }
                }
            }
            8 -> {
                val dialog = target as FinishedResultViewController
                dialog.successStub.visibility = View.GONE
            }
            9 -> {
                val dialog = target as c1_2
                dialog.b(view)
            }
            10 -> {
                w_2.b(target as w_2, view)
            }
            else -> {
                val dialog = target as v0_2
                dialog.c(view)
            }
        }
    }
}
