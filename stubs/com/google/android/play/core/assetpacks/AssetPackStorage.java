// Stand-in for Play asset delivery's internal AssetPackStorage, which no registry serves (Play Core 1.9.0 lacks it): no asset pack is ever stored.
package com.google.android.play.core.assetpacks;

public final class AssetPackStorage {
}
