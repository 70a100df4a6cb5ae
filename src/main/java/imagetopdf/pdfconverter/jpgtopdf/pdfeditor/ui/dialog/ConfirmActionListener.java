package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ConfirmActionListener implements TextView.OnEditorActionListener {
    public final RenameDialog3 owner;

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            owner.confirm();
            owner.dismiss();
            return true;
        }
        return false;

    }

    public ConfirmActionListener(RenameDialog3 owner) {
        this.owner = owner;
    }
}
