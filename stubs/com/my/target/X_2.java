// Stand-in for a myTarget SDK internal, which no registry serves: an ad loader; its load listener hears whether a load succeeded.
package com.my.target;

public class X_2 {

    /** Hears whether the load succeeded. */
    public interface b_2 {
        void a(boolean success);
    }
}
