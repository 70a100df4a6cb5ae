package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class NegativeButtonListener implements View.OnClickListener {
    public final StatusDialog dialog;

    public final RenameDialog2 renameDialog;

    public NegativeButtonListener(StatusDialog statusDialog) {
        this.dialog = statusDialog;
        this.renameDialog = null;
    }

    public NegativeButtonListener(RenameDialog2 renameDialog) {
        this.dialog = null;
        this.renameDialog = renameDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (renameDialog != null) {
            this.renameDialog.dismiss();
            return;
        }
        StatusDialog statusDialog = this.dialog;
        statusDialog.callback.onNegative();
        statusDialog.dismiss();
    }
}
