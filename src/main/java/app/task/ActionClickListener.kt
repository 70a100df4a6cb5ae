package app.task

import android.view.View
import android.widget.EditText

import com.inmobi.media.D8_2
import com.inmobi.media.d8_2
import com.my.target.K0_2

import app.picker.grid.SelectedFilesAdapter
import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import app.prefs2.AppSettings
import app.tracking.TrackingData
import model.FileItem

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImagePickListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.debug.DebugPageActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.DeleteConfirmDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener

class ActionClickListener(val kind: Int, val owner: Any, val extra: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val adapter = owner as ImageListAdapter
                val position = (extra as ImageListAdapter.ImageViewHolder).adapterPosition
                val outer = adapter.listener
                if (position < 0) return
                outer.images.removeAt(position)
                outer.recyclerView?.adapter?.notifyDataSetChanged()
                outer.onImagesChanged()
            }

            1 -> {
                if (ThrottledClickListener.isRepeatedViewWithin(view.id, 600)) return

                val adapterPosition = (owner as SelectedFilesAdapter.SelectedFileViewHolder).adapterPosition
                val pos = adapterPosition
                val adapter = extra as SelectedFilesAdapter

                if (pos >= 0 && pos < adapter.items.size) {
                    val safeIntValue = Integer.valueOf(pos)
                    if (safeIntValue < adapter.items.size) {
                        val removedItem: FileItem = adapter.items.removeAt(safeIntValue)
                        val itemCount = adapter.items.size + 1
                        adapter.notifyItemRemoved(safeIntValue)
                        adapter.notifyItemRangeChanged(safeIntValue, itemCount - safeIntValue)
                        // notify overall listener
                        adapter.listener?.onFileRemoved(removedItem)
                    }
                }
            }

            2 -> {
                if (ThrottledClickListener.isRepeatedView(view.id)) return

                val activity = owner as ImportImageActivity
                if (activity.importState.isReady) {
                    AnalyticsEvents.logEventE(activity, StringDecoder.p("", ""), StringDecoder.p("", ""))
                    activity.startImport()
                } else {
                    AnalyticsEvents.logEventE(activity, StringDecoder.p("", ""), StringDecoder.p("", ""))
                    try {
                        InputTextDialog(activity, ImagePickListener(activity)).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                (extra as PdfSaveDialog).dismiss()
            }

            3 -> {
                (owner as DeleteConfirmDialog.DeleteCallback).delete()
                (extra as DeleteConfirmDialog).dismiss()
            }

            4 -> {
            }

            5 -> {
                val outer = owner as D8_2
                val holder = extra as d8_2
                D8_2.a(outer, holder, view)
            }

            6 -> {
                val inputField = owner as EditText
                val activity = extra as DebugPageActivity
                val defaultValue = DebugPageActivity.DEFAULT_VALUE
                try {
                    val inputValue = inputField.text.toString()
                    val parsedValue = inputValue.toDouble()
                    AppSettings.get(activity).adLoadExpiredTime = parsedValue
                    AppSettings.get(activity).save(activity)
                } catch (ignored: Exception) {
                    AppSettings.get(activity).adLoadExpiredTime = 30.0
                    AppSettings.get(activity).save(activity)
                }
            }

            else -> {
                val outer = owner as K0_2
                outer.javaClass
                val context = view.context
                outer.a.i(extra as TrackingData, null, 1, context)
            }
        }
    }
}
