/*
 * Toggles the save dialog's rangeText between masked and plain display and swaps rangeIcon to
 * match. The current transformation method decides the direction.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordToggleClickListener implements View.OnClickListener {

    public final PdfSaveDialog dialog;

    public PasswordToggleClickListener(PdfSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PdfSaveDialog d = dialog;
        // Any method other than PasswordTransformationMethod, including none at all, takes the
        // else branch and masks the text.
        if (d.rangeText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            d.rangeText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            d.rangeIcon.setImageResource(2131231091);
        } else {
            d.rangeText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            d.rangeIcon.setImageResource(2131231092);
        }
    }
}
