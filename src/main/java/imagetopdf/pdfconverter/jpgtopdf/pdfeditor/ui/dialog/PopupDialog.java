package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class PopupDialog extends BaseDialog {
    public PopupDialog(Context context) {
        super(context);
    }
}
