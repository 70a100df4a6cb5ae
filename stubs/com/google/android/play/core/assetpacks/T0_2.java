// Stand-in for Play asset-delivery internal T0_2, which no registry serves: it holds the app context the asset-pack service is built for; with no Play store there is no override for a context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class T0_2 {
    public final Context a;

    public T0_2(Context context) {
        this.a = context;
    }

    /** The override the context's asset packs come from; none here, so callers take their primary provider. */
    public static Object a(Context context) {
        return null;
    }
}
