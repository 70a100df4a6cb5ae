package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;

/**
 * Network state of the app. Callers show the questionnaire link in a dialog when the device is
 * online, and only a toast otherwise.
 */
public final class ConnectivityUtil {

    private ConnectivityUtil() {
    }

    /** True when the active network is connected; false without a network or context. */
    public static boolean isOnline() {
        Context context = PdfApplication.getAppContext();
        return context != null && isEnabled(context);
    }

    /** True when the active network of the given context is connected (BannerLoadTask names it NetworkUtils). */
    public static boolean isEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than an error.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting and not yet connected, counts as offline.
        return info != null && info.isConnected();
    }
}
