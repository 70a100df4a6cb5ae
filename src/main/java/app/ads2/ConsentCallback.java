/*
 * Completes one allow-or-deny decision for a manager. When allowed, it stamps
 * ActivityHelper.lastShownTime and passes true to the listener. When denied, it clears the shared
 * showing flag, passes false, and drops the manager's loadCallback. In both cases the manager's
 * loadTime is reset to 0.
 */
package app.ads2;

import app.ads.NameUtils;

import app.ads7.ActivityHelper;
import app.ads7.AdLogger;

import display.AdController;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.io.StringDecoder;

public final class ConsentCallback implements AdController.AdLoadCallback {


    public final NameUtils manager;
    public final NameUtils.ConsentListener callback;

    public ConsentCallback(NameUtils manager, NameUtils.ConsentListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onComplete(boolean isAllowed) {
        NameUtils companion = NameUtils.instance;
        String key = StringDecoder.decode("QT5pPnU9SD1KPTdoAXd2dSZsGGR4PWc9PQ==", "gjJX8ZGf");
        int level = AdLogger.level;
        synchronized (SyncLock.class) {
        }
        if (isAllowed) {
            ActivityHelper.lastShownTime = System.currentTimeMillis();
            callback.onComplete(true);
        } else {
            ActivityHelper.isShowing = false;
            callback.onComplete(false);
            // Nulled after the listener has been told, so AdLoadCallback.onContextReady later
            // finds nothing to close.
            manager.loadCallback = null;
        }
        manager.loadTime = 0L;
    }

}
