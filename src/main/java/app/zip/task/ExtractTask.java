package app.zip.task;

import app.zip.directory.EntryDirectory;
import app.zip.io.EntryInputStream;
import net.lingala.zip4j.io.inputstream.NumberedSplitRandomAccessFile;
import app.zip.io.NumberedPartsInputStream;
import app.zip.io.SplitInputStream;
import app.zip.io.StandardPartsInputStream;
import net.lingala.zip4j.model.Zip4jConfig;
import app.zip.model.ArchiveEntry;
import app.zip.model.ArchiveModel;
import net.lingala.zip4j.headers.HeaderReader;
import net.lingala.zip4j.util.FileUtils;

import com.google.common.collect.l_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

import net.lingala.zip4j.model.enums.RandomAccessFileMode;
import net.lingala.zip4j.progress.ProgressMonitor;

public final class ExtractTask extends BaseTask<ExtractTask.Source> {
    public final char[] password;
    public SplitInputStream splitInputStream;

    public static final class Source extends ZipSource {
        public final String fileName;

        public Source(String fileName, Zip4jConfig config) {
            super(0);
            this.config = config;
            this.fileName = fileName;
        }
    }

    public ExtractTask(ArchiveModel zipModel, char[] password, l_2 collection, ZipTask.Options options) {
        super(zipModel, collection, options);
        this.password = password;
    }

    @Override
    public final void extract(Source source, ProgressMonitor progressMonitor) throws IOException {
        try {
            EntryInputStream entryStream = openEntryStream(source.config);
            try {
                for (ArchiveEntry entry : zipModel.centralDirectory.entries) {
                    // macOS metadata entries are not extracted, only counted as progress
                    if (entry.fileName.startsWith("__MACOSX")) {
                        progressMonitor.updateWorkCompleted(entry.entrySize);
                    } else {
                        splitInputStream.prepareForEntry(entry);
                        source.config.getClass();
                        extractEntry(entryStream, entry, source.fileName, progressMonitor, new byte[4096]);
                        monitor.getClass();
                    }
                }
            } catch (Throwable th) {
                try {
                    entryStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            entryStream.close();
        } finally {
            InputStream stream = splitInputStream;
            if (stream != null) {
                stream.close();
            }
        }
    }

    public final EntryInputStream openEntryStream(Zip4jConfig config) throws IOException {
        ArchiveModel model = zipModel;
        SplitInputStream stream;
        if (model.zipFile.getName().endsWith(".zip.001")) {
            File file = model.zipFile;
            NumberedPartsInputStream numbered = new NumberedPartsInputStream();
            stream = numbered;
            String mode = RandomAccessFileMode.READ.getValue();
            File[] parts = FileUtils.getAllSortedNumberedSplitFiles(file);
            numbered.randomAccessFile = new NumberedSplitRandomAccessFile(file, mode, parts);
        } else {
            File file = model.zipFile;
            boolean split = model.splitArchive;
            int diskNumber = model.endOfCentralDirectory.diskNumber;
            StandardPartsInputStream standard = new StandardPartsInputStream();
            stream = standard;
            standard.currentPart = 0;
            standard.singleByte = new byte[1];
            String mode = RandomAccessFileMode.READ.getValue();
            standard.randomAccessFile = new RandomAccessFile(file, mode);
            standard.zipFile = file;
            standard.splitArchive = split;
            standard.lastPart = diskNumber;
            if (split) {
                standard.currentPart = diskNumber;
            }
        }
        splitInputStream = stream;
        ArchiveEntry firstEntry = null;
        EntryDirectory directory = model.centralDirectory;
        if (!(directory == null || directory.entries == null || directory.entries.size() == 0)) {
            firstEntry = model.centralDirectory.entries.get(0);
        }
        if (firstEntry != null) {
            splitInputStream.prepareForEntry(firstEntry);
        }
        SplitInputStream input = splitInputStream;
        EntryInputStream entryStream = new EntryInputStream();
        entryStream.headerReader = new HeaderReader();
        entryStream.crc = new CRC32();
        entryStream.closed = false;
        entryStream.entryEnded = false;
        entryStream.extendedHeaderRead = false;
        config.getClass();
        entryStream.input = new PushbackInputStream(input, 4096);
        entryStream.password = password;
        entryStream.config = config;
        return entryStream;
    }
}
