// Stand-in for part of the Soma (galdelio) ad SDK, which no registry serves: opens a link of an ad page in the app that handles it.
package net.galdelio.ad.api.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SomaIntentHelper {
    private SomaIntentHelper() {
    }

    /** True when an app took the link. */
    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
