/*
 * Reports the active network from the ConnectivityManager as a string map with the keys connection
 * and connection_type. With no manager or no active network, the map comes back empty. Any
 * Throwable, such as a missing network-state permission, is logged, and whatever was collected
 * before it is returned.
 */
package app.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public final class NetworkInfoProvider extends Logger {
    public final synchronized Map<String, String> collectNetworkInfo(Context context) {
        HashMap<String, String> collectedNetworkInfo;
        collectedNetworkInfo = new HashMap<>();
        try {
            NetworkInfo activeNetworkInfo;
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } else {
                activeNetworkInfo = null;
            }
            if (activeNetworkInfo != null) {
                collectedNetworkInfo.put("connection", activeNetworkInfo.getTypeName());
                // A mobile network stores its subtype name, such as LTE, as connection_type. Any
                // other network repeats the type name, so Wi-Fi puts WIFI in both keys. A null
                // name becomes an empty string.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    collectedNetworkInfo.put("connection_type", activeNetworkInfo.getSubtypeName() != null ? activeNetworkInfo.getSubtypeName() : "");
                } else {
                    collectedNetworkInfo.put("connection_type", activeNetworkInfo.getTypeName() != null ? activeNetworkInfo.getTypeName() : "");
                }
            }
        } catch (Throwable th) {
            Logger.logWithTag(null,"NetworkInfoDataProvider: No permissions for access to network state");
        }
        return collectedNetworkInfo;
    }
}
