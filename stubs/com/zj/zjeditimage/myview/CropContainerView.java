// Stand-in for the container view of com.zj.zjeditimage, which no registry serves: holds one TransformImageView.
package com.zj.zjeditimage.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame holding the transform view; a() puts a fresh one in place of the old one. */
public class CropContainerView extends FrameLayout {
    private TransformImageView cropImageView;

    public CropContainerView(Context context) {
        this(context, null);
    }

    public CropContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    /** Drops the current transform view and adds a new, empty one. */
    public void a() {
        if (cropImageView != null) {
            removeView(cropImageView);
        }
        cropImageView = new TransformImageView(getContext());
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TransformImageView getCropImageView() {
        return cropImageView;
    }
}
