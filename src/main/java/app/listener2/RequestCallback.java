package app.listener2;

import app.remoteconfig.RemoteConfigCallback;

public interface RequestCallback {
    void onResult(RemoteConfigCallback callback);
}
