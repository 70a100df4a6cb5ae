package sync;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/** A lock held across the app's processes: a file lock on a file in the app's files directory. */
public final class ProcessLock {
    private static final String LOCK_FILE = "process.lock";

    private final FileChannel channel;
    private final FileLock lock;

    private ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Waits for the lock and takes it; null when the lock file cannot be opened or locked. */
    public static ProcessLock acquire(Context context) {
        FileChannel channel = null;
        try {
            // "rw" creates the lock file if it is missing.
            channel = new RandomAccessFile(new File(context.getFilesDir(), LOCK_FILE), "rw").getChannel();
            // channel.lock() blocks until no other process holds the lock on this file.
            return new ProcessLock(channel, channel.lock());
        } catch (IOException | RuntimeException e) {
            // On failure the channel is closed so the file handle does not stay open.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                    // nothing more to free
                }
            }
            return null;
        }
    }

    /** Gives the lock back and closes the lock file. */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
            // the lock goes with the closed channel
        }
    }
}
