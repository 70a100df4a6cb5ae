// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves: an ImageView that fits its picture and zooms it through photoview.gesture.PhotoAttacher.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import photoview.gesture.PhotoAttacher;

public class PhotoView extends AppCompatImageView {
    private PhotoAttacher attacher;
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoAttacher(this);
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoAttacher getAttacher() {
        return attacher;
    }

    /** The picture is always drawn through the attacher's matrix; the asked type is kept as MATRIX. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
            return;
        }
        // Unlike the library's PhotoView, which keeps an asked type such as CENTER_CROP as its
        // base fit, this stub drops every asked type and always fits the whole picture.
        super.setScaleType(ScaleType.MATRIX);
        fitPicture();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitPicture();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            fitPicture();
        }
        return changed;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (attacher == null) {
            super.setOnClickListener(listener);
        } else {
            attacher.clickListener = listener;
        }
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        if (attacher == null) {
            super.setOnLongClickListener(listener);
        } else {
            attacher.longClickListener = listener;
        }
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        attacher.setScale(scale, getWidth() / 2f, getHeight() / 2f, false);
    }

    /** Fits the whole picture in the view (the smallest zoom); double taps zoom to twice and three times that. */
    private void fitPicture() {
        if (attacher == null) {
            return;
        }
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            attacher.resetMatrix();
            return;
        }
        float fit = Math.min(width / (float) drawable.getIntrinsicWidth(), height / (float) drawable.getIntrinsicHeight());
        attacher.minScale = fit;
        // The library's default zoom steps are 1.75 and 3 times the fitted size; this stub uses 2
        // and 3.
        attacher.mediumScale = fit * 2.0f;
        attacher.maxScale = fit * 3.0f;
        attacher.setScale(fit, 0.0f, 0.0f, false);
    }
}
