package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import org.greenrobot.eventbus.EventBus;

import event.ScanEvent;

import ui.callback.ItemListener;

public final class ScanCompleteNotifier {
    public final PdfBuildManager.ScanRunnable.ScanCallback source;

    public ScanCompleteNotifier(PdfBuildManager.ScanRunnable.ScanCallback scanCallback) {
        this.source = scanCallback;
    }

    /**
     * Clears the scanning flag and notifies the listener before stamping the scan time and posting
     * a type 1 scan event, so listeners see the reset first.
     */
    public final void resetAndNotify() {
        PdfBuildManager.ScanRunnable.ScanCallback scanCallback = this.source;
        PdfBuildManager r1 = scanCallback.outer.outer;
        r1.isScanning = false;
        ItemListener itemListener = r1.listener;
        if (itemListener != null) {
            itemListener.onReset();
        }
        PdfBuildManager.ScanRunnable scanRunnable = scanCallback.outer;
        long currentTimeMillis = System.currentTimeMillis();
        scanRunnable.outer.lastScanTime = currentTimeMillis;
        EventBus.getDefault().post(new ScanEvent(1));
    }
}
