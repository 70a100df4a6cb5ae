// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: it loads no ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/** Holds the main image or video of a native ad; it keeps what it is given. */
public class MediaView extends FrameLayout {
    private ImageView.ScaleType imageScaleType;
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.imageScaleType = scaleType;
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Only kept; the real view displays it.
        this.mediaContent = mediaContent;
    }

}
