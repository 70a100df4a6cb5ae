package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

/**
 * Empties the input but leaves any hint in place.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final ContainerScreen panel;

    public ClearTextClickListener(ContainerScreen panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        this.panel.inputField.setText("");
    }
}
