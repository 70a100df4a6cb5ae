// Stand-in for Play asset-delivery internal W0_2, which no registry serves: the asset-pack service that the providers hand out; with no Play store it fetches nothing.
package com.google.android.play.core.assetpacks;

public interface W0_2 {
    /** The step its users run once a pack request went through. */
    void f();
}
