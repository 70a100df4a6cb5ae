package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

/** RenameDialog's cancel button: closes the dialog without renaming. */
public final class RenameCancelClickListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public RenameCancelClickListener(RenameDialog renameDialog) {
        this.dialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismiss only: nothing is renamed and no callback is told.
        this.dialog.dismiss();
    }
}
