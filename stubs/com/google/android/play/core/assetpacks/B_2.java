// Stand-in for Play asset-delivery internal B_2, which no registry serves: the dispatcher of asset-pack state updates; with no Play store no update arrives.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class B_2 {
    /** The listeners that get each pack state update. */
    public final Set<Object> d = new HashSet<>();
    /** The install service the dispatcher hands requests to. */
    public l0_2 g;
    /** The main-thread handler updates are posted on. */
    public final Handler l = new Handler(Looper.getMainLooper());
    /** Hands out the asset-pack service. */
    public Provider m;

    /** A lazy source of a value. */
    public interface Provider {
        Object a();
    }
}
