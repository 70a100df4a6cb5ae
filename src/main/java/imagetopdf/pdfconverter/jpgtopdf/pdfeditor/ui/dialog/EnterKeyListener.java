/*
 * Lets the soft keyboard's Done action on the rename field run `RenameDialog2.confirm()`, the same
 * path as pressing the positive button.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
    public final RenameDialog2 dialog;

    public EnterKeyListener(RenameDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.dialog.confirm();
            // Returning true consumes Done, so the default action does not also run; returning
            // false for other actions leaves them to the system.
            return true;
        }
        return false;
    }
}
