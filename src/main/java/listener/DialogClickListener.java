package listener;

import android.view.View;

import callback.ResultHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PdfSaveDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SelectionDialog;

/**
 * Clicks of the PDF dialogs, by kind: 2 the orientation row of the PDF settings (target the
 * PdfSaveDialog, payload its orientation label) opens the orientation chooser; 3 "add images" of
 * the import action dialog (target the ImportImageActivity, payload the dialog) closes the dialog
 * and opens the image picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Every kind other than 2 takes the add-images path.
        switch (this.kind) {
            case 2: {
                PdfSaveDialog dialog = (PdfSaveDialog) this.target;
                // The chooser starts from the dialog's page size mode. It answers through a holder
                // of the dialog and its orientation label.
                new SelectionDialog(dialog.hostActivity, dialog.pageSizeMode, new ResultHolder(dialog, this.payload)).show();
                return;
            }
            default: {
                ((PdfSaveDialog) this.payload).dismiss();
                ((ImportImageActivity) this.target).onImageClicked(null, -1, false);
                return;
            }
        }
    }
}
