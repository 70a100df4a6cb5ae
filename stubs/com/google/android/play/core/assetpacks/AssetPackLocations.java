// Stand-in for Play asset delivery's internal AssetPackLocations, which no registry serves (Play Core 1.9.0 lacks it): no asset pack has a location.
package com.google.android.play.core.assetpacks;

public final class AssetPackLocations {
}
