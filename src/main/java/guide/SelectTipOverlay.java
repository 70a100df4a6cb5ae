/*
 * Paints a translucent black layer over its whole area and cuts clear holes over the target (an
 * oval) and the two tabs (rectangles). The holes are measured again on every draw and every touch
 * from the views' window positions, so they follow layout changes. Touches inside a visible hole
 * pass through to the views underneath.
 */
package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The dim layer that the home screen lays over its content while it shows the "add images" tip:
 * everything is dimmed except the add button (its animation view) and the two tabs, which stay
 * usable; touches elsewhere are held back.
 */
public class SelectTipOverlay extends View {

    /** Hears the overlay. */
    public interface Listener {
    }

    public final View homeTab;
    public final View filesTab;
    public final View target;
    public final Listener listener;
    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];

    public SelectTipOverlay(Context context, View homeTab, View filesTab, View target, Listener listener) {
        super(context);
        this.homeTab = homeTab;
        this.filesTab = filesTab;
        this.target = target;
        this.listener = listener;
        // Alpha 153 of 255 gives a black at about 60 % opacity.
        dimPaint.setColor(Color.argb(153, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The CLEAR paint erases pixels of this view's own layer, so the holes show what lies
        // beneath instead of the dim colour.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Fills the shared rect with the view's bounds in this overlay's coordinates. Example: a view
     * at window x 300 with width 120, in an overlay at window x 0, gives left 300 and right 420.
     * Returns false and leaves rect unchanged for a null or not visible view.
     */
    private boolean locate(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        view.getLocationInWindow(location);
        getLocationInWindow(ownLocation);
        float left = location[0] - ownLocation[0];
        float top = location[1] - ownLocation[1];
        rect.set(left, top, left + view.getWidth(), top + view.getHeight());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (locate(target)) {
            canvas.drawOval(rect, clearPaint);
        }
        if (locate(homeTab)) {
            canvas.drawRect(rect, clearPaint);
        }
        if (locate(filesTab)) {
            canvas.drawRect(rect, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View[] open = {target, homeTab, filesTab};
        for (View view : open) {
            // Both rect and the event's x and y are relative to this overlay, so they can be
            // compared directly.
            if (locate(view) && rect.contains(event.getX(), event.getY())) {
                // Returning false lets the touch reach the view under the hole.
                return false;
            }
        }
        // Consumes every other touch, so content outside the holes cannot be reached while the tip
        // shows.
        return true;
    }
}
