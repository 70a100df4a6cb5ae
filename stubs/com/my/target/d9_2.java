// Stand-in for com.my.target.d9_2 of the myTarget SDK, which no registry serves: an ad's media view; no ad shows in it, so its click handlers have nothing to do.
package com.my.target;

import android.view.View;

public class d9_2 {
    // The view's media part and the clickable overlay over it.
    public View j;
    public p8_2 f;

    // Clicks on the parts of the view.
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }
}
