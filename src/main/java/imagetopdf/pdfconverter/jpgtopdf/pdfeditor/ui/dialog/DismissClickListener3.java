package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final ImagePreviewDialog dialog;

    public DismissClickListener3(ImagePreviewDialog imagePreviewDialog) {
        this.dialog = imagePreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
