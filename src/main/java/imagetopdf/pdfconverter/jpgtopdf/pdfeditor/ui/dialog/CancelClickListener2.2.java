package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {
    public final InputTextDialog dialog;

    public CancelClickListener2(InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
