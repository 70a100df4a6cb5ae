package app.conversion;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.image.io.StringDecoder;

import media.scan.MediaScanThread;
import media.scan.ScanCallbackRelay;

import java.util.List;
import java.util.TreeMap;

public final class MediaLoadListener implements MediaScanThread.ScanListener {
    public final ImagePickerFragment activity;
    public final ScanCallbackRelay loader;

    public MediaLoadListener(ImagePickerFragment activity, ScanCallbackRelay loader) {
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public final void onComplete(TreeMap<String, List<MediaFileInfo>> map) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        System.currentTimeMillis();
        long startTime = activity.startTime;
        synchronized (SyncLock.class) {
        }
        activity.onFoldersLoaded(map);
        ScanCallbackRelay.listener = null;
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        ImagePickerFragment activity = this.activity;
        activity.startTime = currentTimeMillis;
        activity.loadingBar.setVisibility(View.VISIBLE);
        activity.gridView.setVisibility(View.GONE);
        activity.folderSelector.setVisibility(View.GONE);
    }
}
