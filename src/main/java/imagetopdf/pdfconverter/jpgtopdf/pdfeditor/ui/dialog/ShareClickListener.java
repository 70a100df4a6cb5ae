package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import listener.Callback;
import model.ConvertConfig;
import pdf.convert.ImageBatchConverter;

import java.io.File;

/**
 * The confirm button of the PDF save dialog: builds the PDF from the images of the dialog's file
 * with the settings of the dialog, and hands the file to the dialog's SaveCallback.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final PdfSaveDialog dialog;
    public final String name;

    public ShareClickListener(PdfSaveDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        // A repeated tap on the same button is ignored, so one tap starts one conversion.
        if (ThrottledClickListener.isRepeatedView(view.getId())) {
            return;
        }
        final PdfSaveDialog dialog = this.dialog;
        ConvertConfig request = PdfSaveDialog.buildSaveRequest(dialog, this.name, dialog.rangeText, dialog.modeToggle, false);
        // Null means the settings gave no request; nothing starts and the dialog stays open.
        if (request == null) {
            return;
        }
        dialog.toast.showDialog(dialog.hostActivity);
        dialog.pendingTask = new ImageBatchConverter();
        dialog.pendingTask.startConversion(true, dialog.hostActivity, request, new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onItemDone(final int total, final int done) {
                // Views are touched only through runOnUiThread, whatever thread the callback runs
                // on.
                dialog.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // done counts from 0: done 2 of total 5 shows 60 and "3/5".
                        dialog.toast.setProgressWithMessage((done + 1) * 100 / total, (done + 1) + "/" + total);
                    }
                });
            }

            @Override
            public void onComplete(final File file) {
                dialog.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress dialog and the save dialog close before the callback is
                        // told; the callback may be unset.
                        dialog.toast.dismissDialog();
                        dialog.dismiss();
                        if (dialog.callback != null) {
                            dialog.callback.onFileSaved(file, dialog.fileConfig);
                        }
                    }
                });
            }

            @Override
            public void onError(final Throwable error) {
                dialog.hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.toast.dismissDialog();
                        // String.valueOf gives the text "null" for an error with no message
                        // instead of throwing.
                        MessageUtils.showMessageToast(dialog.hostActivity, String.valueOf(error.getMessage()));
                    }
                });
            }
        });
    }
}
