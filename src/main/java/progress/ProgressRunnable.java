package progress;

import android.app.Dialog;
import android.view.View;

/**
 * Switches the import action dialog to its progress state when posted: the blocking view and the
 * progress bar show, the actions and the tip hide, and the dialog can no longer be cancelled.
 * TaskProgressController switches it back when the task ends.
 */
public final class ProgressRunnable implements Runnable {
    public final View loadingView;
    public final View contentView;
    public final View progressBar;
    public final View tipView;
    public final Dialog dialog;

    public ProgressRunnable(View loadingView, View contentView, View progressBar, View tipView, Dialog dialog) {
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.tipView = tipView;
        this.dialog = dialog;
    }

    /**
     * This changes views, so it must run on the main thread.
     */
    @Override
    public void run() {
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the dialog's layout size while the progress shows.
        contentView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        // The back key no longer closes the dialog while the task runs; TaskProgressController
        // restores this.
        dialog.setCancelable(false);
    }
}
