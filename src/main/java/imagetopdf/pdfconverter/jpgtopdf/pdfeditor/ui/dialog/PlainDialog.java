package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class PlainDialog extends BaseDialog {
    public PlainDialog(Context ctx) {
        super(ctx);
    }
}
