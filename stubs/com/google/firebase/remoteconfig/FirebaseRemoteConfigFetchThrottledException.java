// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: its exceptions only; no config is ever fetched.
package com.google.firebase.remoteconfig;

/** A fetch refused because fetches came too often; the time after which one may try again. */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    /**
     * No getThrottleEndTimeMillis() here, unlike the library.
     */
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.", Code.UNKNOWN);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
