package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialog dialog;
    public final boolean cancelable;
    public final MessageDialog.MessageCallback callback;

    public DialogButtonListener(MessageDialog dialog, boolean cancelable, MessageDialog.MessageCallback callback) {
        this.dialog = dialog;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (!cancelable && callback != null) {
            callback.onConfirm();
        }
    }
}
