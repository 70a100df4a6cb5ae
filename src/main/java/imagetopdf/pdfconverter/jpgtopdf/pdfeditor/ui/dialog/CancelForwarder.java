package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class CancelForwarder implements DialogInterface.OnCancelListener {
    public final MessageDialog2.MessageListener callback;

    public CancelForwarder(MessageDialog2.MessageListener messageListener) {
        this.callback = messageListener;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        MessageDialog2.MessageListener messageListener = this.callback;
        if (messageListener != null) {
            messageListener.onCancel();
        }
    }
}
