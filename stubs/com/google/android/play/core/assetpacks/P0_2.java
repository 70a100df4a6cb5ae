// Stand-in for Play asset-delivery internal P0_2, which no registry serves: it holds the pack store (a) that a pack's state is looked up in.
package com.google.android.play.core.assetpacks;

public class P0_2 {
    public E_2 a;
    /** Hands out the asset-pack service. */
    public javax.inject.Provider<W0_2> i;
    /** Hands out the executor the service's answers are handled on. */
    public javax.inject.Provider<java.util.concurrent.Executor> j;
}
