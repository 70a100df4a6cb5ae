/*
 * Reads a numbered-part archive through one RandomAccessFile: reads pass straight to that file,
 * and prepareForEntry seeks it to an entry's local header so the next read starts there.
 */
package app.zip.io;

import app.zip.model.ArchiveEntry;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads an archive split into numbered parts (.zip.001, .zip.002, ...) through a file that spans them all. */
public class NumberedPartsInputStream extends SplitInputStream {
    public RandomAccessFile randomAccessFile;

    @Override
    public int read() throws IOException {
        return randomAccessFile.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return randomAccessFile.read(b, off, len);
    }

    @Override
    public void prepareForEntry(ArchiveEntry entry) throws IOException {
        // A null entry or a negative offset leaves the file position unchanged.
        if (entry != null && entry.localHeaderOffset >= 0) {
            randomAccessFile.seek(entry.localHeaderOffset);
        }
    }

    @Override
    public void close() throws IOException {
        // With no file set, close does nothing.
        if (randomAccessFile != null) {
            randomAccessFile.close();
        }
    }
}
