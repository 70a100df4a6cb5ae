package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class PositiveButtonListener implements View.OnClickListener {
    public final StatusDialog dialog;

    public PositiveButtonListener(StatusDialog statusDialog) {
        this.dialog = statusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatusDialog statusDialog = this.dialog;
        statusDialog.callback.onPositive();
        statusDialog.dismiss();
    }
}
