// Stand-in for Play asset-delivery internal l0_2, which no registry serves: the store of asset-pack sessions; with no Play store it holds no session.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public class l0_2 {
    /** The sessions by id. */
    public final Map<Integer, Object> c = new HashMap<>();

    /** Runs the request against the sessions while holding their lock. */
    public synchronized Object b(e0_2 request) {
        return request.a();
    }
}
