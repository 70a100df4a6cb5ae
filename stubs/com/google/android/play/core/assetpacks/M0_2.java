// Stand-in for Play asset-delivery internal M0_2, which no registry serves: the source an asset-pack part (M) is built from; it carries nothing.
package com.google.android.play.core.assetpacks;

public class M0_2 {
}
