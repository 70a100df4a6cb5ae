// Stand-in for Play asset delivery's internal AssetPackService, which no registry serves (Play Core 1.9.0 lacks it): it holds its parts; with no Play store, no asset pack is fetched.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackService {
    public final Context context;
    public final AssetPackStorage storage;
    public final AssetPackSessionState sessionState;
    public final AssetPackLocations locations;

    public AssetPackService(Context context, AssetPackStorage storage, AssetPackSessionState sessionState, AssetPackLocations locations) {
        this.context = context;
        this.storage = storage;
        this.sessionState = sessionState;
        this.locations = locations;
    }
}
