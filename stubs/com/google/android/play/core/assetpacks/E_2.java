// Stand-in for Play asset-delivery internal E_2, which no registry serves: the store of downloaded asset packs; no asset pack is ever stored.
package com.google.android.play.core.assetpacks;

import java.io.IOException;

public class E_2 {
    /** The stored pack of that name, or null when there is none; the stand-in stores none. */
    public Object n(String packName) throws IOException {
        return null;
    }

    /** The names of the stored packs; the stand-in stores none. */
    public java.util.List<String> p() {
        return new java.util.ArrayList<>();
    }
}
