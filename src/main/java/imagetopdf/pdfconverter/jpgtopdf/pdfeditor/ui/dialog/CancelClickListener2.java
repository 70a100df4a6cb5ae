package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import callback.DialogListener;

public final class CancelClickListener2 implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public final InputTextDialog inputDialog;

    public CancelClickListener2(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
        this.inputDialog = null;
    }

    public CancelClickListener2(InputTextDialog dialog) {
        this.dialog = null;
        this.inputDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (inputDialog != null) {
            inputDialog.dismiss();
            return;
        }
        ConfirmDialog confirmDialog = this.dialog;
        DialogListener dialogListener = confirmDialog.callback;
        if (dialogListener != null) {
            dialogListener.onCancel();
        }
        confirmDialog.cancel();
    }
}
