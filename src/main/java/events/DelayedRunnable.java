package events;

import android.view.View;

import app.convert.DocumentToPdfConverter;
import app.velterix.ItemHolder;
import app.files.store.FileRecordStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportDialogListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import media.scan.MediaScanThread;

/**
 * A step posted for later (to the main thread, a view or an executor); the mode says what the
 * target is:
 * 1 an ItemHolder whose import of the picked images failed: the user is told;
 * 3 a DocumentToPdfConverter whose document is laid out: its page count is final, waiting pages go on;
 * 11 a MediaScanThread: the scan has started (progress 0);
 * 13 an ImportImageActivity whose save dialog was cancelled: its progress dialog closes;
 * 14 an ImportDialogListener that cleared the file's password: the record is saved;
 * 15 a PageListActivity: its pages are loaded;
 * 20 a RenameDialog2 that renamed no record: it closes;
 * 21 a WPSPreviewActivity: the page number hides again;
 * -1 (built with a view) a dialog whose hidden view is measured now: the view shows.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * Cast in run() to the class that mode names. A target of another class throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;
    public final View view;

    /**
     * Pass a mode other than -1 here. Only the view constructor sets the view that case -1 shows.
     */
    public DelayedRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
        this.view = null;
    }

    public DelayedRunnable(Object target, View view) {
        this.target = target;
        this.mode = -1;
        this.view = view;
    }

    @Override
    public void run() {
        // Modes not listed fall to default and do nothing.
        switch (mode) {
            case -1:
                view.setVisibility(View.VISIBLE);
                break;
            case 1: {
                MainActivity activity = ((ItemHolder) target).activity;
                MessageUtils.postToast(activity, activity.getString(R.string.picker_image_read_failed));
                break;
            }
            case 3: {
                DocumentToPdfConverter converter = (DocumentToPdfConverter) target;
                // Tracking is set before waking the waiters, so the woken pages see the final page
                // count.
                converter.setTracking(true);
                converter.wakeWaiters();
                break;
            }
            case 11: {
                MediaScanThread thread = (MediaScanThread) target;
                // A scan without a listener still runs, and only the progress report is skipped.
                if (thread.listener != null) {
                    thread.listener.onProgress(0);
                }
                break;
            }
            case 13: {
                ImportImageActivity activity = (ImportImageActivity) target;
                // The dialog may never have been made, and then there is nothing to close.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismissDialog();
                }
                break;
            }
            case 14: {
                // The activity is reached through the listener's source callback. The record saved
                // is that activity's current fileItem.
                ImportImageActivity activity = ((ImportDialogListener) target).sourceCallback.activity;
                FileRecordStore.updateRecord(activity, activity.fileItem);
                break;
            }
            case 15:
                ((PageListActivity) target).loadPages();
                break;
            case 20:
                ((RenameDialog2) target).dismiss();
                break;
            case 21: {
                // INVISIBLE keeps the page number's space in the layout, unlike GONE.
                View pageNumberView = ((WPSPreviewActivity) target).getPageNumberView();
                if (pageNumberView != null) {
                    pageNumberView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
