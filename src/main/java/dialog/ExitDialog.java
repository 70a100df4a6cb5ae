package dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import app.ads.ExitAdManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * The home screen's exit dialog, shown on back when an exit ad is loaded: the ad's view (when there
 * is one) with Exit, which closes the screen, and Cancel.
 */
public final class ExitDialog extends AlertDialog {

    /** Hears the exit dialog. */
    public interface Listener {
    }

    public final Listener listener;

    public ExitDialog(final Activity activity, Listener listener) {
        super(activity);
        this.listener = listener;
        View adView = ExitAdManager.getInstance().adView;
        // Without an ad view the dialog shows only the title and the buttons.
        if (adView != null) {
            // A view has only one parent. The ad view may still sit in an earlier container, and
            // addView would throw.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            FrameLayout container = new FrameLayout(activity);
            container.addView(adView);
            setView(container);
        }
        setTitle(R.string.quit);
        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        // With a null listener, Cancel just closes the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
