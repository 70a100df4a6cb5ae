package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class LinkSpan extends ClickableSpan {
    public final ActionDialog dialog;

    public LinkSpan(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        ActionDialog dialog = this.dialog;
        dialog.dismiss();
        if (ThrottledClickListener.isRepeatedViewWithin(0xff23, 500L)) {
            return;
        }

        ActionDialog.ActionDialogListener callback = dialog.listener;
        if (callback != null) {
            callback.onLinkClick();
        }
    }
}
