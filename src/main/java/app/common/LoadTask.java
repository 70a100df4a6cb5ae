package app.common;

import android.app.Activity;

import app.dispatch3.MultiTypeHolder;
import app.export.ActionDispatcher;
import app.export.CaptureRequest;
import app.export.PdfExporter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog3;

/**
 * Background step of PdfExporter.requestPdfLoad (kind 3): reads the work saved before the app was
 * left and, when there is some, asks on the UI thread whether to go on with it (ConfirmDialog3,
 * answered by ActionDispatcher). Without saved work the request ends at once.
 */
public final class LoadTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final MultiTypeHolder callback;

    public LoadTask(int kind, Activity activity, MultiTypeHolder callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Read here, on the background thread, before any UI work.
        final CaptureRequest request = PdfExporter.readDraft();
        // isRunning is cleared so the next load request can start; a finishing activity gets no
        // dialog.
        if (request == null || this.activity.isFinishing()) {
            PdfExporter.isRunning = false;
            return;
        }
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dialogs must be shown on the UI thread; the answer goes to ActionDispatcher
                // along with the saved request.
                ConfirmDialog3.showConfirm(activity, new ActionDispatcher(request, activity, callback));
            }
        });
    }
}
