/*
 * Extends the base callback with a reset notice and a ready Context.
 */
package app.callbacks;

import android.content.Context;

public interface ContextResetListener extends BaseAdCallback {
    void onReset();

    void onContextReady(Context context);
}
