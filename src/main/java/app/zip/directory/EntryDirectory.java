package app.zip.directory;

import app.zip.model.ArchiveEntry;

import java.util.ArrayList;

/** The central directory of a zip archive: its entries in archive order. */
public class EntryDirectory {
    /**
     * Never null: the list starts empty and keeps the archive's order.
     */
    public ArrayList<ArchiveEntry> entries = new ArrayList<>();
}
