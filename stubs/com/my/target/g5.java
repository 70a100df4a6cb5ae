// Stand-in for com.my.target.g5 of the myTarget SDK, which no registry serves: an ad's view holder; no ad shows in it.
package com.my.target;

import android.content.Context;
import android.view.View;

public class g5 {
    public Object a;
    public Listener c;
    public View d;
    public Banner j;

    /** Stops the holder's timers; it runs none. */
    public void k() {
    }

    /** The banner part of the view. */
    public interface Banner {
        void c();
    }

    /** Hears that the ad is to be shown again in a context. */
    public interface Listener {
        void d(Object ad, Context context);
    }
}
