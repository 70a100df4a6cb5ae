package com.obrobex.admob;

/** What the AdMob helpers know of the device's network at the last banner request. */
public final class b_2 {
    /** False once a banner request found neither Wi-Fi nor any connected network. */
    public static boolean online = true;

    private b_2() {
    }

    /**
     * Each call overwrites the last one. The initial true counts as online before any request.
     */
    public static void e(boolean isOnline) {
        online = isOnline;
    }
}
