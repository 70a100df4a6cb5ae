package orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.camera.CameraIDCardCoverView;

/** Passes the device's turn (degrees, or -1 when lying flat) on to the ID-card frame. */
public final class OrientationListener extends OrientationEventListener {
    private final CameraIDCardCoverView coverView;

    public OrientationListener(Context context, CameraIDCardCoverView coverView) {
        // The listener reports nothing until enable() is called on it.
        super(context);
        this.coverView = coverView;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Every reading is passed on as it comes, -1 included, so the frame has to handle the flat
        // case.
        coverView.setOrientationChanged(orientation);
    }
}
