// Stand-in for com.google.firebase.remoteconfig.internal.c_2 of firebase-config (the realtime-update backoff states), which no registry serves.
package com.google.firebase.remoteconfig.internal;

public final class c_2 {
    /** The backoff state with no failed attempts, set after a successful connection. */
    public static final c_2 f = new c_2();
}
