package ce;

import android.content.Context;

import ge.ConfirmDialogData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;

/** Shows a confirm dialog (title, message, one OK button) in the app's MessageDialog. */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showConfirm(Context context, ConfirmDialogData data, MessageDialog.MessageCallback callback) {
        // A null context or data shows nothing and raises no error.
        if (context == null || data == null) {
            return;
        }
        // Only the title and message of data are used.
        MessageDialog.showMessageDialog(context, data.title, data.message, false, callback);
    }
}
