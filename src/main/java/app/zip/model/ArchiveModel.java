package app.zip.model;

import app.zip.directory.EntryDirectory;

import java.io.File;

/** A zip archive as read from its headers: the file, whether it is split, its end record and its entries. */
public class ArchiveModel {
    public File zipFile;
    /** True for an archive split into .z01, .z02, ... parts beside the .zip (the last part). */
    public boolean splitArchive;
    /**
     * Created empty, so diskNumber reads 0 until the end record is parsed.
     */
    public EndRecord endOfCentralDirectory = new EndRecord();
    /**
     * Null until the central directory is read.
     */
    public EntryDirectory centralDirectory;

    /** The end-of-central-directory record. */
    public static class EndRecord {
        /** The number of this (the last) part; the parts before it are numbered from 0. */
        public int diskNumber;
    }
}
