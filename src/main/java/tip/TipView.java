package tip;

import android.app.Activity;
import android.view.ViewGroup;

/** Shows a TipUtils tip when run, so that it can be posted after the current layout pass. */
public final class TipView implements Runnable {
    public final Activity activity;
    public final ViewGroup parent;
    public final String message;
    public final int iconRes;
    public final boolean autoHide;
    public final Runnable onHidden;

    /**
     * All arguments reach TipUtils.show unchanged; a null onHidden is allowed.
     */
    public TipView(Activity activity, ViewGroup parent, String message, int iconRes, boolean autoHide, Runnable onHidden) {
        this.activity = activity;
        this.parent = parent;
        this.message = message;
        this.iconRes = iconRes;
        this.autoHide = autoHide;
        this.onHidden = onHidden;
    }

    @Override
    public void run() {
        // The activity is checked only now, so a screen that finished after posting shows no tip.
        TipUtils.show(activity, parent, message, iconRes, autoHide, onHidden);
    }
}
