/*
 * A BaseDialog whose isPersistent override always returns true.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class PersistentDialog extends BaseDialog {
    public PersistentDialog(Context ctx) {
        super(ctx);
    }

    @Override
    public final boolean isPersistent() {
        return true;
    }
}
