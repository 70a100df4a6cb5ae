/*
 * Background job that opens one PDF record and brings its stored locked flag in line with whether
 * the document needs a password. It posts PasswordStatusUpdater and UpdateThumbnailTask to the
 * main thread. It then hands the ViewHolderBinder's nine values to ShowDialogRunnable through
 * ThreadUtil. The renderer is released with onDestroy whether the try finishes or throws.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.conversion.BaseFileFragment.FileActionHandler;
import executor.AppExecutors;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import model.FileItem;
import app.file.scan.PdfPageRenderer;
import app.files.store.FileRecordStore;

public final class PdfLoadRunnable implements Runnable {
    public final FragmentActivity activity;
    public final FileItem pdfFile;
    public final TextView textView;
    public final RelativeLayout layout;
    public final TextView pageCountView;
    public final ImageView imageView;
    public final FileActionHandler callback;
    public final ViewHolderBinder binder;

    public PdfLoadRunnable(FragmentActivity fragmentActivity, FileItem pdfRecord, FileActionHandler callback, TextView textView, RelativeLayout relativeLayout, TextView textView2, ImageView imageView, ViewHolderBinder viewHolderBinder) {
        this.activity = fragmentActivity;
        this.pdfFile = pdfRecord;
        this.callback = callback;
        this.textView = textView;
        this.layout = relativeLayout;
        this.pageCountView = textView2;
        this.imageView = imageView;
        this.binder = viewHolderBinder;
    }

    @Override
    public final void run() {
        FileItem pdfRecord = this.pdfFile;
        FragmentActivity activity = this.activity;
        // Returns before creating a renderer when this check on the activity is false.
        if (!kotlinx.coroutines.B_2.r(activity)) {
            return;
        }
        PdfPageRenderer renderer = null;
        try {
            renderer = new PdfPageRenderer(activity, pdfRecord.path);
            // The page count is read here before needsPassword is queried, and read again below
            // for the thumbnail.
            renderer.countPages();
            // Keep the stored lock flag in step with the document itself
            boolean needsUpdate = false;
            // The two checks never both write. The first can only clear the flag and the second
            // can only set it. For example, a stored locked=true on a file that needs no password
            // becomes false and is saved, and the second check then sees needsPassword false.
            if (pdfRecord.locked && !renderer.needsPassword()) {
                pdfRecord.locked = false;
                FileRecordStore.updateRecord(activity, pdfRecord);
                needsUpdate = true;
            }
            if (!pdfRecord.locked && renderer.needsPassword()) {
                pdfRecord.locked = true;
                FileRecordStore.updateRecord(activity, pdfRecord);
                needsUpdate = true;
            }
            // The adapter row is refreshed only when the stored record was actually changed;
            // otherwise the updater gets null.
            FileActionHandler callback = needsUpdate ? this.callback : null;
            AppExecutors.getInstance().mainThread.execute(new PasswordStatusUpdater(activity, this.textView, callback, renderer.needsPassword()));
            int pages = renderer.countPages();
            AppExecutors.getInstance().mainThread.execute(new UpdateThumbnailTask(activity, this.layout, this.pageCountView, this.imageView, pages, pdfRecord));
            ViewHolderBinder binder = this.binder;
            ThreadUtil.execute(new ShowDialogRunnable(binder.first, binder.second, binder.third, binder.fourth, binder.fifth, binder.sixth, binder.seventh, binder.eighth, binder.ninth));
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (renderer != null) {
                    renderer.onDestroy();
                }
            }
            return;
        }
        // Reached only when the whole try block completed.
        renderer.onDestroy();
    }
}
