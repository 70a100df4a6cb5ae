package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

// Обработчик нажатия "Done" на клавиатуре
public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final PasswordDialog dialog;
    public DoneActionListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final boolean onEditorAction(TextView inputField, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            dialog.verifyPassword();
            return true;
        }
        return false;
    }
}
