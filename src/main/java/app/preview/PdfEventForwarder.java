/*
 * Listens for PDF events and hands each one to the UI thread as a ConversionFinishTask. The task
 * carries the event type, its argument and payload, together with the callback, file path and mode
 * captured at construction. If the activity's cancel flag is set when an event arrives, no task is
 * posted, so the callback is not reached for that event.
 */
package app.preview;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import lib.pdfeditor.view.PDFListener;

import app.image.io.StringDecoder;

public final class PdfEventForwarder implements PDFListener {

    public final PDFPreviewActivity activity;
    public final PDFPreviewActivity.ActionCallback callback;
    public final String filePath;
    public final int mode;

    public PdfEventForwarder(PDFPreviewActivity activity,
                             PDFPreviewActivity.ActionCallback callback,
                             String filePath, int mode) {
        this.activity = activity;
        this.callback = callback;
        this.filePath = filePath;
        this.mode = mode;
    }

    @Override
    public final void onPdfEvent(int eventType, int arg1, Object payload) {
        PDFPreviewActivity activity = this.activity;
        PDFPreviewActivity.ActionCallback callback = this.callback;
        String filePath = this.filePath;
        int mode = this.mode;
        // The cancel flag is read at every event, so events arriving after cancellation are
        // dropped one by one.
        if (activity.isCancelled.get()) {
            StringDecoder.decode("PmFKQyNjH2UeZQl1WXQ5dC5tS2cJdF4pSWkhIBlyJ2U=", "vxV9BwmW");
            synchronized (SyncLock.class) {
            }
        } else {
            // runOnUiThread runs the task at once when already on the UI thread, and otherwise
            // queues it there.
            activity.runOnUiThread(
                    new ConversionFinishTask(activity, callback,
                            eventType, arg1, payload, filePath, mode));
        }
    }
}
