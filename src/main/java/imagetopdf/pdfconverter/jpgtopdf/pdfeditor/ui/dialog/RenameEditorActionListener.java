package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;

public final class RenameEditorActionListener implements TextView.OnEditorActionListener {

    public final RenameDialog dialog;

    public RenameEditorActionListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == 6) {
            String trim = textView.getText().toString().trim();
            if (!TextUtils.isEmpty(trim)) {
                if (trim.endsWith(StringDecoder.decode("", ""))) {
                    trim = FileUtils.getFileName(trim);
                }
                if (!TextUtils.equals(dialog.initialText, trim)) {
                    dialog.callback.accept(trim);
                }
            }
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
