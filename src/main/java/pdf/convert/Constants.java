/*
 * Runs as the last step of a build from images, once the page drawers are done. A failure of the
 * conversion that the callback recorded is rethrown, so it takes the same cleanup path as a
 * failure here. Otherwise the pages are added in ascending key order and the document information
 * is set. The file is then saved to the internal temp directory and the document is closed before
 * the caller hears onComplete. Any throwable along the way closes the document and is handed to
 * onError.
 */
package pdf.convert;

import android.text.TextUtils;

import app.image.io.StorageHelper;
import pdf.PageLayout;
import pdf.PdfDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Last step of the build of a PDF from images: puts the finished pages in the order of the images,
 * writes the document information and the file, and tells the caller.
 */
public final class Constants implements Runnable {
    public final ImageBatchConverter.ConvertCallback convertCallback;
    public final ConcurrentHashMap<Integer, PageLayout> pages;

    public Constants(ImageBatchConverter.ConvertCallback convertCallback, ConcurrentHashMap<Integer, PageLayout> pages) {
        this.convertCallback = convertCallback;
        this.pages = pages;
    }

    @Override
    public final void run() {
        PdfDocument pdfDocument = convertCallback.pdfDocument;
        try {
            if (convertCallback.error != null) {
                throw convertCallback.error;
            }
            // The map's keys are image indexes and a ConcurrentHashMap keeps no order, so they are
            // sorted first. For example, keys {2, 0, 1} become pages 0, 1, 2.
            ArrayList<Integer> indexes = new ArrayList<>(pages.keySet());
            Collections.sort(indexes);
            for (Integer index : indexes) {
                pdfDocument.addPage(pages.get(index));
            }
            // Images that made no page leave no key. If none made a page, the empty document is
            // refused here instead of being saved.
            if (pdfDocument.getPageCount() == 0) {
                throw new IllegalStateException("no page could be made from the images");
            }
            pdfDocument.setInfo(convertCallback.subject, convertCallback.title, convertCallback.author);
            // Without a title, the current time in milliseconds names the file, for example
            // "1700000000000.pdf".
            String name = TextUtils.isEmpty(convertCallback.title) ? String.valueOf(System.currentTimeMillis()) : convertCallback.title;
            StorageHelper.getInstance();
            File dir = new File(StorageHelper.getInternalTempDir());
            dir.mkdirs();
            File file = new File(dir, name + ".pdf");
            pdfDocument.save(file);
            pdfDocument.close();
            convertCallback.callback.onComplete(file);
        } catch (Throwable th) {
            th.printStackTrace();
            // A failure while closing is only logged, so onError is still reached.
            try {
                pdfDocument.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            convertCallback.callback.onError(th);
        }
    }
}
