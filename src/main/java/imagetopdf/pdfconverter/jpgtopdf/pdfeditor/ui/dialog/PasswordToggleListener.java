package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

public final class PasswordToggleListener implements View.OnClickListener {

    public final InputTextDialog dialog;
    public final AppCompatImageView toggleIcon;

    public PasswordToggleListener(InputTextDialog dialog, AppCompatImageView toggleIcon) {
        this.dialog = dialog;
        this.toggleIcon = toggleIcon;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            dialog.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            toggleIcon.setImageResource(R.drawable.password_disable);
            String currentText = dialog.editText.getText().toString().trim();
            dialog.editText.setSelection(currentText.length());
        } else {
            dialog.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            toggleIcon.setImageResource(R.drawable.password_enable);
            String currentText = dialog.editText.getText().toString().trim();
            dialog.editText.setSelection(currentText.length());
        }
    }
}
