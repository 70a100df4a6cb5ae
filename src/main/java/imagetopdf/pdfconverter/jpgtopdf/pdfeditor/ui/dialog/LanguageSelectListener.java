package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.adapter.LanguageSingleAdapter;

public final class LanguageSelectListener implements LanguageDialog.DialogCallback {

    public final LanguageDialog dialog;
    public final LanguageSingleAdapter adapter;

    public LanguageSelectListener(LanguageDialog languageDialog, LanguageSingleAdapter languageSingleAdapter) {
        this.dialog = languageDialog;
        this.adapter = languageSingleAdapter;
    }
}
