// Stand-in for myTarget's com.my.target.nativeads.views.IconAdView, which no registry serves: the icon slot of a native ad; no ad ever loads, so it stays empty.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.ImageView;

public class IconAdView extends ImageView {
    public IconAdView(Context context) {
        super(context);
    }
}
