// Stand-in for Play asset-delivery internal B0_2, which no registry serves: an asset-pack part built for the app context; with no Play store it does nothing.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class B0_2 {
    public final Context context;

    public B0_2(Context context) {
        this.context = context;
    }
}
