/*
 * On the keyboard's done action, clears focus from the save dialog's name field and makes it
 * non-focusable; EditTouchListener restores focusability on the next tap.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Clears focus from the name input when the IME "done" action is pressed.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final PdfSaveDialog dialog;

    public EditorActionListener(PdfSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.nameInput.clearFocus();
            dialog.nameInput.setFocusable(false);
        }
        // Returning false keeps the default IME handling, so the keyboard can still close as
        // usual.
        return false;
    }
}
