package app.analytics;

import android.app.Activity;

import app.ads3.AdConfig2;
import app.ads3.AdDisplayHelper;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.helper.PdfLifecycle;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;

public final class FeedbackPrompt {
    public final PdfLifecycle lifecycle;
    public final Activity activity;
    public final String label;

    public FeedbackPrompt(PdfLifecycle lifecycle, Activity activity, String label) {
        this.lifecycle = lifecycle;
        this.activity = activity;
        this.label = label;
    }

    public final void openRating() {
        String action = StringDecoder.decode("", "");
        String name = StringDecoder.decode("", "");
        String label = this.label.concat(name);

        AnalyticsEvents.logEvent(activity, action, label);

        Activity activity = this.activity;
        boolean discontinued = AdConfig2.getInstance().enabled;

        if (!discontinued) {
            AdDisplayHelper.showAdForAction(activity, 9, null);
        }
    }

    /**
     * Opens the feedback page.
     */
    public final void openFeedback() {
        String action = StringDecoder.decode("", "");
        String name = StringDecoder.decode("", "");
        String label = this.label.concat(name);

        AnalyticsEvents.logEvent(activity, action, label);

        Activity activity = this.activity;

        String type = PDF2WordHelper.targetType == 1
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "");

        FeedbackActivity.launcher.startFeedback(activity, type);
    }

    /**
     * Resets pending-convert state and clears single-target flag.
     */
    public final void dismiss() {
        PdfLifecycle pdfLifecycle = this.lifecycle;
        pdfLifecycle.pendingActivityName = "";
        pdfLifecycle.convertPending = false;

        PDF2WordHelper.isSingleTarget = false;
    }
}
