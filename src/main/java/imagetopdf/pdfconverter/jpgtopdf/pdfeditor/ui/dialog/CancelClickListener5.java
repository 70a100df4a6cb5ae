package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CancelClickListener5 implements View.OnClickListener {
    public final ConfirmDialog4 dialog;

    public CancelClickListener5(ConfirmDialog4 confirmDialog4) {
        this.dialog = confirmDialog4;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog4.ConfirmDialogListener confirmDialogListener = this.dialog.listener;
        if (confirmDialogListener != null) {
            confirmDialogListener.onCancel();
        }
    }
}
