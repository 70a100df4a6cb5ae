package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import callback.DialogListener;

public final class PositiveClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public PositiveClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogListener dialogListener = this.dialog.callback;
        if (dialogListener != null) {
            dialogListener.onConfirm();
        }
    }
}
