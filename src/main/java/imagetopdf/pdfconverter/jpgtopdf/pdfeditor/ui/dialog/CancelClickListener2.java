package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import callback.DialogListener;

public final class CancelClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener2(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        DialogListener dialogListener = confirmDialog.listener;
        if (dialogListener != null) {
            dialogListener.onCancel();
        }
        confirmDialog.cancel();
    }
}
