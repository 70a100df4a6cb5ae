// Stand-in for Play asset-delivery internal h0_2, which no registry serves: the state of an asset-pack session (its pack name).
package com.google.android.play.core.assetpacks;

public class h0_2 {
    /** The pack's name. */
    public String a;
}
