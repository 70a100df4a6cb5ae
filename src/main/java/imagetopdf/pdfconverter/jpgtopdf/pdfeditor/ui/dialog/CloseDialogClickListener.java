package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final HighlightedMessageDialog dialog;

    public CloseDialogClickListener(HighlightedMessageDialog highlightedMessageDialog) {
        this.dialog = highlightedMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
