package splash;

import java.util.List;
import java.util.TreeMap;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import media.scan.MediaScanThread;
import media.scan.ScanCallbackRelay;

/**
 * The launch screen's early scan of the gallery: the scan only warms up the media store while the
 * splash runs, so the picker opens faster; once it has ended the launch screen lets go of the relay.
 */
public final class ImagePickerListener implements MediaScanThread.ScanListener {
    public final MainLaunchActivity activity;

    public ImagePickerListener(MainLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TreeMap<String, List<MediaFileInfo>> bucketMap) {
        // Clears the relay only if it still points here, so a listener registered after this one
        // is not dropped.
        if (ScanCallbackRelay.listener == this) {
            ScanCallbackRelay.listener = null;
        }
    }

    @Override
    public void onFailed() {
        // On failure too, the relay is let go.
        if (ScanCallbackRelay.listener == this) {
            ScanCallbackRelay.listener = null;
        }
    }

    /**
     * Progress does not matter to a warm-up scan.
     */
    @Override
    public void onProgress(int progress) {
    }
}
