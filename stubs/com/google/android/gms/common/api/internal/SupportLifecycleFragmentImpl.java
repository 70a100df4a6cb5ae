// Stand-in for play-services-basement internal SupportLifecycleFragmentImpl (zzd in the served jar, whose state fields are private), which no registry serves under this name: the lifecycle step the fragment has reached and its saved state.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public class SupportLifecycleFragmentImpl {
    /** 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. */
    public int lifecycleState;
    /** The state the fragment was created with; null if none. */
    public Bundle savedInstanceState;
}
