package zc;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.image.io.StorageHelper;

/**
 * Moves a PDF that the converter wrote to the app's temp folder into the output folder the user
 * sees (StorageHelper.getExternalOutputDir(), name kept, an older file of that name replaced), then
 * reports the new path and the outcome to the callback. Runs on a worker thread.
 */
public final class PdfSaveTask implements Runnable {
    public final StorageHelper directory;
    public final Activity activity;
    public final File pdfFile;
    public final ResultCallback callback;

    public PdfSaveTask(StorageHelper directory, Activity activity, File pdfFile, ResultCallback callback) {
        this.directory = directory;
        this.activity = activity;
        this.pdfFile = pdfFile;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String dirPath = StorageHelper.getExternalOutputDir();
            StorageHelper.ensureDir(dirPath);
            File target = new File(dirPath, pdfFile.getName());
            // A file already in the output folder is left in place, not copied onto itself and
            // then deleted.
            if (!target.getAbsolutePath().equals(pdfFile.getAbsolutePath())) {
                copy(pdfFile, target);
                // The source is removed only after the copy finished without throwing.
                pdfFile.delete();
            }
            // The path comes first, then onResult(1, null), the order ResultCallback promises.
            callback.onPathReady(target.getAbsolutePath());
            callback.onResult(1, null);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(0, e);
        }
    }

    private static void copy(File from, File to) throws Exception {
        // false truncates an existing file of that name before writing.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to, false)) {
            // Copies in 64 KiB chunks. The last read may be shorter, so only the bytes read are
            // written.
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
