// Stand-in for Firebase Remote Config internal ConfigFetchHandler, which no registry serves (firebase-config is not served): it fetches nothing; every fetch fails with a client exception, so the app keeps its defaults (read through remote.RemoteConfig).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.util.Map;

public class ConfigFetchHandler {

    /** Where the fetch status and time are kept. */
    public final c_2 h = new c_2();

    /** The result of one fetch, handed on as an already-completed task. */
    public static class a_2 {
    }

    /** Fetch continuation: with no remote config service the fetch fails. */
    public Task b(Task task, long minimumFetchIntervalInSeconds, Map<String, String> customHttpHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigClientException("Remote config is not available", null));
    }
}
