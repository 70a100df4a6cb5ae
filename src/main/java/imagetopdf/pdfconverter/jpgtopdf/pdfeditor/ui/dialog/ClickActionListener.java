package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final RenameDialog2 dialog;

    public ClickActionListener(RenameDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.confirm();
        }
    }
}
