// Stand-in for com.my.target.gc_2 of the myTarget SDK, which no registry serves: an ad image view whose listener hears
// whether its image loaded.
package com.my.target;

public class gc_2 {

    /** Hears whether the image load succeeded. */
    public interface b_2 {
        void a(boolean success);
    }
}
