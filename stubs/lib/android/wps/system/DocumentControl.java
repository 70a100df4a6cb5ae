// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the control a view of a document answers to.
package lib.android.wps.system;

public interface DocumentControl {
    void handleAction(int action, Object value);

    /** Runs the action, as the view's gesture listener sends it. */
    default void actionEvent(int action, Object value) {
        handleAction(action, value);
    }

    /** The value the control holds for that action (zoom, fit zoom, ...); none by default. */
    default Object getActionValue(int action) {
        return null;
    }

    /** The view of the document; none by default. */
    default android.view.View getView() {
        return null;
    }

    /** The view mode of the document view (0 normal, 1 page, 2 fit); 0 by default. */
    default int getViewMode() {
        return 0;
    }

    /** True while the view is locked against scrolling; never by default. */
    default boolean isLocked() {
        return false;
    }

    /** The engine's system kit (its error handler); none by default. */
    default p_2 getServices() {
        return null;
    }

    /** The frame (i_2) the control reports to; none by default. */
    default Object getFrame() {
        return null;
    }
}
