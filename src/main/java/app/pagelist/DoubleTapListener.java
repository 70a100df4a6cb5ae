package app.pagelist;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener
        extends GestureDetector.SimpleOnGestureListener
{
    public final ZoomController controller;

    
    public DoubleTapListener(ZoomController controller) {
        this.controller = controller;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        controller.focusX = event.getX();
        controller.focusY = event.getY();
        controller.zoomState = 1;
        return true;
    }
}
