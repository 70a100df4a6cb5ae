/*
 * Touch listener that branches on mode: 0 and 1 delegate to the static b handlers on
 * InMobiAdActivity and Y3_2, and any other mode drives an s6_2.b_2 gesture detector the same way
 * AdTouchListener drives its j0_2 detector. A target of the wrong type for its mode fails with
 * ClassCastException at the cast.
 */
package app.touch;

import logging.Logger;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.Y3_2;
import com.my.target.s6_2;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public WebViewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                InMobiAdActivity adActivity =(InMobiAdActivity) target;
                return InMobiAdActivity.b(adActivity, view, event);
            case 1:
                Y3_2 y3 = (Y3_2)target;
                return Y3_2.b(y3, view, event);
            default: {
                int i = s6_2.g;
                s6_2.b_2 detector = (s6_2.b_2) target;
                int action = event.getAction();
                // Down reaches the detector. Up sets field e on the s6_2 in detector.b.b when b is
                // set, and otherwise only logs. Move reaches the detector only inside detector.a's
                // bounds and is dropped when a is null.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            View detectorView = detector.a;
                            if (detectorView != null) {
                                float x = event.getX();
                                float y = event.getY();
                                // only forward moves that stay inside the view
                                if (x >= 0.0F && x <= detectorView.getWidth() && y >= 0.0F && y <= detectorView.getHeight()) {
                                    detector.onTouchEvent(event);
                                }
                            }
                        }
                    } else if (detector.b != null) {
                        Logger.debug(null, "MraidWebView$ViewGestureDetector: Gestures - user clicked");
                        ((s6_2) detector.b.b).e = true;
                    } else {
                        Logger.debug(null, "MraidWebView$ViewGestureDetector: View's onUserClick() is not registered");
                    }
                } else {
                    detector.onTouchEvent(event);
                }
                // Returning false for every action leaves the event unconsumed, so the view's own
                // onTouchEvent still runs after this listener.
                return false;
            }
        }
    }
}
