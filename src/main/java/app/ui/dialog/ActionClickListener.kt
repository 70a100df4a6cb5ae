package app.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ResultHolder as SelectionCallback
import app.analytics.AnalyticsEvents
import app.background2.ResourceHelper
import app.image.io.StringDecoder
import adapters.ChoiceAdapter
import app.options.OptionAdapter
import app.picker.grid.FileListAdapter
import popup.PopupHolder
import app.prefs2.AppSettings
import model.FileItem
import spreadsheet.model.ServiceBridge
import com.google.android.material.bottomsheet.BottomSheetDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DismissListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ListDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ListInputDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDismissListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.FinishedResultViewController
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener
import kotlin.jvm.internal.Ref

class ActionClickListener(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val bridge = owner as ServiceBridge?
                if (bridge != null) {
                    val activity = bridge.target as Activity
                    try {
                        val intent = Intent("android.intent.action.GET_CONTENT").apply { type = "image/*" }
                        activity.startActivityForResult(intent, 1002)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                (arg as BottomSheetDialog).dismiss()
            }
            1 -> {
                (owner as ConvertResultActivity).resultState = 2
                (arg as View).visibility = View.GONE
            }
            2 -> (owner as FileListAdapter).let { adapter ->
                if (!ThrottledClickListener.isRepeatedViewWithin(v.id, 500L)) {
                    adapter.actionListener?.onItemSelected(arg as FileItem)
                }
            }
            3 -> {
                val dialog = owner as PdfSaveDialog
                dialog.hintView.visibility = View.GONE
                val activity = dialog.hostActivity
                AppSettings.get(activity).skipAd = false
                AppSettings.get(activity).save(activity)
                dialog.hide()
                if (dialog.pageLoader == null) {
                    val selected = dialog.orientation
                    val target = arg as TextView
                    val pageActionListener = SelectionCallback(dialog, target)
                    val listDialog = ListDialog(activity)
                    listDialog.context = activity
                    listDialog.selection = selected
                    listDialog.binding = pageActionListener
                    dialog.pageLoader = listDialog
                    listDialog.setOnDismissListener(DismissListener(dialog, 0))
                }
                dialog.pageLoader?.show()
            }
            4 -> (owner as ListInputDialog).let { inputDialog ->
                if (!ThrottledClickListener.isRepeatedView(0)) {
                    ListInputDialog.rotateView(v, false)
                    val target = arg as TextView
                    val popupListener = PopupHolder(inputDialog, target, v)
                    val context = inputDialog.activityHolder
                    val contentView = LayoutInflater.from(context)
                        .inflate(2131558705, null, false)
                    val popupWindow = PopupWindow(
                        contentView,
                        target.width + context.resources.getDimensionPixelSize(2131165926),
                        -2
                    )
                    popupWindow.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow.isOutsideTouchable = true
                    popupWindow.setOnDismissListener(PopupDismissListener(popupListener))
                    val recyclerView = contentView.findViewById<RecyclerView>(2131363191)
                    recyclerView.layoutManager = LinearLayoutManager(context, 1, false)
                    val resourceHelper = ResourceHelper(popupListener, popupWindow)
                    val adapter = OptionAdapter()
                    adapter.items = ArrayList()
                    adapter.context = context
                    adapter.listener = resourceHelper
                    adapter.items.clear()
                    val items = inputDialog.options
                    adapter.items.addAll(items)
                    adapter.selected = AppSettings.get(context).currentOption
                    recyclerView.adapter = adapter
                    try {
                        popupWindow.showAsDropDown(target, -context.resources.getDimensionPixelSize(2131165926) / 2, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        popupWindow.showAsDropDown(target, 0, 0, 8388613)
                    }
                }
            }
            5 -> {
                val activity = (owner as FinishedResultViewController).activity
                val tag = StringDecoder.decode("", "")
                FeedbackActivity.FeedbackLauncher().startFeedback(activity, tag)
                owner.hide()
                val callback = owner.callbacks
                if (callback != null) {
                    (callback.target as PdfBuilderFinishedActivity).showSurveyOnResume = true
                }
                val event = StringDecoder.decode("", "")
                val path = (arg as Ref.ObjectRef<String>).element + "_not really"
                AnalyticsEvents.logEvent(owner.activity, event, path)
                AnalyticsEvents.logEvent(owner.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                AnalyticsEvents.logEvent(owner.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            else -> (owner as ChoiceAdapter).let { adapter ->
                adapter.selection = arg as Int
                adapter.notifyDataSetChanged()
                val listener = adapter.callback
                if (listener != null) {
                    (listener.target as ListDialog).selection = adapter.selection
                }
            }
        }
    }
}
