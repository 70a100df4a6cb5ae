// Stand-in for com.inmobi.media.e9_2 of the InMobi SDK, which no registry serves: an ad's view; no ad shows in it, so a click on it has nothing to do.
package com.inmobi.media;

import android.view.View;

public class e9_2 {
    public static void a(e9_2 ad, View view) {
    }
}
