/*
 * Dismisses the `RenameDialog3` it holds when the attached view is clicked.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final RenameDialog3 panel;

    public CloseClickListener(RenameDialog3 panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.dismiss();
    }
}
