package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final InputTextDialog dialog;

    public ConfirmClickListener(InputTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        InputTextDialog.InputCallback callback = dialog.callback;
        if (callback != null) {
            String inputText = dialog.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(inputText)) {
                callback.onInput(inputText);
            }
        }
        dialog.dismiss();
    }
}
