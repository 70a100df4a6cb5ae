package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ListInputDialog dialog;

    public ConfirmClickListener(ListInputDialog listInputDialog) {
        this.dialog = listInputDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.submit();
    }
}
