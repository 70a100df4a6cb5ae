// Stand-in for a myTarget SDK internal (ShoppableWebView), which no registry serves: a web view that no ad loads into; it keeps the touch time and click flag set from outside.
package com.my.target;

import android.content.Context;
import android.webkit.WebView;

public class ja_2 extends WebView {
    /** Set once the user clicked the view. */
    public boolean d;

    /** Time of the last finished gesture; Long.MAX_VALUE while one is in progress. */
    public long e;

    public ja_2(Context context) {
        super(context);
    }
}
