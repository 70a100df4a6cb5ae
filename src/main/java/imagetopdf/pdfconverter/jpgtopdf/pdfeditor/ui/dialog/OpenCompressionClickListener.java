package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.CompressionSettingsActivity;

public final class OpenCompressionClickListener implements View.OnClickListener {

    public final PdfSaveDialog dialog;

    public OpenCompressionClickListener(PdfSaveDialog pdfSaveDialog) {
        this.dialog = pdfSaveDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            dialog.optionOneView.setVisibility(View.GONE);
            AppSettings.getInstance(dialog.hostActivity).compressEnabled = false;
            AppSettings.getInstance(dialog.hostActivity).save(dialog.hostActivity);
            Activity hostActivity = dialog.hostActivity;
            int unused = CompressionSettingsActivity.UNSET_QUALITY;
            hostActivity.startActivityForResult(
                    new Intent(hostActivity, CompressionSettingsActivity.class),
                    10003);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
