package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEvents;
import tracking.EventLogger;
import app.image.io.StringDecoder;

/**
 * Confirms the feedback popup: logs an event with the dialog tag, marks the confirmed flag,
 * notifies the optional callback's onConfirm, and closes the dialog.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {

    public final FeedbackDialog dialog;

    public DialogConfirmClickListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The confirmed flag must be set before dismiss, because FeedbackDialog.dismiss logs a cancel
     * and calls onCancel when the flag is false.
     */
    @Override
    public void onClick(View v) {
        FeedbackDialog d = dialog;
        Context context = d.getContext();
        String action = StringDecoder.decode("H3EiZTt0HG8ZXyN1B2Q=", "l6Z83sWt");
        String label = StringDecoder.decode("M29f", "sHTXVDDY") + d.tag;
        int level = AnalyticsEvents.DEFAULT_MODE;
        EventLogger.logEventWithAction(context,
                StringDecoder.decode("BXETZRd0BG8iXx11XGQ=", "syvfdmtq"),
                action, label);

        d.confirmed = true;
        // The callback is optional and may be null.
        if (d.callback != null) d.callback.onConfirm();
        d.dismiss();
    }

}
