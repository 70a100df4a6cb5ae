// Stand-in for com.my.target.X_2 of the myTarget SDK, which no registry serves: an ad loader whose listener gets the
// loaded result and its source (no ad loads).
package com.my.target;

public class X_2 {

    /** Gets a load's result and where it came from. */
    public interface b_2<R, S> {
        void f(R result, S source);
    }
}
