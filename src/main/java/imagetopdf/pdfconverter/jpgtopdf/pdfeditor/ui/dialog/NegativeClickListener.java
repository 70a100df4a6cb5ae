package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import callback.DialogListener;

public final class NegativeClickListener implements View.OnClickListener {
    public final ConfirmDialog2 dialog;

    public NegativeClickListener(ConfirmDialog2 confirmDialog2) {
        this.dialog = confirmDialog2;
    }

    @Override
    public final void onClick(View view) {
        DialogListener dialogListener = this.dialog.callback;
        if (dialogListener != null) {
            dialogListener.onConfirm();
        }
    }
}
