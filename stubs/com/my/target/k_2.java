// Stand-in for a myTarget SDK internal, which no registry serves: the ad click handler; no ad ever loads, so a click opens nothing.
package com.my.target;

import android.content.Context;

public class k_2 {
    public static class a_2 {
        /** Handles a click on the ad's data; the stand-in has no ad to open. */
        public void g(Object clickData, Context context) {
        }

        /** Handles a click on the banner's tracking data at the given click area; the stand-in has no ad to open. */
        public void i(Object trackingData, String url, int clickArea, Context context) {
        }
    }
}
