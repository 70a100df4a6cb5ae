package typeface;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Reads font files handed out by a font provider. */
public final class FontFiles {
    private FontFiles() {
    }

    /** Maps the whole file behind uri into memory, read only; null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Descriptor and stream close on return, but a mapped buffer stays valid after its channel
        // is closed.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // Maps the file's current size from offset 0.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
