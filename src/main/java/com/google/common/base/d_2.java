package com.google.common.base;

/**
 * The app's ad error: what went wrong, as text, and a code. Ad loaders hand it to their listeners
 * when a load fails; listeners log it through toString().
 */
public final class d_2 {
    public final String message;
    public final int code;

    public d_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        // A null message prints as "null" through string concatenation.
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
