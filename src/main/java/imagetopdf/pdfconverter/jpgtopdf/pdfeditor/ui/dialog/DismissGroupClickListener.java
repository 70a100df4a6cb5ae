package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

public final class DismissGroupClickListener implements View.OnClickListener {

    public final LanguageDialog dialog;

    public DismissGroupClickListener(LanguageDialog languageDialog) {
        this.dialog = languageDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
