// Stand-in for Play asset delivery's internal AssetPackSessionState, which no registry serves (Play Core 1.9.0 lacks it): no download session ever runs.
package com.google.android.play.core.assetpacks;

public final class AssetPackSessionState {
}
