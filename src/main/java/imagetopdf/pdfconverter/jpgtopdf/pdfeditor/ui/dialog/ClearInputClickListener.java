package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ClearInputClickListener implements View.OnClickListener {
    public final ListInputDialog dialog;

    public ClearInputClickListener(ListInputDialog listInputDialog) {
        this.dialog = listInputDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.inputEdit.setText("");
    }
}
