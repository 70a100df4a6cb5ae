// Stand-in for Play asset delivery's internal AssetPackContextModule, which no registry serves (Play Core 1.9.0 lacks it): it holds the app context the asset-pack parts are built with.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackContextModule {
    public final Context context;

    public AssetPackContextModule(Context context) {
        this.context = context;
    }
}
