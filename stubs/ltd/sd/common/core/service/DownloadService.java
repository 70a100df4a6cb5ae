// Stand-in for ltd.sd.common.core.service.DownloadService, which no registry serves: a download worker; with no download source it fetches nothing and only reports that it is done.
package ltd.sd.common.core.service;

import android.os.Handler;
import android.os.Looper;

public class DownloadService {
    /** Told (message 0) when a download run ends. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Gets the worker ready for the owner's download; nothing to prepare. */
    public static void prepareDownload(DownloadService worker, DownloadService owner) {
    }

    /** Runs the owner's download on the worker; there is no source, so nothing is fetched. */
    public static void performDownload(DownloadService worker, DownloadService owner) {
    }

    /** Ends the owner's download on the worker; nothing to finish. */
    public static void finishDownload(DownloadService worker, DownloadService owner) {
    }
}
