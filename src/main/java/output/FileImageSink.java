package output;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;

/** Where a transcoded image is written: a file's output stream, closed with the sink. */
public final class FileImageSink implements Closeable {
    public final FileOutputStream stream;

    public FileImageSink(FileOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        // Closing the sink closes the stream, so the stream can't be written to after that.
        stream.close();
    }
}
