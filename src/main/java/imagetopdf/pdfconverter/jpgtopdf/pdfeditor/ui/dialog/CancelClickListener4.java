/*
 * Click handler that lets an HtmlHighlightDialog's callback react to a cancel before the dialog
 * closes.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CancelClickListener4 implements View.OnClickListener {
    public final HtmlHighlightDialog owner;

    public CancelClickListener4(HtmlHighlightDialog htmlHighlightDialog) {
        this.owner = htmlHighlightDialog;
    }

    @Override
    public final void onClick(View view) {
        HtmlHighlightDialog htmlHighlightDialog = this.owner;
        if (htmlHighlightDialog.callback != null) {
            htmlHighlightDialog.callback.onCancel();
        }
        // The dialog is cancelled whether or not a callback is set, so this click always closes
        // it.
        htmlHighlightDialog.cancel();
    }
}
