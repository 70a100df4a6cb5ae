package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener5 implements View.OnClickListener {
    public final RenameDialog2 dialog;

    public DismissClickListener5(RenameDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
