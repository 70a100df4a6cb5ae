// Stand-in for com.google.firebase.installations.a_2 of Firebase Installations (an internal name the served jar lacks), which no registry serves: the installation whose registration step a DispatchTask (kind 5) runs; no Firebase backend is reached.
package com.google.firebase.installations;

import platform.AppInstance;

public class a_2 {
    /** Lock guarding the stored entry. */
    public static final Object m = new Object();

    /** The app instance the installation belongs to. */
    public AppInstance a_5;
    /** Where the installation entry is kept. */
    public Store c = new Store();
    /** Tells whether an entry's token must be fetched anew. */
    public TokenCheck d = new TokenCheck();

    /** Runs the registration step; there is no backend to register with, so nothing happens. */
    public void c() {
    }

    /** Fetches a new auth token for the entry: no backend to ask, so it is unavailable. */
    public com.google.firebase.installations.local.a_2 d(com.google.firebase.installations.local.a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException("No Firebase backend in this build", FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** Registers the entry: no backend to register with, so it is unavailable. */
    public com.google.firebase.installations.local.a_2 i(com.google.firebase.installations.local.a_2 entry) throws FirebaseInstallationsException {
        throw new FirebaseInstallationsException("No Firebase backend in this build", FirebaseInstallationsException.Status.UNAVAILABLE);
    }

    /** Keeps the entry as the stored one. */
    public void f(com.google.firebase.installations.local.a_2 entry) {
        synchronized (m) {
            c.entry = entry;
        }
    }

    /** Told the id changed from one entry to the next: nobody listens in this build. */
    public void m(com.google.firebase.installations.local.a_2 previous, com.google.firebase.installations.local.a_2 current) {
    }

    /** Told the installation id: nobody listens in this build. */
    public void l(String fid) {
    }

    /** Told the entry is ready: nobody waits for it in this build. */
    public void k(com.google.firebase.installations.local.a_2 entry) {
    }

    /** Told the step failed: nobody waits for it in this build. */
    public void j(Exception error) {
    }

    /** Where the installation entry is kept. */
    public static class Store {
        com.google.firebase.installations.local.a_2 entry = new com.google.firebase.installations.local.a_2();

        /** The stored entry. */
        public com.google.firebase.installations.local.a_2 c() {
            return entry;
        }
    }

    /** Tells whether an entry's token must be fetched anew. */
    public static class TokenCheck {
        /** There is no token in this build, so none is to be refreshed. */
        public boolean a(com.google.firebase.installations.local.a_2 entry) {
            return false;
        }
    }
}
