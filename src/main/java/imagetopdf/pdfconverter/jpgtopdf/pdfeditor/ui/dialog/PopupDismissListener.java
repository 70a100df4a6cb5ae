package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.widget.PopupWindow;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import popup.PopupHolder;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupHolder holder;

    public PopupDismissListener(PopupHolder popupHolder) {
        this.holder = popupHolder;
    }

    @Override
    public final void onDismiss() {
        PopupHolder popupHolder = this.holder;
        ThrottledClickListener.isRepeatedView(0);
        ListInputDialog.rotateView(popupHolder.anchor, true);
    }
}
