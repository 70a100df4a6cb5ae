// Stand-in for com.google.firebase.installations.a_2 of Firebase Installations (an internal name the served jar lacks), which no registry serves: the installation whose registration step a DispatchTask (kind 5) runs; no Firebase backend is reached.
package com.google.firebase.installations;

public class a_2 {

    /** Runs the registration step; there is no backend to register with, so nothing happens. */
    public void c() {
    }
}
