package accessibility;

import android.view.View;

/** The accessibility action that dismisses a view: true when it dismissed it. */
public interface ViewDismissCheck {
    /**
     * Gets the view the action ran on; false when it stayed.
     */
    boolean canDismiss(View view);
}
