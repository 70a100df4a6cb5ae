package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;
import android.view.View;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

public final class SettingRedirectListener implements InputTextDialog.InputCallback {
    public final PdfSaveDialog dialog;

    public SettingRedirectListener(PdfSaveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInput(String input) {
        dialog.optionTwoEnabled = true;
        dialog.modeToggle.setSelected(true);
        dialog.rangeText.setVisibility(View.VISIBLE);
        dialog.rangeText.setText(input);
        dialog.rangeIcon.setVisibility(View.VISIBLE);
        MessageUtils.postCenterToast(dialog.hostActivity,
                dialog.hostActivity.getString(R.string.feedback_success_toast));

        boolean shown = FeedbackDialog.showOnce(dialog.hostActivity,
                StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
                    @Override
                    public final void onCancel() {
                        dialog.show();
                    }

                    @Override
                    public final void onConfirm() {
                        Intent intent = new Intent(dialog.hostActivity, SettingActivity.class);
                        intent.putExtra(StringDecoder.decode("", ""), 1);
                        dialog.hostActivity.startActivityForResult(intent, 10006);
                    }
                });
        if (shown) {
            dialog.confirmed = true;
        }
    }
}
