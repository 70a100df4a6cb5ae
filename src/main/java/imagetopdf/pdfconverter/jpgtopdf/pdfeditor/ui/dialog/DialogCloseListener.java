package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final PasswordDialog dialog;
    public DialogCloseListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View muteGrantBtn) {
        dialog.verifyPassword();
    }
}
