package image.export;

import android.graphics.RectF;

public final class CropRegion {

    public float scaleX;

    public float scaleY;

    public RectF sourceRect;

    public RectF targetRect;
}
