package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzdb;

/** Loads the ads SDK's settings manager through the client API for the given context. */
public final class ClientLoader {
    public final zzaz clientApi;
    public final Context context;

    public ClientLoader(zzaz clientApi, Context context) {
        this.clientApi = clientApi;
        this.context = context;
    }

    /** The settings manager of the SDK. */
    public Object load(Context context, boolean remoteOnly) {
        // Builds a new settings manager on every call.
        return new zzdb();
    }
}
