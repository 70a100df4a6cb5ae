package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class LinkSpan extends ClickableSpan {
    public final PolicyDialog dialog;

    public LinkSpan(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        PolicyDialog dialog = this.dialog;
        dialog.dismiss();
        if (ThrottledClickListener.isRepeatedViewWithin(0xff23, 500L)) {
            return;
        }

        PolicyDialog.PolicyListener callback = dialog.listener;
        if (callback != null) {
            callback.onPolicyClicked();
        }
    }
}
