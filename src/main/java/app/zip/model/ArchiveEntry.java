package app.zip.model;

/** One entry of a zip archive's central directory. */
public class ArchiveEntry {
    /** The entry's path inside the archive ('/' separated; a directory ends with '/'). */
    public String fileName;
    /** The entry's uncompressed size in bytes. */
    public long entrySize;
    /** The part (disk) of a split archive where the entry's local header starts. */
    public int diskNumberStart;
    /** Where the entry's local header starts in that part. */
    public long localHeaderOffset;

    public boolean isDirectory() {
        // A name ending in a backslash also counts as a directory, so archives written with
        // Windows separators are handled. A null fileName throws.
        return fileName.endsWith("/") || fileName.endsWith("\\");
    }
}
