// Stand-in for com.my.target.X_2 of the myTarget SDK, which no registry serves: an ad loader whose listener gets the
// loaded result and its source (no ad loads).
package com.my.target;

import android.content.Context;

public class X_2 {

    /** Gets a load's result and where it came from. */
    public interface b_2<R, S> {
        void f(R result, S source);
    }

    /** Loads the ad for the params; no ad network is there, so it loads nothing and never calls back. */
    public void e(L_2 params, Context context, Z3.j_2 callback) {
    }
}
