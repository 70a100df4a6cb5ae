// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the frame (host) that the engine reports to while it opens a document.
package lib.android.wps.system;

import android.app.Activity;

public interface i_2 {
    Activity hostActivity();

    void onStarted();

    void onFinished();

    void onError(int errorCode, Throwable error);

    void onEvent(int event);

    void notifyCompletion();

    void onFocusChanged(boolean hasFocus);

    void onMessage(String message);

    void onCancel();

    void onUpdate();
}
