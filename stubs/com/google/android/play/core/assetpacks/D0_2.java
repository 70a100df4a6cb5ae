// Stand-in for Play asset-delivery internal D0_2, which no registry serves: an asset-pack part made from the pack store (E_2) and its source supplier; with no Play store it only holds them.
package com.google.android.play.core.assetpacks;

public class D0_2 {
    public final E_2 store;
    public final Object source;

    public D0_2(E_2 store, Object source) {
        this.store = store;
        this.source = source;
    }
}
