package updates;

import media.scan.MediaScanThread;

/** Hands a media scan's progress to its listener on the main thread (mode 1). */
public final class ResetResultRunnable implements Runnable {
    public final MediaScanThread thread;
    public final int progress;
    public final int mode;

    public ResetResultRunnable(MediaScanThread thread, int progress, int mode) {
        this.thread = thread;
        this.progress = progress;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Other modes do nothing here, and a listener cleared before this runs gets no progress.
        if (mode == 1 && thread.listener != null) {
            thread.listener.onProgress(progress);
        }
    }
}
