package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final ListInputDialog dialog;

    public final InputTextDialog inputDialog;

    public ConfirmClickListener(ListInputDialog listInputDialog) {
        this.dialog = listInputDialog;
        this.inputDialog = null;
    }

    public ConfirmClickListener(InputTextDialog dialog) {
        this.dialog = null;
        this.inputDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (inputDialog == null) {
            dialog.submit();
            return;
        }
        InputTextDialog.InputCallback callback = inputDialog.callback;
        if (callback != null) {
            String inputText = inputDialog.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(inputText)) {
                callback.onInput(inputText);
            }
        }
        inputDialog.dismiss();
    }
}
