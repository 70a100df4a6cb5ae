package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class PersistentDialog2 extends BaseDialog {
    @Override
    public boolean isPersistent() {
        return true;
    }

    public PersistentDialog2(Context context) {
        super(context);
    }
}
