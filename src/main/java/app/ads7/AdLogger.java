package app.ads7;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.image.io.StringDecoder;

public final class AdLogger {
    public static final int STATE_IDLE;

    static {
        STATE_IDLE = 0;
        StringDecoder.decode("", "");
    }

    // The following only enter and leave the SyncLock monitor.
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
