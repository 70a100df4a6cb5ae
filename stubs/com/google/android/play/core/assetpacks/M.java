// Stand-in for Play asset-delivery internal M, which no registry serves: an asset-pack part that takes its source from a provider; with no Play store it does nothing.
package com.google.android.play.core.assetpacks;

import app.inject.CachingProvider;

public class M {
    public final CachingProvider source;

    public M(CachingProvider source) {
        this.source = source;
    }
}
