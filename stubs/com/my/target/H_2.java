// Stand-in for a myTarget SDK internal, which no registry serves: a banner's view holder; it shows no banner.
package com.my.target;

import android.view.View;

import app.tracking.BannerData;

import java.lang.ref.WeakReference;

public class H_2 {
    public BannerData a;
    public n_2 b;
    public WeakReference<View> d;
    public Object f;
    public View g;
    public boolean i;
}
