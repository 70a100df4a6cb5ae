package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final PasswordDialog2 dialog;

    public CancelClickListener(PasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
