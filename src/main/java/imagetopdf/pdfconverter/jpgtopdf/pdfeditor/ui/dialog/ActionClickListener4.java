/*
 * Forwards a click on the view it is attached to into `PasswordDialog2.confirm()`, holding the
 * dialog it was built with.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final PasswordDialog2 panel;

    public ActionClickListener4(PasswordDialog2 batchRenamePanel) {
        this.panel = batchRenamePanel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.confirm();
    }
}
