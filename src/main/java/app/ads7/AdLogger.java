package app.ads7;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.image.io.StringDecoder;

public final class AdLogger {
    public static final int STATE_IDLE;
    /** The log level of the ad code; 0 logs nothing. */
    public static int level = 0;
    public static int LEVEL = 0;
    public static int LOG_LEVEL = 0;

    static {
        STATE_IDLE = 0;
        StringDecoder.decode("", "");
    }

    // The following only enter and leave the SyncLock monitor.
    /** An ad log line; its text was dropped from the build, so nothing is written. */
    public static void log() {
    }

    public static void acquireAdLock() {
        synchronized (SyncLock.class) {
        }
    }

    public static void acquireAppOpenLock() {
        synchronized (SyncLock.class) {
        }
    }

    public static void acquireInterstitialLock() {
        synchronized (SyncLock.class) {
        }
    }
}
