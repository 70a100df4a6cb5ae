package tasks;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import media.scan.MediaScanThread;

import java.util.List;
import java.util.TreeMap;

/** Hands a finished media scan's folders (null when the scan was interrupted) to its listener (mode 6). */
public final class CompleteRunnable implements Runnable {
    public final int mode;
    public final MediaScanThread thread;
    public final TreeMap<String, List<MediaFileInfo>> folders;

    public CompleteRunnable(int mode, MediaScanThread thread, TreeMap<String, List<MediaFileInfo>> folders) {
        this.mode = mode;
        this.thread = thread;
        this.folders = folders;
    }

    @Override
    public void run() {
        // Other modes do nothing. A listener cleared before this runs gets no call, and folders
        // may be null.
        if (mode == 6 && thread.listener != null) {
            thread.listener.onComplete(folders);
        }
    }
}
