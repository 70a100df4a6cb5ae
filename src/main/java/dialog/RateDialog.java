package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.prefs2.AppSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * Asks the user to rate the app in the store. With once set it shows only while AppSettings says
 * the rating was not asked yet; "Later" hands on to the caller's LaterClickListener (when given).
 */
public final class RateDialog {

    private RateDialog() {
    }

    /** Shows the prompt without a source, also when it was asked before; "Later" goes to later. */
    public static void show(Activity activity, LaterClickListener later) {
        show(activity, "", false, later);
    }

    public static void show(final Activity activity, final String source, boolean once, final LaterClickListener later) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AppSettings settings = AppSettings.getInstance(activity);
        // With showRate off the prompt never shows. The once flag only adds the asked check.
        if (!settings.showRate || (once && settings.ratingAsked)) {
            return;
        }
        // Marked and saved before showing, so a prompt closed in any way counts as asked.
        settings.ratingAsked = true;
        settings.save(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.generic_rate_app)
                .setPositiveButton(R.string.generic_rate_app, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settings.rate = true;
                        settings.save(activity);
                        try {
                            // The market: URI needs a store app. Without one the exception is
                            // caught and nothing opens, yet rate stays true.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(R.string.p12_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (later != null) {
                            later.onClickLater();
                        }
                    }
                })
                .show();
    }
}
