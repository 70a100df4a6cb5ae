package app.preview;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event.
public final class PreviewTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
