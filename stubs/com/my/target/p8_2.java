// Stand-in for com.my.target.p8_2 of the myTarget SDK, which no registry serves: the clickable overlay of an ad view; no ad shows in it, so it has nothing to lay out.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class p8_2 extends FrameLayout {
    // The overlay's own button (a click on it counts as action 2).
    public View h;

    public p8_2(Context context) {
        super(context);
    }

    // Places the given views over the ad at the given index; the stand-in holds no ad.
    public void a(int index, View[] views) {
    }
}
