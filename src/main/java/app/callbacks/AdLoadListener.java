/*
 * Extends the base callback with dismissal and attached-view notifications.
 */
package app.callbacks;

import android.view.View;

public interface AdLoadListener extends BaseAdCallback {
    void onDismiss();

    void onViewAttached(View view);
}
