package app.io;

import android.net.Uri;

public interface UriResultListener {
    void onUriReady(Uri uri);
    void onError(Throwable throwable);
}
