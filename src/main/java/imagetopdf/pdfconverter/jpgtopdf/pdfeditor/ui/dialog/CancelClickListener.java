package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final ListInputDialog dialog;

    public CancelClickListener(ListInputDialog listInputDialog) {
        this.dialog = listInputDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
