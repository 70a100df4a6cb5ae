package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.ContrastFilterGroup;
import com.zaldadex.pdfscanner.filterlib.group.GrayscaleAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.RawFilterGroup;
import com.zaldadex.pdfscanner.filterlib.group.ReverseColorAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

/** App helpers that the build placed in this package (not Play Core's own class). */
public class g0_2 {
    /** Whether the device has OpenGL ES 2.0, once the filters have asked; null before. */
    public static Boolean b;

    /** True when the device has a connected network, so a failed image is the image's own fault. */
    public static boolean y(android.app.Activity activity) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A new filter group of the given type. */
    public static BaseGroupAiFilter s(GroupAiFilterType type, Context context) {
        switch (type) {
            case CONTRAST:
                return new ContrastFilterGroup(context);
            case GRAYSCALE:
                return new GrayscaleAiFilter(context);
            case REVERSE_COLOR:
                return new ReverseColorAiFilter(context);
            default:
                return new RawFilterGroup(context);
        }
    }
}
