// Stand-in for Play asset-delivery internal J_2, which no registry serves: the states of a set of asset packs with their total size.
package com.google.android.play.core.assetpacks;

import java.util.Map;

public class J_2 {
    public final long totalBytes;
    public final Map packStates;

    public J_2(long totalBytes, Map packStates) {
        this.totalBytes = totalBytes;
        this.packStates = packStates;
    }
}
