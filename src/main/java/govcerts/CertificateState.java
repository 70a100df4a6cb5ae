package govcerts;

import android.content.Context;
import android.util.Log;

import database.SpectrumTranscoder;

/** The trusted certificates that SdkInitTask sets up once: its SSL context and trust managers. */
public final class CertificateState {
    /** Set once the set-up has run, whether or not it found certificates. */
    public static volatile boolean initialized;
    /** The SSL context and trust manager factory (kind 3), or null when they could not be made. */
    public static SpectrumTranscoder digitalGovCerts;

    /**
     * Holds static state only. No instances are made.
     */
    private CertificateState() {
    }

    /** Notes that the SDK started, with the two analytics ids ("undefined" when there are none). */
    public static void reportInit(Context context, String first, String second) {
        // Only logs the two ids. Nothing is stored here.
        Log.d("CertificateState", "SDK started: " + first + ", " + second);
    }
}
