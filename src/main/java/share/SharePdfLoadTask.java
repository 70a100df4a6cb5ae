package share;

import startup.SharePdfRequest;

/**
 * Reads the PDF of a launch's share request through the loader, off the main thread, so that the
 * home screen finds it in SharePdfLoader.sharedFiles; the kept file list is not dropped.
 */
public final class SharePdfLoadTask implements Runnable {
    private final SharePdfLoader loader;
    private final SharePdfRequest request;

    public SharePdfLoadTask(SharePdfLoader loader, SharePdfRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        // false keeps any file list already loaded, so only the shared file is read when the list
        // is already there.
        loader.load(request.uri, false);
    }
}
