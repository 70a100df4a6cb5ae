package app.zip.io;

import app.zip.model.ArchiveEntry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import net.lingala.zip4j.model.enums.RandomAccessFileMode;

/**
 * Reads a zip archive, or one split the standard way (name.z01, name.z02, ..., name.zip as the last part),
 * as one stream: at the end of a part it goes on with the next one.
 */
public class StandardPartsInputStream extends SplitInputStream {
    public RandomAccessFile randomAccessFile;
    public File zipFile;
    public boolean splitArchive;
    /** The part open now, and the number of the last part (the .zip file). */
    public int currentPart;
    public int lastPart;
    public byte[] singleByte;

    @Override
    public int read() throws IOException {
        // singleByte must be set, with at least one byte, before read() is called.
        int n = read(singleByte);
        return n == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = randomAccessFile.read(b, off, len);
        // At the end of a part, reading goes on in the next part. Only the last part's end is the
        // archive's end.
        if (n == -1 && splitArchive && currentPart < lastPart) {
            openPart(currentPart + 1);
            // If the next part is empty at once, this step repeats on the part after it.
            return read(b, off, len);
        }
        return n;
    }

    @Override
    public void prepareForEntry(ArchiveEntry entry) throws IOException {
        if (splitArchive && currentPart != entry.diskNumberStart) {
            openPart(entry.diskNumberStart);
        }
        randomAccessFile.seek(entry.localHeaderOffset);
    }

    /** Opens part number index: name.z01 for 0, ..., the .zip file itself for the last part. */
    private void openPart(int index) throws IOException {
        File part;
        if (index == lastPart) {
            part = zipFile;
        } else {
            String path = zipFile.getPath();
            // The zip file's path must contain a dot. The base name is cut at the last one.
            String base = path.substring(0, path.lastIndexOf('.'));
            // Example: for a.zip, part 0 is a.z01, part 8 is a.z09 and part 9 is a.z10.
            part = new File(base + (index >= 9 ? ".z" : ".z0") + (index + 1));
        }
        if (!part.exists()) {
            throw new IOException("Split part not found: " + part);
        }
        // The old part is closed only after the new one is found, so a missing part leaves the
        // current one open.
        randomAccessFile.close();
        randomAccessFile = new RandomAccessFile(part, RandomAccessFileMode.READ.getValue());
        currentPart = index;
    }

    @Override
    public void close() throws IOException {
        if (randomAccessFile != null) {
            randomAccessFile.close();
        }
    }
}
