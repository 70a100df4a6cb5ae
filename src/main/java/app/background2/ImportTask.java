package app.background2;

import android.view.View;

import app.files.store.FileRecordStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.PreviewTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter;
import lib.android.wps.system.beans.pagelist.APageListView;
import model.FileItem;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * A posted step of several screens, told apart by kind. Kind 0: the crash-report settings fetch
 * runs its callable on the work executor and completes the source with its result. Kind 4: the
 * import screen's PDF is built; its record takes the file and the screen hands on to the result
 * screen (message 31). Kind 5: the office viewer's document has been laid out; its page list is
 * handed to the scroll handle, whose loading view then fades out.
 */
public final class ImportTask implements Runnable {
    /**
     * Picks how first, second and third are cast in run. A kind given the wrong objects throws
     * ClassCastException there.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImportTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaskCompletionSource source = (TaskCompletionSource) this.third;
                try {
                    // Anything the callable throws fails the source instead of escaping onto the
                    // executor's thread.
                    source.setResult(((Callable) this.first).call());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            case 4:
                ImportImageActivity activity = (ImportImageActivity) this.first;
                File file = (File) this.second;
                FileItem record = (FileItem) this.third;
                // The record takes the finished file. length() is 0 when the file does not exist.
                record.path = file.getAbsolutePath();
                record.size = file.length();
                record.status = 1;
                record.dateModified = System.currentTimeMillis();
                // Stored before message 31 is sent, so whatever handles 31 finds the record
                // updated.
                FileRecordStore.updateRecord(activity, record);
                activity.handler.sendEmptyMessage(31);
                return;
            case 5:
                WPSViewerScrollHandleInter handle = (WPSViewerScrollHandleInter) this.first;
                View documentView = (View) this.second;
                // Only a page list view goes to the handle. For any other view, the loading view
                // is still hidden below.
                if (documentView instanceof APageListView) {
                    handle.setListView((APageListView) documentView);
                }
                handle.hideLoadingView(true, (PreviewTask) this.third);
                return;
            default:
                // Unknown kinds do nothing.
                return;
        }
    }
}
