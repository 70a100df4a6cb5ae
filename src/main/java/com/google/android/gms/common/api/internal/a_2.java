package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;

/**
 * A client made of two connections. Each side reports its result under the lock ({@link #i} and
 * {@link #j}); once both have reported, {@link #k(a_2)} passes the joint outcome on to {@link #b}.
 */
public final class a_2 {
    public final Lock l;
    public final zabz b;
    public final GoogleApiClient.ConnectionCallbacks c;
    public final GoogleApiClient.ConnectionCallbacks d;
    public Bundle h;
    public ConnectionResult i;
    public ConnectionResult j;
    public boolean k;

    public a_2(Lock lock, zabz listener, GoogleApiClient.ConnectionCallbacks first,
            GoogleApiClient.ConnectionCallbacks second) {
        this.l = lock;
        this.b = listener;
        this.c = first;
        this.d = second;
    }

    /** Passes the outcome on once both sides have reported: connected with the saved hints, or the failure. */
    public static void k(a_2 client) {
        // Callers hold l, since i and j are read here without taking the lock.
        ConnectionResult first = client.i;
        ConnectionResult second = client.j;
        // Acts only once both results are set; an earlier call does nothing.
        if (first == null || second == null) {
            return;
        }
        if (first.isSuccess() && second.isSuccess()) {
            client.b.zab(client.h);
        } else {
            // The first side's result is passed on if it failed; otherwise the second side's
            // failure is passed on.
            client.b.zaa(first.isSuccess() ? second : first);
        }
    }
}
