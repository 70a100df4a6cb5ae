package app.zip.task;

import app.zip.io.EntryInputStream;
import app.zip.model.ArchiveEntry;
import app.zip.model.ArchiveModel;

import com.google.common.collect.l_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

/** A task that extracts entries of a zip archive into a folder. */
public abstract class BaseTask<T> extends ZipTask<T> {
    public final ArchiveModel zipModel;
    public final l_2 parameters;

    public BaseTask(ArchiveModel zipModel, l_2 parameters, ZipTask.Options options) {
        super(options);
        this.zipModel = zipModel;
        this.parameters = parameters;
    }

    /** Writes the entry (read from in, which stands at its local header) under outputPath, counting the bytes as progress. */
    public final void extractEntry(EntryInputStream in, ArchiveEntry entry, String outputPath, ProgressMonitor progressMonitor,
            byte[] buffer) throws IOException {
        File folder = new File(outputPath);
        // The entry name is taken as a path under folder, and its '/' separators make subfolders.
        File target = new File(folder, entry.fileName);
        // an entry name with ../ must not write outside the target folder
        if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new ZipException("Entry is outside of the target folder: " + entry.fileName);
        }
        if (entry.isDirectory()) {
            if (!target.exists() && !target.mkdirs()) {
                throw new ZipException("Could not create folder: " + target);
            }
            // A directory has no data, so openEntry is never called for it.
            return;
        }
        // Parent folders are made here because an entry may come before its folder's own entry, or
        // have none.
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new ZipException("Could not create folder: " + parent);
        }
        // This reads the local header, so in must stand exactly at it.
        in.openEntry();
        try (OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                // Progress counts the uncompressed bytes written, not the compressed bytes read.
                progressMonitor.updateWorkCompleted(n);
            }
        }
    }
}
