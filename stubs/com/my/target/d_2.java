// Stand-in for com.my.target.d_2 of the myTarget SDK, which no registry serves: an ad presenter; no ad shows, so closing it has nothing to do.
package com.my.target;

public class d_2 {
    public void p() {
    }
}
