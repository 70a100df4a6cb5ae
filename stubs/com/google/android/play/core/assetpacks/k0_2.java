// Stand-in for Play asset-delivery internal k0_2, which no registry serves: a step that hands back one value.
package com.google.android.play.core.assetpacks;

public interface k0_2 {
    Object a();
}
