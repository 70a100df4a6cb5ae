package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import ui.sheet.BaseDialog;

/** The action sheet of the Office reader; its "open with" entry closes it (ActionClickListener). */
public final class WordActionDialog extends BaseDialog {

    /**
     * Adds no behaviour to BaseDialog beyond its own type.
     */
    public WordActionDialog(Context context) {
        super(context);
    }
}
