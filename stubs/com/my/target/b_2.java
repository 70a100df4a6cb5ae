// Stand-in for a myTarget SDK internal, which no registry serves: an ad image loader; it loads no image.
package com.my.target;

public class b_2 {

    /** The listener of the image load; null when no one waits for it. */
    public b_3 b;

    /** Hears whether the image load succeeded. */
    public interface b_3 {
        void a(boolean success);
    }
}
