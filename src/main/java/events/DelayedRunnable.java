package events;

import media.scan.MediaScanThread;

/** A step of a media scan posted to the main thread; mode 11: the scan has started (progress 0). */
public final class DelayedRunnable implements Runnable {
    public final MediaScanThread thread;
    public final int mode;

    public DelayedRunnable(MediaScanThread thread, int mode) {
        this.thread = thread;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 11 && thread.listener != null) {
            thread.listener.onProgress(0);
        }
    }
}
