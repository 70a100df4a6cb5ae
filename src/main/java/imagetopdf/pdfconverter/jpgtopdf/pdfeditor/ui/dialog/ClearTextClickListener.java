/*
 * Clears the text field of whichever dialog it was built for, either a `PasswordDialog2` or an
 * `InputTextDialog`. Each constructor sets exactly one of the two fields and leaves the other
 * null.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final PasswordDialog2 panel;

    public final InputTextDialog inputDialog;

    public ClearTextClickListener(PasswordDialog2 panel) {
        this.panel = panel;
        this.inputDialog = null;
    }

    public ClearTextClickListener(InputTextDialog dialog, View clearButton) {
        this.panel = null;
        this.inputDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // A non-null `inputDialog` means the two-argument constructor was used; otherwise `panel`
        // is the one set.
        if (inputDialog != null) {
            inputDialog.editText.setText("");
            return;
        }
        this.panel.editText.setText("");
    }
}
