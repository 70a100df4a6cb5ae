package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final PasswordDialog2 owner;

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent k) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            owner.confirm();
            return true;
        }
        return false;
    }

    public EditorActionListener2(PasswordDialog2 owner) {
        this.owner = owner;
    }
}
