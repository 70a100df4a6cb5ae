// Stand-in for Play asset-delivery internal P0_2, which no registry serves: it holds the pack store (a) that a pack's state is looked up in, and the providers of the asset-pack service (i) and of the executor it reports on (j).
package com.google.android.play.core.assetpacks;

import app.inject.InstanceProvider;

public class P0_2 {
    public E_2 a;
    public InstanceProvider i;
    public InstanceProvider j;
}
