package app.listener

import android.view.View
import app.convert.ConversionRunnable
import app.convert.DocumentToPdfConverter
import app.files.store.FileRecordStore
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageManualSortActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportTaskListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ErrorReporter
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity

/**
 * Runs one of several deferred steps on [target]; [flag] selects the step, and the target must be
 * of the type that step casts to.
 */
class DispatchRunnable(val target: Any, val flag: Int) : Runnable {
    override fun run() {
        // A target of the wrong type throws ClassCastException when the step runs. Flags not
        // listed here do nothing.
        when (flag) {
            // The file tab's list has loaded: the loading view goes, and the list or the empty
            // placeholder comes back.
            0 -> {
                val fragment = target as TabFileFragment
                // A fragment that is not ready keeps its current views untouched.
                if (!fragment.isReadyToLoad()) return
                // loadingView, recyclerView and placeholderView may be null; contentLayout and
                // actionCard are used directly.
                fragment.loadingView?.visibility = View.GONE
                fragment.contentLayout.visibility = View.VISIBLE
                // An empty list shows the placeholder and the action card in place of the list.
                if (fragment.items.isEmpty()) {
                    fragment.recyclerView?.visibility = View.GONE
                    fragment.placeholderView?.visibility = View.VISIBLE
                    fragment.actionCard.visibility = View.VISIBLE
                } else {
                    fragment.recyclerView?.visibility = View.VISIBLE
                    fragment.placeholderView?.visibility = View.GONE
                    fragment.actionCard.visibility = View.GONE
                }
            }
            // The stamp edits are written to the document: the page is marked edited and refreshed.
            2 -> {
                val activity = target as PDFPreviewActivity
                activity.collectEditedPages()
                activity.saveCurrentPage()
                // The refresh is scheduled last, after the edited pages are collected and the
                // current page is saved.
                activity.scheduleRefresh(2)
            }
            // Leaving the preview with unsaved changes: ask first (dialog 6 goes on to
            // processPendingPdf, as the no-change path does at once).
            3 -> (target as PDFPreviewActivity.PreviewCallback).activity.showActionDialog(6, true)
            // The conversion failed: the waiting hint goes away.
            4 -> {
                val activity = (target as ErrorReporter).activity
                val hint = activity.asyncTask
                // There is nothing to hide when no hint exists or it is already hidden.
                if (hint != null && hint.isShowing()) {
                    hint.hideHint()
                }
            }
            // The viewer has finished loading the document: its view is put in place.
            5 -> ConversionRunnable(target as DocumentToPdfConverter, 0).run()
            // The file's password was removed: its record is saved.
            8 -> {
                val activity = (target as ImportTaskListener).sourceCallback.activity
                // Saves the activity's current fileItem as the record.
                FileRecordStore.updateRecord(activity, activity.fileItem)
            }
            // The page order was reset while the list stood still: redraw it.
            9 -> (target as ImportImageManualSortActivity).sortAdapter.notifyDataSetChanged()
            // The page list screen is set up: bring its title and bar up to date.
            12 -> (target as PageListActivity).refreshUi()
            // The signature canvas is laid out: show the empty hint and undo/redo state.
            13 -> (target as SignatureDialog).refreshState()
        }
    }
}
