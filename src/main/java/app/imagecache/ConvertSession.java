package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import lib.android.wps.system.Controller;

/**
 * The picture conversions of one document: which picture files belong to which picture index,
 * and the converted copy written for each file.
 */
public final class ConvertSession {
    public Controller host;
    public List tasks;
    /** Source file path -> converted file path. */
    public Map results;
    /** File id -> list of picture indexes that show it. */
    public Map indexesByFile;
    /** Picture index -> list of file ids shown there. */
    public Map filesByIndex;

    public boolean hasFile(String fileID) {
        // Returns false when the map has not been set.
        return indexesByFile != null && indexesByFile.containsKey(fileID);
    }

    /**
     * Writes filePath as a PNG to outputPath when the platform can decode it; otherwise the
     * bytes are copied as they are. The result is recorded in results.
     */
    public void convert(byte type, String filePath, String outputPath, int pictureType, int targetFormat, boolean keep) {
        // Returns null when the file cannot be read or decoded; then the bytes are copied instead.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        try {
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(outputPath)) {
                    // The quality argument does not matter for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                bitmap.recycle();
            } else {
                try (InputStream in = new FileInputStream(filePath); OutputStream out = new FileOutputStream(outputPath)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            // Recorded only after a successful write, so results never points to a partial file.
            if (results != null) {
                results.put(filePath, outputPath);
            }
        } catch (IOException e) {
            // A partly written output is removed, and results gets no entry for it.
            new File(outputPath).delete();
        }
    }
}
