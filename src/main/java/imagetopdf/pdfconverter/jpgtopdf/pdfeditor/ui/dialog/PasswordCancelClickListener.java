package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

public final class PasswordCancelClickListener implements android.view.View.OnClickListener {
    public final PasswordDialog dialog;

    public PasswordCancelClickListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        PasswordDialog dialog = this.dialog;
        dialog.dismiss();
        
        PasswordDialog.PasswordDialogCallback listener = dialog.listener;
        if (listener instanceof PasswordDialog.PasswordDialogCancelCallback) {
            ((PasswordDialog.PasswordDialogCancelCallback) listener).onCancel();
        }
    }
}
