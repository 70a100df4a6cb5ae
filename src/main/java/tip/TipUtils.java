package tip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * A short tip (icon and message, view id ly_my_message) put under the title of a screen's root
 * layout. With autoHide it goes away again after a few seconds, and onHidden (when given) runs then.
 */
public final class TipUtils {
    /**
     * Three seconds from showing until an auto-hidden tip is removed.
     */
    public static final long HIDE_DELAY_MS = 3000;

    private TipUtils() {
    }

    public static void show(Activity activity, final ViewGroup parent, String message, int iconRes, boolean autoHide, final Runnable onHidden) {
        // A finishing activity or no parent shows nothing, and onHidden then never runs.
        if (activity == null || activity.isFinishing() || parent == null) {
            return;
        }
        // Not attached here, so the tip can be added below at a chosen index.
        final View tip = LayoutInflater.from(activity).inflate(R.layout.layout_tip_message, parent, false);
        ((ImageView) tip.findViewById(R.id.iv_tip_icon)).setImageResource(iconRes);
        ((TextView) tip.findViewById(R.id.tv_tip_message)).setText(message);
        // Index 1 puts the tip right after the first child, the title; an empty parent gets it at
        // 0.
        parent.addView(tip, Math.min(1, parent.getChildCount()));
        if (autoHide) {
            tip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onHidden runs only after the tip is removed, and only with autoHide.
                    parent.removeView(tip);
                    if (onHidden != null) {
                        onHidden.run();
                    }
                }
            }, HIDE_DELAY_MS);
        }
    }
}
