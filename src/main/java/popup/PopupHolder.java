package popup;

import android.view.View;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ListInputDialog;

/** The option popup of a ListInputDialog: the dialog, the text field it fills and the toggle it drops from. */
public final class PopupHolder {
    public final ListInputDialog dialog;
    public final TextView target;
    public final View anchor;

    /**
     * The fields are fixed at construction; the holder only carries the three together.
     */
    public PopupHolder(ListInputDialog dialog, TextView target, View anchor) {
        this.dialog = dialog;
        this.target = target;
        this.anchor = anchor;
    }
}
