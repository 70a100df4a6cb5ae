package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class PositiveButtonListener implements View.OnClickListener {
    public final StatusDialog dialog;

    public final RenameDialog2 renameDialog;

    public PositiveButtonListener(StatusDialog statusDialog) {
        this.dialog = statusDialog;
        this.renameDialog = null;
    }

    public PositiveButtonListener(RenameDialog2 renameDialog) {
        this.dialog = null;
        this.renameDialog = renameDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (renameDialog != null) {
            this.renameDialog.confirm();
            return;
        }
        StatusDialog statusDialog = this.dialog;
        statusDialog.callback.onPositive();
        statusDialog.dismiss();
    }
}
