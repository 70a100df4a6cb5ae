package app.zip.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.CRC32;

import net.lingala.zip4j.headers.HeaderReader;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.Zip4jConfig;

/**
 * Reads the data of one zip entry after another from an archive stream positioned at the entry's local
 * header; zip4j's ZipInputStream reads the header and decrypts/inflates the data.
 */
public class EntryInputStream extends InputStream {
    public HeaderReader headerReader;
    public CRC32 crc;
    public boolean closed;
    public boolean entryEnded;
    public boolean extendedHeaderRead;
    public PushbackInputStream input;
    public char[] password;
    public Zip4jConfig config;

    private ZipInputStream current;

    /** Starts reading the entry whose local header is next in input; returns that header. */
    public LocalFileHeader openEntry() throws IOException {
        // a new reader per entry: the one before may hold bytes read ahead of the entry's end
        current = new ZipInputStream(input, password, config);
        // The CRC covers only the entry now open, so it starts over here.
        crc.reset();
        // Once an entry has been read to its end, reads answer -1 until the next openEntry.
        entryEnded = false;
        extendedHeaderRead = false;
        return current.getNextEntry();
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // Masking to 0..255 keeps a 0xff byte apart from -1, the end of stream.
        return n == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        // Before the first openEntry, and after an entry's end, reads return -1.
        if (current == null || entryEnded) {
            return -1;
        }
        int n = current.read(b, off, len);
        if (n == -1) {
            entryEnded = true;
        } else {
            crc.update(b, off, n);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        // This also closes the archive stream. Any later read throws.
        closed = true;
        input.close();
    }
}
