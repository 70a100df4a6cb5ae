package app.reader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.Toast;

import app.config.AppConfig;
import lib.android.wps.system.DocumentControl;
import lib.android.wps.system.i_2;

public abstract class PdfGestureListener implements View.OnTouchListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, View.OnClickListener {

    public DocumentControl host;
    public Scroller scroller;
    public GestureDetector detector;

    public VelocityTracker velocityTracker;
    public boolean flingCancelled = false;
    public boolean moved, zoomed, scrolling;
    public int activePointerId = -1;
    public int focusY, focusX;
    public float pinchSpan = 0.0f;
    public final int minFlingVelocity, maxFlingVelocity;
    public Toast toast = null;


    public PdfGestureListener(Context context, DocumentControl control) {
        host = control;
        detector = new GestureDetector(context, this, null, true);
        scroller = new Scroller(context);

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public void finishScroll() {
        if (host == null) return;
        if (scrolling && scroller.isFinished()) {
            scrolling = false;
            host.actionEvent(536870922, null);
            host.actionEvent(20, null);
        }
    }

    public abstract void onFling2(int x, int y);

    public final void cancelFling() {
        if (scroller == null) {
            return;
        }
        if (!scroller.isFinished()) {
            scrolling = true;
            scroller.abortAnimation();
        }
    }

    public final boolean handlePinch(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        boolean flag2 = false;

        float panelScrollFloat = ((Float) host.getActionValue(536870917)).floatValue();
        float f1 = ((Float) host.getActionValue(536870918)).floatValue();
        float f2 = (float)AppConfig.timeoutMs * 1.0f / 10000.0f;
        boolean flag3 = (int)(panelScrollFloat * 10000.0f) == (int)(f1 * 10000.0f);

        switch (event.getActionMasked()) {
            default:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                float f4 = event.getX(0);
                float f5 = event.getY(0);
                float f6 = event.getX(1);
                float f7 = event.getY(1);
                focusX = (int) (Math.min(f4, f6) + Math.abs(f4 - f6) / 2.0f);
                focusY = (int) (Math.min(f5, f7) + Math.abs(f5 - f7) / 2.0f);
                pinchSpan = (float)(Math.sqrt(((f4 - f6) * (f4 - f6) + (f5 - f7) * (f5 - f7))) / 2D);
                break;

            case MotionEvent.ACTION_MOVE:
                float f3 = event.getX(0);
                f4 = event.getY(0);
                f5 = event.getX(1);
                f6 = event.getY(1);
                float nativeSpan = (float)(Math.sqrt((f3 - f5) * (f3 - f5) + (f4 - f6) * (f4 - f6)) / 2D);
                if (Math.abs(pinchSpan - nativeSpan) <= 8.0f) break;
                boolean flag4 = true;
                if (nativeSpan <= pinchSpan) flag4 = false;

                if ((!(Math.abs(panelScrollFloat - f1) < 0.01D) || flag4 || !flag3)
                        && (!(Math.abs(panelScrollFloat - f2) < 0.001D) || !flag4)) {
                    float newZoom;
                    if (flag4) newZoom = panelScrollFloat + 0.1f;
                    else newZoom = panelScrollFloat - 0.1f;
                    if (newZoom > f2) newZoom = f2;
                    else if (newZoom < f1) newZoom = f1;

                    if (flag4 && flag3)
                        newZoom = (int)(newZoom * 10.0f) / 10.0f;
                    panelScrollFloat = newZoom;
                    pinchSpan = nativeSpan;
                    flag2 = true;
                }
                break;
        }
        if (flag2) {
            moved = true;
            zoomed = true;
            host.actionEvent(536870917, new int[]{(int)(panelScrollFloat * 10000.0f), focusX, focusY});

            host.getView().postInvalidate();
            host.getFrame();
            host.getFrame();
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        if (host == null || host.getFrame() == null) return;
        host.getFrame();
        host.getView();
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        if (host == null || host.getFrame() == null) return;
        host.getFrame();
        host.getView();
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        if (host == null || host.getFrame() == null) return false;
        moved = true;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
        if (host == null || host.getFrame() == null) return;
        host.getFrame();
        host.getView();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        host.getFrame();
        host.getView();
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        if (!moved) {
            flingCancelled = true;
        }
        ((i_2) host.getFrame()).handlePageItemClick(host.getView(), event, (byte)3);
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (host == null || host.getFrame() == null) return false;
        boolean flag = false;
        try {
            if (detector == null) return false;
            host.getFrame();
            if (event.getPointerCount() == 2) return handlePinch(event);

            detector.onTouchEvent(event);
            if (null == velocityTracker) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelFling();
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    if (!flingCancelled) {
                        final VelocityTracker tracker = velocityTracker;
                        tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int velocityY = (int) tracker.getYVelocity(activePointerId);
                        int velocityX = (int) tracker.getXVelocity(activePointerId);
                        if (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) {
                            if (!moved && host.getViewMode() == 2) moved = true;
                            if (!zoomed) {
                                onFling2(-velocityX, -velocityY);
                            }
                            flag = true;
                        }
                    } else {
                        // a cancelled fling skips the reset below
                        flingCancelled = false;
                        break;
                    }
                    focusX = -1;
                    focusY = -1;
                    activePointerId = -1;
                    if (null != velocityTracker) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    toast.cancel();
                    if (moved) {
                        moved = false;
                        if (host.getViewMode() == 0 && zoomed) {
                            host.getFrame();
                        }
                        if (host.getViewMode() == 2) {
                            if (!host.isLocked()) host.actionEvent(536870922, null);
                        } else {
                            host.actionEvent(536870922, null);
                        }
                        host.actionEvent(20, null);
                    }

                    if (host.getViewMode() != 0) {
                        zoomed = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    if (null != velocityTracker) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            return flag;
        } catch (Exception e2) {
            if (host != null && host.getServices() != null) {
                if (host.getServices().getErrorHandler() != null) {
                    host.getServices().getErrorHandler().handleError(false, e2);
                }
            }
            return flag;
        }
    }
}
