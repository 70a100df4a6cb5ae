// Stand-in for a myTarget SDK internal, which no registry serves: an ad image loader; it loads no image.
package com.my.target;

public class b_2 {

    /** Hears whether the image load succeeded. */
    public interface b_3 {
        void a(boolean success);
    }
}
