// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt), which no registry serves: its exception only.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }

}
