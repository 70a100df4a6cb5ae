/*
 * Applies a save's outcome on the UI thread. On failure it shows a save-failed toast and cancels
 * the callback. On success it starts the callback, runs PreviewLoadRunnable kind 3 on a new
 * single-thread executor, and posts PreviewActionTask kind 0 with the request code 100 ms later to
 * carry out the action that asked for the save.
 */
package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import java.util.concurrent.Executors;

public final class SaveResultTask implements Runnable {

    public final PDFPreviewActivity activity;
    public final boolean success;
    public final PDFPreviewActivity.ActionCallback callback;
    public final int requestCode;

    public SaveResultTask(PDFPreviewActivity activity, boolean success,
                          PDFPreviewActivity.ActionCallback callback, int requestCode) {
        this.activity = activity;
        this.success = success;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        PDFPreviewActivity.ActionCallback callback = this.callback;
        PDFPreviewActivity activity = this.activity;
        if (!success) {
            MessageUtils.showMessageToast(activity,
                    activity.getResources().getString(R.string.txt_save_file_failed));
            callback.onCancel();
        } else {
            activity.getClass();
            callback.onStart();
            Executors.newSingleThreadExecutor().execute(new PreviewLoadRunnable(activity, 3));
            // requestCode becomes PreviewActionTask's arg and selects the follow-up action there;
            // the 100 ms delay queues it behind the current message on the activity's handler.
            activity.handler.postDelayed(
                    new PreviewActionTask(
                            activity, requestCode, 0, callback),
                    100L);
        }
    }
}
