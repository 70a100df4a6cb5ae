package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.DialogInterface;

public final class ReopenOnDismissListener implements DialogInterface.OnDismissListener {

    public final PdfSaveDialog dialog;

    public ReopenOnDismissListener(PdfSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!dialog.confirmed) {
            dialog.show();
        }
    }
}
