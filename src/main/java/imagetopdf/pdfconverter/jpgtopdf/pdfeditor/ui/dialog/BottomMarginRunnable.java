package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BottomMarginRunnable implements Runnable {
    public final ConstraintLayout view;
    public final RelativeLayout anchor;
    public BottomMarginRunnable(ConstraintLayout view, RelativeLayout anchor) {
        this.view = view;
        this.anchor = anchor;
    }
    @Override
    public final void run() {
        View content = view;
        android.widget.RelativeLayout.LayoutParams params =
                (android.widget.RelativeLayout.LayoutParams) content.getLayoutParams();
        params.bottomMargin = anchor.getHeight();
        content.setLayoutParams(params);
    }
}
