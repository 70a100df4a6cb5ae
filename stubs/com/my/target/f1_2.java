// Stand-in for com.my.target.f1_2 of the myTarget SDK, which no registry serves: an ad view whose listener hears it close.
package com.my.target;

public class f1_2 {

    /** Hears that the ad view was closed. */
    public interface a_2 {
        void b();
    }
}
