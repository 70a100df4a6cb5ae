package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final PdfSaveDialog dialog;

    public DismissDialogClickListener(PdfSaveDialog pdfSaveDialog) {
        this.dialog = pdfSaveDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
