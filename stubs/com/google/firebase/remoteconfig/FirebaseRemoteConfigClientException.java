// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: its exceptions only; no config is ever fetched.
package com.google.firebase.remoteconfig;

/** A failure on this side of a Remote Config request. */
public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
