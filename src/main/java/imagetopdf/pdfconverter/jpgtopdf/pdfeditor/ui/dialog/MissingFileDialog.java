package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;

import app.files.DialogConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/** Tells that a file of the list no longer exists on the device and offers to take it off the list. */
public final class MissingFileDialog {

    /**
     * onPositive is the Delete button and onNegative is Cancel; taking the file off the list is
     * left to the listener.
     */
    public static void show(Activity activity, TipDialog.TipDialogListener listener) {
        DialogConfig config = new DialogConfig();
        config.message = activity.getString(R.string.file_not_found);
        config.positiveText = activity.getString(R.string.delete);
        config.negativeText = activity.getString(R.string.cancel);
        WeakDialogHolder.showDialog(activity, config, listener);
    }
}
