package photoview.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class AttacherGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoAttacher attacher;

    public AttacherGestureListener(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.attacher.getClass();
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        PhotoAttacher attacher = this.attacher;
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.imageView);
        }
    }
}
