package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

/**
 * Empties the input but leaves any hint in place.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final PasswordDialog2 panel;

    public ClearTextClickListener(PasswordDialog2 panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.editText.setText("");
    }
}
