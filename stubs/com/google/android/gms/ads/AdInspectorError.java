// Stand-in for Google Mobile Ads API newer than the served play-services-ads-lite 19.0.1 (GMA 20+), which no registry serves: the error the ad inspector closes with.
package com.google.android.gms.ads;

/** Why the ad inspector closed: a code, a message and the domain that gave them. */
public final class AdInspectorError {
    private final int code;
    private final String message;
    private final String domain;
    private final Object cause;

    public AdInspectorError(int code, String message, String domain, Object cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdInspectorError{code=" + code + ", message=" + message + ", domain=" + domain + ", cause=" + cause + "}";
    }
}
