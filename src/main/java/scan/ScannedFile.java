package scan;

/** One file the storage scan met: where it is, its name, size, last change and MIME type. */
public final class ScannedFile {
    /**
     * Every field stays null or 0 until it is set.
     */
    public String path;
    public String name;
    public long size;
    public long lastModified;
    public String mimeType;
}
