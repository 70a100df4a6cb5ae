// Stand-in for a myTarget SDK internal, which no registry serves: a banner's viewability tracker; it tracks nothing.
package com.my.target;

import android.view.View;

public class n_2 {
    public n_2(Object statHolder, Object content, boolean flag) {
    }

    /** Stops tracking. */
    public void f() {
    }

    /** Starts tracking the view. */
    public void c(View view) {
    }
}
