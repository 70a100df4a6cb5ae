/*
 * Captures a bitmap as a deferred page write. The constructor stores the pixels in a file. apply
 * loads them into a fresh bitmap and writes it with the saved bounds, page and matrix. finish
 * deletes the file only when it was not registered in the session's tempFiles map. Identical
 * pixels, keyed by MuPDFCore.getPixelsHash, reuse a file saved earlier. A ProgressDialog collects
 * timing splits for each phase and dumps them to the log.
 */
package app.pdf.task;

import timing.ProgressDialog;
import app.jaldetro.PageOperation;
import app.jaldetro.PdfSession;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.File;
import java.util.UUID;

import lib.pdfeditor.view.MuPDFCore;

public final class BitmapTask implements PageOperation {
    public final String path;
    public final int width;
    public final int height;
    public final Bitmap.Config config;
    public final RectF bounds;
    public final int page;
    public final Matrix matrix;
    public final boolean temporary;
    public final boolean compressed;
    public final ProgressDialog timer;

    public BitmapTask(PdfSession session, Bitmap bitmap, RectF bounds, int page, Matrix matrix) {
        this.timer = new ProgressDialog("Timing:BitmapDrawRunner",
                bitmap.getWidth() + "x" + bitmap.getHeight(),
                false);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.config = bitmap.getConfig();
        // Bounds and matrix are copied so later changes to the caller's objects do not alter what
        // apply writes.
        this.bounds = new RectF(bounds);
        this.page = page;
        this.matrix = new Matrix(matrix);

        final String filePath;
        // A null hash skips both the lookup and the later registration, so the new file ends up
        // temporary.
        String hash = MuPDFCore.getPixelsHash(bitmap);
        timer.addSplit("check hash");
        // reuse a file saved earlier for the same pixels
        if (hash != null && (filePath = session.tempFiles.get(hash)) != null) {
            File file = new File(filePath);
            if (file.isFile() && file.length() > 0) {
                this.path = filePath;

                // Counts as compressed when the file is under one eighth of the raw pixel bytes.
                // For 100x100 ARGB_8888, rowBytes is 400, giving 40000 raw bytes; a 4000-byte file
                // gives 32000 < 40000. The long cast keeps the product out of int overflow.
                compressed = (file.length() * 8 < (long) bitmap.getRowBytes() * height);
                // A reused file belongs to the session cache, so finish must leave it in place.
                temporary = false;

                timer.addSplit("use cache");
                timer.dumpToLog();
                return;
            }
        }

        // A random name under the session's filePath keeps each new file distinct.
        this.path = new File(session.filePath, "bmp" + UUID.randomUUID()).getAbsolutePath();

        int compressResult = MuPDFCore.savePixelsToFile(bitmap, this.path);
        timer.addSplit("compress " + compressResult);
        timer.dumpToLog();

        // A result above 1 marks the data as compressed, and any positive result lets the file be
        // cached below.
        compressed = (compressResult > 1);
        // a file registered in the session cache is kept; otherwise it is deleted on finish
        if (hash != null && compressResult > 0) {
            session.tempFiles.put(hash, path);
            temporary = false;
        } else {
            temporary = true;
        }
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        File cacheFile = new File(path);
        // A missing file is reported as success, so the operation is skipped rather than failed.
        if (!cacheFile.exists())
            return true;

        timer.reset();
        if (width <= 0 || height <= 0 || null == config)
            return false;

        // Pixels are decoded into a new bitmap of the recorded size and config, and a negative
        // load result fails the operation.
        final Bitmap pixels = Bitmap.createBitmap(width, height, config);
        int result = MuPDFCore.loadPixelsFromFile(pixels, path);
        timer.addSplit("decode " + result);
        if (null == pixels || result < 0)
            return false;

        Boolean status = native_core.writeBitmap(
                pixels,
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                page,
                matrix,
                compressed);
        pixels.recycle();
        timer.addSplit("write");
        timer.dumpToLog();

        // A null status from writeBitmap counts as success, after the bitmap has already been
        // recycled.
        return null == status || status;
    }

    @Override
    public void finish() {
        if (!temporary) return;
        File file = new File(path);
        file.delete();
    }
}
