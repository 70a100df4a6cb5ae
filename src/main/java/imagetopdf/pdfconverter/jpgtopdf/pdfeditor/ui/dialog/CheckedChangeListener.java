package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.widget.CompoundButton;

import app.prefs2.AppSettings;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PdfSaveDialog dialog;

    public CheckedChangeListener(PdfSaveDialog pdfSaveDialog) {
        this.dialog = pdfSaveDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppSettings.getInstance(dialog.hostActivity).compressOnSave = isChecked;
        AppSettings.getInstance(dialog.hostActivity).save(dialog.hostActivity);
    }
}
