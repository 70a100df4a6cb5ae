/*
 * Extends the base callback with a notification that carries the shown View.
 */
package app.callbacks;

import android.view.View;

public interface ExitAdLoadListener extends BaseAdCallback {
    void onViewShown(View view);
}
