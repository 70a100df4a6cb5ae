package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final MessageDialog.MessageCallback callback;
    public DismissCallbackListener(MessageDialog.MessageCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
