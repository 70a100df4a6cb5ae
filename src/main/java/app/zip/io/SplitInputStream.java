package app.zip.io;

import app.zip.model.ArchiveEntry;

import java.io.IOException;
import java.io.InputStream;

/** Reads a zip archive that may be split into parts, as one stream. */
public abstract class SplitInputStream extends InputStream {
    /** Moves to the part and offset where the entry's local header starts. */
    public abstract void prepareForEntry(ArchiveEntry entry) throws IOException;
}
