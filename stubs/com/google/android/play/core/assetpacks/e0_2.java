// Stand-in for Play asset-delivery internal e0_2, which no registry serves: a request that applies a state update (a bundle) to the pack sessions.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public class e0_2 {
    private final l0_2 sessions;
    private final Bundle bundle;

    public e0_2(l0_2 sessions, Bundle bundle) {
        this.sessions = sessions;
        this.bundle = bundle;
    }

    /** Whether the update changed a known session; the stand-in holds no session, so it changes none. */
    public Object a() {
        return Boolean.FALSE;
    }
}
