// Stand-in for com.my.target.y0_2 of the myTarget SDK, which no registry serves: the standard banner engine; it shows
// no banner and refreshes on its view after i milliseconds while h (refresh allowed) is set.
package com.my.target;

import android.view.View;

import adengine.StandardAdSection;

public class y0_2 {
    public View a;
    public Runnable d;
    public boolean h;
    public int i;

    public void b(StandardAdSection section) {
    }
}
