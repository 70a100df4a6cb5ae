package clicks;

import android.view.View;

/** A click on a view held back for later: the runnable that takes it clicks the view once, while it is still pending. */
public class PendingClick {
    /**
     * pending starts false; the view is clicked only while it is true.
     */
    public boolean pending;
    public final View view;

    public PendingClick(View view) {
        this.view = view;
    }
}
