/*
 * Runs the rename dialog's `confirm()` and then dismisses it, in that order, so `confirm` still
 * sees the dialog's current input.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ConfirmDismissClickListener implements View.OnClickListener {

    public final RenameDialog3 panel;

    public ConfirmDismissClickListener(RenameDialog3 panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.confirm();
        this.panel.dismiss();
    }
}
