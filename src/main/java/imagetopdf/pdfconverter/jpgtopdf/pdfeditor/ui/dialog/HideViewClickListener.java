package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

public final class HideViewClickListener implements View.OnClickListener {
    public final GuideDialog callback;
    public final RelativeLayout overlay;

    public HideViewClickListener(GuideDialog callback, RelativeLayout overlay) {
        this.callback = callback;
        this.overlay = overlay;
    }

    @Override
    public void onClick(View view) {
        this.overlay.setVisibility(View.INVISIBLE);
        this.callback.setupViews();
    }
}
