package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Only touches ImportImageDialog's static state
                int mode = ImportImageDialog.DEFAULT_MODE;
                return;
            }
            default:
                return;
        }
    }

    private final void handleView(View view) {
    }
}
