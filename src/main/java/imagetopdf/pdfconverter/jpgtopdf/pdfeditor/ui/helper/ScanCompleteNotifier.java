/*
 * Ends a scan for the callback's manager. It clears loading and calls onReset on the item listener
 * if one is set. It then stamps lastScanTime with the current time and posts ScanEvent(1) on the
 * default EventBus.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import org.greenrobot.eventbus.EventBus;

import app.event.ScanEvent;

import ui.callback.ItemListener;

public final class ScanCompleteNotifier {
    public final AdLoadState.ScanTask.ScanCallback source;

    public ScanCompleteNotifier(AdLoadState.ScanTask.ScanCallback scanCallback) {
        this.source = scanCallback;
    }

    public final void resetAndNotify() {
        AdLoadState.ScanTask.ScanCallback scanCallback = this.source;
        AdLoadState r1 = scanCallback.task.manager;
        r1.loading = false;
        ItemListener itemListener = r1.itemListener;
        if (itemListener != null) {
            itemListener.onReset();
        }
        AdLoadState.ScanTask scanRunnable = scanCallback.task;
        long currentTimeMillis = System.currentTimeMillis();
        scanRunnable.manager.lastScanTime = currentTimeMillis;
        EventBus.getDefault().post(new ScanEvent(1));
    }
}
