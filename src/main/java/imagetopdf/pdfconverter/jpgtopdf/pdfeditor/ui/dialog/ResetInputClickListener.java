package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ResetInputClickListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public ResetInputClickListener(RenameDialog renameDialog) {
        this.dialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog renameDialog = this.dialog;
        renameDialog.editText.setText("");
        renameDialog.editText.setHint(renameDialog.initialText);
    }
}
