package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ConfirmClickListener3 implements View.OnClickListener {
    public final ConfirmDialog4 dialog;

    public ConfirmClickListener3(ConfirmDialog4 confirmDialog4) {
        this.dialog = confirmDialog4;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog4 confirmDialog4 = this.dialog;
        ConfirmDialog4.ConfirmDialogListener confirmDialogListener = confirmDialog4.listener;
        if (confirmDialogListener != null) {
            confirmDialogListener.onConfirm();
        }
        confirmDialog4.dismiss();
    }
}
