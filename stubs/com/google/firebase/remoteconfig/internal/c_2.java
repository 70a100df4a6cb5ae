// Stand-in for com.google.firebase.remoteconfig.internal.c_2 of firebase-config (the realtime-update backoff states; as the fetch metadata, where the last fetch status is kept), which no registry serves.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class c_2 {
    /** The backoff state with no failed attempts, set after a successful connection. */
    public static final c_2 f = new c_2();

    /** As the fetch metadata: where the last fetch's status and time are kept; null until set. */
    public SharedPreferences a;
    /** Lock over writes to a. */
    public final Object b = new Object();

    /** Records that the last fetch failed (FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE). */
    public void f() {
        synchronized (b) {
            if (a != null) {
                a.edit().putInt("last_fetch_status", 1).apply();
            }
        }
    }

    /** Records that the last fetch was throttled (FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED). */
    public void g() {
        synchronized (b) {
            if (a != null) {
                a.edit().putInt("last_fetch_status", 2).apply();
            }
        }
    }
}
