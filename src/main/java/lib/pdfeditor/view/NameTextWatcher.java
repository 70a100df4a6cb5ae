package lib.pdfeditor.view;

import android.view.View;

/**
 * Steps the reader's fling: {@link #step()} has the runnable run once on the view's next
 * animation frame; more calls before that frame run it only once.
 */
public final class NameTextWatcher implements Runnable {
    private final View view;
    private final Runnable task;
    private boolean pending;

    public NameTextWatcher(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    /**
     * Only the first call before the frame posts; later calls are dropped until run() clears the
     * flag.
     */
    public void step() {
        if (!pending) {
            pending = true;
            view.postOnAnimation(this);
        }
    }

    @Override
    public void run() {
        // Cleared before the task runs, so a step() made from inside the task posts the next
        // frame.
        pending = false;
        task.run();
    }
}
