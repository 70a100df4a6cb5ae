// Stand-in for myTarget's com.my.target.nativeads.views.MediaAdView, which no registry serves: the image/video slot of a native ad; no ad ever loads, so it stays empty.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }
}
