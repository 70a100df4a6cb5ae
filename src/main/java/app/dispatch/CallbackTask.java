package app.dispatch;

import android.graphics.Bitmap;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportDialogListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportRetryListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;

import java.util.concurrent.Executor;

/**
 * Runnable hub by kind; target, first and second are cast to what the branch expects.
 */
public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds not listed here, 1 among them, reach default and do nothing.
        switch (kind) {
            case 0:
                // a fixed-delay run of the scheduled executor: the task itself runs on the executor's delegate
                ((Executor) target).execute((Runnable) first);
                return;
            case 2:
                {
                    // removes the password of the imported PDF; the listener shows progress and clears the stored one
                    ImportDialogListener listener = (ImportDialogListener) target;
                    // The path is read from the activity's fileItem when this runs, not when the
                    // task was made.
                    ImportImageActivity activity = listener.sourceCallback.activity;
                    // first goes to the retry listener, and second goes to decryptPdf together
                    // with the path.
                    new EncryptionAndDecryptionHelper(activity, new ImportRetryListener(listener, (String) first))
                            .decryptPdf(activity.fileItem.path, (String) second);
                    return;
                }
            case 3:
                {
                    // page count and thumbnail of the PDF just built
                    PdfBuilderFinishedActivity activity = (PdfBuilderFinishedActivity) target;
                    // first must be the finished text, because no formatting happens here.
                    activity.pageCountView.setText((String) first);
                    // A null second leaves the preview showing whatever image it already had.
                    if (second != null) {
                        activity.previewImage.setImageBitmap((Bitmap) second);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
