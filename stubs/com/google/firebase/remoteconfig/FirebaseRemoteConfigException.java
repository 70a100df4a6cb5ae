// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves: its exceptions only; no config is ever fetched.
package com.google.firebase.remoteconfig;

/** A Remote Config failure, with a code that says which kind. */
public class FirebaseRemoteConfigException extends Exception {
    public enum Code {
        UNKNOWN,
        CONFIG_UPDATE_STREAM_ERROR,
        CONFIG_UPDATE_MESSAGE_INVALID,
        CONFIG_UPDATE_NOT_FETCHED,
        CONFIG_UPDATE_UNAVAILABLE
    }

    /**
     * Unlike the library, this stub offers no getCode().
     */
    private final Code code;

    public FirebaseRemoteConfigException(String message, Throwable cause) {
        this(message, cause, Code.UNKNOWN);
    }

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public FirebaseRemoteConfigException(String message, Throwable cause, Code code) {
        super(message, cause);
        this.code = code;
    }
}
