// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: its exceptions only; no config is ever fetched.
package com.google.firebase.remoteconfig;

/** A failure answered by the Remote Config server, with its HTTP status. */
public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    /**
     * No getHttpStatusCode() here, unlike the library.
     */
    private final int httpStatusCode;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, Code code) {
        super(message, code);
        this.httpStatusCode = httpStatusCode;
    }
}
