// Stand-in for Firebase Remote Config's RemoteConfigRegistrar, which no registry serves (firebase-config is not served): it builds no remote config component; the app reads its settings through remote.RemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class RemoteConfigRegistrar {
    /** Builds the remote config component for the container; the stand-in has none to build. */
    public static Object a(Qualified<?> executorKey, ComponentContainer container) {
        return null;
    }
}
