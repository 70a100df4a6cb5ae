package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

// Закрытие диалога по нажатию
public final class DismissClickListener4 implements View.OnClickListener {
    public final PlainDialog dialog;
    public DismissClickListener4(PlainDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View crossBtn2) {
        dialog.dismiss();
    }
}
