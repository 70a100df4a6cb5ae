package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {

    public final ListInputDialog dialog;

    public SubmitEditorActionListener(ListInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ListInputDialog listInputDialog = dialog;
        if (i == 6 && !TextUtils.isEmpty(listInputDialog.inputEdit.getText().toString().trim())) {
            listInputDialog.submit();
            return true;
        }
        return false;
    }
}
