/*
 * Click listener that dismisses the HighlightDialog it was built with. HighlightDialog wires it to
 * its OK view.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final HighlightDialog dialog;

    public DialogDismissListener(HighlightDialog highlightDialog) {
        this.dialog = highlightDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
