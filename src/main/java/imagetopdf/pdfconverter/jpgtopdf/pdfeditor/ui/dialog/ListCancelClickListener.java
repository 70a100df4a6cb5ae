package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class ListCancelClickListener implements View.OnClickListener {

    public final ListDialog dialog;

    public ListCancelClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
