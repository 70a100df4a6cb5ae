package app.pagelist;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import lib.android.wps.system.beans.pagelist.APageListEventManage;

public final class ZoomController  {
    public final Context context;
    public float currentSpan;
    public GestureDetector gestureDetector;
    public float initialSpan;
    public boolean useGestureDetector;
    public float lastSpan;
    public final APageListEventManage eventManager;
    public float startX;
    public float startY;
    public boolean scaling;
    public float focusX;

    public float focusY;
    public boolean reverseScale;
    public final int maxZoomSteps;

    public final int touchSlop;
    public boolean scaleEnabled;
    public int zoomState = 0;
    
    public ZoomController(Context mContext, APageListEventManage eventManager) {
        this.context = mContext;
        this.eventManager = eventManager;
        int touchDoubleSlope = 2;
        this.touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop() * touchDoubleSlope;
        this.maxZoomSteps = 10;
        int sdkVersion = this.context.getApplicationInfo().targetSdkVersion;
        if (sdkVersion > 18) {
            this.useGestureDetector = true;
            if (this.gestureDetector == null) {
                DoubleTapListener gestureListener = new DoubleTapListener(this);
                this.gestureDetector = new GestureDetector(this.context, gestureListener, null);
            }
        }
        if (sdkVersion > 22) {
            this.scaleEnabled = true;
        }
    }
    
    public final float getZoomScale() {
        float scale = 1.0F;
        if (isZooming()) {
            boolean growing = (this.reverseScale && this.currentSpan < this.initialSpan)
                    || (!this.reverseScale && this.currentSpan > this.initialSpan);

            // Half of the relative span change
            float delta = this.currentSpan / this.initialSpan;
            delta = 1.0F - delta;
            delta = Math.abs(delta) * 0.5F;

            if(!(this.initialSpan <= this.touchSlop)) {
                if(growing)
                    scale = scale + delta;
                else
                    scale = scale - delta;
            }
        } else if(this.initialSpan > 0.0F) {
            scale = this.currentSpan / this.initialSpan;
        }

        return scale;
    }

    public final boolean isZooming() {
        return zoomState != 0;
    }

}
