// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the frame (host) that the engine reports to while it opens a document.
package lib.android.wps.system;

import android.app.Activity;

import java.io.File;

public interface i_2 extends frame.FrameBase {
    Activity hostActivity();

    /** The host activity, as the document's control asks for it. */
    default Activity a() {
        return hostActivity();
    }

    /** The document's state changed (after a change of the marked ranges): the frame updates. */
    default void b() {
        onUpdate();
    }

    /** Text was copied from the document; the stand-in frame has nothing to show for it. */
    default void d() {
    }

    /** The view asks the frame to show or hide its bars (true shows them); the stand-in frame has none. */
    default void g(boolean show) {
    }

    /** A link of the document with that title was chosen; the stand-in frame opens no links. */
    default void h(String title) {
    }

    /** The view asks for the frame's page list; the stand-in frame has none. */
    default void k() {
    }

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
