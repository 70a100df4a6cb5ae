/*
 * Touch listener whose mode picks one of two static handlers: mode 0 passes the event to
 * InMobiAdActivity.c and every other mode to Y3_2.c, with target cast to the matching type. The
 * handler's return value decides whether the event is consumed.
 */
package app.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.Y3_2;

public final class CallbackTouchListener implements View.OnTouchListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public CallbackTouchListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
               return InMobiAdActivity.c((InMobiAdActivity) target, view, motionEvent);
            default:
                return Y3_2.c((Y3_2) target, view, motionEvent);
        }
    }
}
