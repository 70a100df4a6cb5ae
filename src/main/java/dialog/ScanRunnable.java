package dialog;

import share.SharePdfLoader;

/**
 * Runs one step of the home screen's file scan on the loader; mode 1 starts the load of the PDF
 * file list (a list already kept is not dropped).
 */
public final class ScanRunnable implements Runnable {
    private final SharePdfLoader loader;
    private final int mode;

    public ScanRunnable(SharePdfLoader loader, int mode) {
        this.loader = loader;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 does nothing.
        if (mode == 1) {
            loader.load(null, false);
        }
    }
}
