// Stand-in for a myTarget SDK internal, which no registry serves: an ad loader; its load listener hears whether a load succeeded.
package com.my.target;

import android.content.Context;

public class X_2 {

    /** Hears whether the load succeeded. */
    public interface b_2 {
        void a(boolean success);
    }

    /** Loads the ad for the params; no ad network is there, so it loads nothing and never calls back. */
    public void e(L_2 params, Context context, Z3.j_2 callback) {
    }
}
