package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class CancelForwarder implements DialogInterface.OnCancelListener {
    public final MessageDialog.MessageListener callback;

    public CancelForwarder(MessageDialog.MessageListener messageListener) {
        this.callback = messageListener;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        MessageDialog.MessageListener messageListener = this.callback;
        if (messageListener != null) {
            messageListener.onCancel();
        }
    }
}
