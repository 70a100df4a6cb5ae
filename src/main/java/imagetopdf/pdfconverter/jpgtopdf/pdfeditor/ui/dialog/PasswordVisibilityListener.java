package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class PasswordVisibilityListener implements android.view.View.OnClickListener {
    public final PasswordDialog dialog;
    public final androidx.appcompat.widget.AppCompatImageView visibilityIcon;

    public PasswordVisibilityListener(PasswordDialog dialog, androidx.appcompat.widget.AppCompatImageView visibilityIcon) {
        this.dialog = dialog;
        this.visibilityIcon = visibilityIcon;
    }

    @Override
    public void onClick(android.view.View view) {
        PasswordDialog dialog = this.dialog;
        boolean isHidden = dialog.passwordInput.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
        androidx.appcompat.widget.AppCompatImageView icon = this.visibilityIcon;
        
        if (isHidden) {
            dialog.passwordInput.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.ic_eye);
            
            String password = dialog.passwordInput.getText().toString().trim();
            dialog.passwordInput.setSelection(password.length());
        } else {
            dialog.passwordInput.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            icon.setImageResource(R.drawable.ic_eye_off);
            
            String password = dialog.passwordInput.getText().toString().trim();
            dialog.passwordInput.setSelection(password.length());
        }
    }
}
