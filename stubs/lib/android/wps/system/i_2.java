// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the frame (host) that the engine reports to while it opens a document.
package lib.android.wps.system;

import android.app.Activity;

import java.io.File;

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

    /** The engine comes back to the document (after a pause). */
    default void onResume() {
    }

    /** Where the engine keeps its temporary files. */
    File getCacheDirectory();

    /** The page shown changed (page number from 1). */
    default void onPageChanged(int page) {
    }

    /** A page item of the view was tapped (type 3: a single tap). */
    default void handlePageItemClick(android.view.View view, android.view.MotionEvent event, byte type) {
        onTap();
    }

    /** The document view was tapped. */
    default void onTap() {
    }
}
