package com.google.android.gms.ads.internal.util.client;

/**
 * The app's retry plan for pings: attempts, first back-off, its growth, and whether pings are kept
 * once the attempts run out. app.ads6.PingStrategy holds the values.
 */
public abstract class zzx {
    /** Factor by which the back-off grows after each attempt. */
    public abstract double a();

    /** First back-off, in milliseconds. */
    public abstract int b();

    /** Most attempts. */
    public abstract int c();

    /** Whether pings are buffered after the last attempt. */
    public abstract boolean d();
}
