package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Posted on the signature dialog's free area once it is laid out: the signing frame keeps that
 * area's measured size from then on, so the pad's drawing surface does not change size later.
 */
public final class ViewPostUpdateRunnable implements Runnable {
    public final ConstraintLayout frame;
    public final RelativeLayout area;

    public ViewPostUpdateRunnable(ConstraintLayout frame, RelativeLayout area) {
        this.frame = frame;
        this.area = area;
    }

    @Override
    public final void run() {
        int width = area.getWidth();
        int height = area.getHeight();
        // Before layout the area measures 0; returning keeps the frame from collapsing to 0 x 0.
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.width = width;
        params.height = height;
        // setLayoutParams requests a new layout, so the new size takes effect.
        frame.setLayoutParams(params);
    }
}
