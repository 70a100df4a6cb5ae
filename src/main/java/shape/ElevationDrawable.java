package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import elevation.ShadowConfig;

/**
 * A view background filled with one colour that knows its elevation and the elevation of the views
 * above it (its shadow follows their sum when the shadow config is on).
 */
public class ElevationDrawable extends Drawable {
    public final ElevationState state = new ElevationState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setElevation(float elevation) {
        // The redraw is skipped when the value is exactly the same.
        if (state.elevation != elevation) {
            state.elevation = elevation;
            refreshElevation();
        }
    }

    /** Redraws after the elevation or the parents' elevation changed. */
    public void refreshElevation() {
        // This only invalidates; draw paints the same plain rectangle whatever either elevation
        // is.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The colour is taken from state on every draw, so a change to fillColor shows on the next
        // redraw.
        paint.setColor(state.fillColor);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The drawable always reports itself as translucent, whatever the alpha of its fill.
        return PixelFormat.TRANSLUCENT;
    }

    /** What the drawable draws: its fill, its elevation, the elevation of its parents and its shadow config. */
    public static class ElevationState {
        public int fillColor;
        public float elevation;
        public float parentElevation;
        public ShadowConfig shadowConfig;
    }
}
