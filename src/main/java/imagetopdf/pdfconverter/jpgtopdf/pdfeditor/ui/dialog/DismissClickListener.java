package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final NonCancelableDialog dialog;
    public final int action;

    public DismissClickListener(NonCancelableDialog nonCancelableDialog) {
        this.dialog = nonCancelableDialog;
        this.action = -1;
    }

    public DismissClickListener(int action) {
        this.dialog = null;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        switch (action) {
            case 0: {
                return;
            }
            default:
                return;
        }
    }
}
