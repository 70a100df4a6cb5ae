package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class NonCancelableDialog extends BaseDialog {

    @Override
    public final boolean canDismiss() {
        return true;
    }

    public NonCancelableDialog(Context context) {
        super(context);
    }
}
