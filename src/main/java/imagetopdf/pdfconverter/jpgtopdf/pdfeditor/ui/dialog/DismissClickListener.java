package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final NonCancelableDialog dialog;

    public DismissClickListener(NonCancelableDialog nonCancelableDialog) {
        this.dialog = nonCancelableDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
