/*
 * One touch listener that branches on mode: 0 and 1 hand the event to static handlers on
 * InMobiAdActivity and Y3_2, 2 drives a j0_2.e_2 gesture detector, and any other mode drives a
 * ja_2 web view. Target must be the type its mode expects, or the cast throws ClassCastException.
 * For mode 2 and above the listener returns false, so the view's own onTouchEvent still runs
 * afterwards.
 */
package app.touch;

import logging.Logger;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.Y3_2;
import com.my.target.j0_2;
import com.my.target.ja_2;

public final class AdTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    /**
     * Mode selects both the branch in onTouch and the cast applied to target; the two are not
     * checked against each other here.
     */
    public AdTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object localTarget = target;
        switch (mode) {
            case 0:
                return InMobiAdActivity.a((InMobiAdActivity) localTarget, view, event);
            case 1:
                return Y3_2.d((Y3_2) localTarget, view, event);
            case 2: {
                int i = j0_2.g;
                j0_2.e_2 detector = (j0_2.e_2) localTarget;
                int action = event.getAction();
                // Down goes straight to the detector, up marks a click instead of reaching the
                // detector, move goes through the bounds check below, and cancel or any other
                // action is ignored.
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
                        // An up event with detector.b set writes true into field e of the j0_2
                        // held in detector.b.b; when b is null the click is only logged.
                        Logger.debug(null, "BannerWebView$ViewGestureDetector: Gestures - user clicked");
                        ((j0_2) detector.b.b).e = true;
                    } else {
                        Logger.debug(null, "BannerWebView$ViewGestureDetector: View's onUserClick() is not registered");
                    }
                } else {
                    detector.onTouchEvent(event);
                }
                return false;
            }
            default: {
                ja_2 webView = (ja_2) localTarget;
                int action = event.getAction();
                // Field e is set to Long.MAX_VALUE on down and move and to
                // System.currentTimeMillis() on up and cancel, so it holds Long.MAX_VALUE until
                // the gesture ends; d is set true only on up.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_MOVE) {
                            if (action == MotionEvent.ACTION_CANCEL) {
                                webView.e = System.currentTimeMillis();
                                Logger.debug(null, "ShoppableWebView: action cancel");
                            }
                        } else {
                            Logger.debug(null, "ShoppableWebView: action move");
                            webView.e = Long.MAX_VALUE;
                            float x = event.getX();
                            float y = event.getY();
                            // only forward moves that stay inside the view
                            if (x >= 0.0F && x <= view.getWidth() && y >= 0.0F && y <= view.getHeight()) {
                                webView.onTouchEvent(event);
                            }
                        }
                    } else {
                        webView.e = System.currentTimeMillis();
                        Logger.debug(null, "ShoppableWebView: action up");
                        webView.d = true;
                    }
                } else {
                    webView.e = Long.MAX_VALUE;
                    Logger.debug(null, "ShoppableWebView: action down");
                    webView.onTouchEvent(event);
                }
                return false;
            }
        }
    }
}
