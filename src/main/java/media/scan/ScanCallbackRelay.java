package media.scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class ScanCallbackRelay implements MediaScanThread.ScanListener {
    public static ScanCallbackRelay instance;
    public static MediaScanThread.ScanListener listener;
    public MediaScanThread scanner;

    static {
        StringDecoder.decode("", "");
    }

    /** The one relay of the app (made on first use); the context is not needed for it. */
    public static synchronized ScanCallbackRelay getInstance(Context context) {
        if (instance == null) {
            instance = new ScanCallbackRelay();
        }
        return instance;
    }

    public void onComplete(TreeMap<String, List<MediaFileInfo>> bucketMap) {
        StringDecoder.decode("", "");
        (bucketMap == null ? StringDecoder.decode("", "") : Integer.valueOf(bucketMap.size())).toString();
        this.scanner = null;
        MediaScanThread.ScanListener listener = this.listener;
        if (listener != null && bucketMap != null) {
            listener.onComplete(bucketMap);
        }
    }

    public void onFailed() {
        this.scanner = null;
        MediaScanThread.ScanListener listener = this.listener;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public void onProgress(int progress) {
        MediaScanThread.ScanListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public void startScan(String folderPath) {
        if (!TextUtils.isEmpty(folderPath)) {
            StringDecoder.decode("", "");
            if (this.scanner == null) {
                Context context = PdfApplication.getAppContext();
                MediaScanThread mediaScanThread = new MediaScanThread();
                mediaScanThread.context = context;
                mediaScanThread.listener = this;
                Looper mtLooper;
                if (context != null) {
                    mtLooper = context.getMainLooper();
                } else {
                    mtLooper = Looper.getMainLooper();
                }
                mediaScanThread.handler = new Handler(mtLooper);
                if (TextUtils.equals(StringDecoder.decode("", ""), folderPath)) {
                    MediaScanResult mediaScanResult = new MediaScanResult();
                    mediaScanResult.allItems = new ArrayList();
                    mediaScanResult.resultItems = new ArrayList();
                    mediaScanThread.result = mediaScanResult;
                }
                this.scanner = mediaScanThread;
                mediaScanThread.start();
            }
        }
    }
}
