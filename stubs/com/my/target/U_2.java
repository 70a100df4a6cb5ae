// Stand-in for com.my.target.U_2 of the myTarget SDK, which no registry serves: the ad's dialog; the app never shows one.
package com.my.target;

public class U_2 {
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
