// Stand-in for com.zj.zjeditimage.myview.TransformImageView, which no registry serves: an ImageView whose picture is placed by a matrix (scale, rotate, translate), loaded from a Uri and saved to a Uri.
package com.zj.zjeditimage.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.io.OutputStream;

import app.io.UriResultListener;

public class TransformImageView extends ImageView {
    /** Told when a picture is in place and can be transformed. */
    public interface TransformListener {
        void onTransformReady();
    }

    /** Receives the picture that k() loaded. */
    public interface BitmapLoadCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private final Matrix imageMatrix = new Matrix();
    private TransformListener applyCallback;
    private float targetAspectRatio;
    private boolean wrapCropBounds;
    private Uri outputUri;
    private Bitmap bitmap;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setApplyCallback(TransformListener listener) {
        applyCallback = listener;
    }

    /** The width/height ratio of the crop; 0 keeps the picture's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    /** Whether the picture is fitted back into the view bounds after each change. */
    public void setImageToWrapCropBounds(boolean wrap) {
        wrapCropBounds = wrap;
        if (wrap) {
            fitToView();
        }
    }

    /** Loads the picture of input, shows it, remembers output for saveBitmap, and hands the picture on. */
    public void k(Uri input, Uri output, BitmapLoadCallback callback) {
        outputUri = output;
        Bitmap loaded = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(input)) {
            if (in != null) {
                loaded = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loaded != null) {
            setImageBitmap(loaded);
        }
        if (callback != null && loaded != null) {
            callback.onBitmapReady(loaded);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        fitToView();
        if (bm != null && applyCallback != null) {
            applyCallback.onTransformReady();
        }
    }

    /** The picture shown, without the transform. */
    public Bitmap getImageBitmap() {
        return bitmap;
    }

    /** Clears the transform: the picture goes back to fitting the view. */
    public void c() {
        fitToView();
    }

    public void postRotate(float degrees) {
        imageMatrix.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void postScale(float scale) {
        imageMatrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    public void postTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        imageMatrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    /** Draws the picture as it shows (matrix applied, cut to the view) and writes it to the output Uri of k(). */
    public void saveBitmap(Bitmap.CompressFormat format, UriResultListener listener) {
        try {
            if (bitmap == null || outputUri == null || getWidth() <= 0 || getHeight() <= 0) {
                throw new IllegalStateException("no picture to save");
            }
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(bounds);
            bounds.intersect(0, 0, getWidth(), getHeight());
            int w = Math.max(1, Math.round(bounds.width()));
            int h = Math.max(1, Math.round(bounds.height()));
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.translate(-bounds.left, -bounds.top);
            canvas.drawBitmap(bitmap, imageMatrix, null);
            try (OutputStream os = getContext().getContentResolver().openOutputStream(outputUri)) {
                out.compress(format, 100, os);
            }
            listener.onUriReady(outputUri);
        } catch (Throwable t) {
            listener.onError(t);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    private void fitToView() {
        imageMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(imageMatrix);
    }

    private void applyMatrix() {
        setImageMatrix(imageMatrix);
        invalidate();
    }
}
