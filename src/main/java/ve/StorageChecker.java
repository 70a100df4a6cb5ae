package ve;

import android.app.Activity;

import app.adconfig.AdConfigHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;

/**
 * Checks at once (on the calling thread) that more free storage is left than the low-storage
 * threshold, as StorageDialog.checkStorage does in the background for a known size: when not, the
 * storage warning is shown. The callback (when given) hears the outcome, which is also returned.
 */
public final class StorageChecker {

    private StorageChecker() {
    }

    public static boolean checkStorage(Activity activity, StorageDialog.ResultCallback callback) {
        // A closing screen gets no warning and no callback, and false is returned.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Strictly more than the threshold, so free storage equal to it counts as low.
        boolean accepted = StorageUtils.getAvailableStorageMb() > AdConfigHelper.getLowMemoryValue(activity);
        if (!accepted) {
            StorageDialog.showWarning(activity, true);
        }
        // The callback hears the outcome after any warning was shown.
        if (callback != null) {
            callback.onResult(accepted);
        }
        return accepted;
    }
}
