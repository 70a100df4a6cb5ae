// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the frame (host) that the engine reports to while it opens a document.
package lib.android.wps.system;

import android.app.Activity;

import java.io.File;

public interface i_2 {
    Activity hostActivity();

    void onStarted();

    void onFinished();

    void onFailure(int errorCode, Throwable error);

    void notifyCompletion();

    void onResume();

    void onFocusChanged(boolean hasFocus);

    void onMessage(String message);

    File getCacheDirectory();

    void onCancel();
}
