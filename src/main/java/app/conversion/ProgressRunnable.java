package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialog;

/** Shows on the picker's loading dialog how far the import of the picked images has come (index of total). */
public final class ProgressRunnable implements Runnable {
    public final ImagePickerFragment fragment;
    public final int progress;
    public final String message;
    public final int index;
    public final int total;

    public ProgressRunnable(ImagePickerFragment fragment, int progress, String message, int index, int total) {
        this.fragment = fragment;
        this.progress = progress;
        this.message = message;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = fragment.loadingDialog;
        // With no dialog (not shown yet or already dismissed) or with the activity gone, the
        // update is dropped.
        if (progressDialog == null || fragment.isActivityGone()) {
            return;
        }
        progressDialog.setProgress(progress, message);
    }
}
