package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

public final class RenameConfirmListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public RenameConfirmListener(RenameDialog renameDialog) {
        this.dialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        RenameDialog renameDialog = this.dialog;
        if (renameDialog.callback != null) {
            String strTrim = renameDialog.editText.getText().toString().trim();
            if (!TextUtils.isEmpty(strTrim)) {
                if (strTrim.endsWith(StringDecoder.decode("", ""))) {
                    strTrim = FileUtils.getFileName(strTrim);
                }
                if (!TextUtils.equals(renameDialog.initialText, strTrim)) {
                    renameDialog.callback.onRename(strTrim);
                }
            }
        }
        renameDialog.dismiss();
    }
}
