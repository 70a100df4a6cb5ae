package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelClickListener(ListInputDialog listInputDialog) {
        this.dialog = listInputDialog;
    }

    public CancelClickListener(PasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
