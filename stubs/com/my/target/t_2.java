// Stand-in for com.my.target.t_2 of the myTarget SDK, which no registry serves: an ad's view; no ad shows in it, so a click on it has nothing to do.
package com.my.target;

import android.content.Context;
import android.view.View;

public class t_2 {
    public void a(View view) {
    }

    /** Hears that the ad view is to be shown again in the given context. */
    public interface a_2 {
        void c(Context context);
    }
}
