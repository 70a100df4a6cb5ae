/*
 * A `BaseDialog` with no behaviour of its own beyond its constructor.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

public final class SimpleDialog extends BaseDialog {
    public SimpleDialog(Context context) {
        super(context);
    }
}
