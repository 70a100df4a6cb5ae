// Stand-in for com.my.target.X_2 of the myTarget SDK, which no registry serves: an ad loader; no ad network is there, so it loads nothing.
package com.my.target;

import android.content.Context;

public class X_2 {
    /** Listener of the loader's results. */
    public interface b_2 {
    }

    /** Loads the ad for the params; the stand-in loads nothing and never calls back. */
    public void e(L_2 params, Context context, Z3.j_2 callback) {
    }
}
