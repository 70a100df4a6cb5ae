/*
 * A feedback dialog with confirm and cancel buttons, shown through showOnce only while the
 * settings' feedbackPending flag is set. The confirm listener sets confirmed and then calls
 * dismiss. The overridden dismiss logs a cancel event and calls onCancel only when confirmed is
 * still false. Each closing of the dialog therefore reports exactly one outcome: confirm or
 * cancel.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import tracking.EventLogger;
import app.prefs2.AppSettings;
import app.image.io.StringDecoder;

/** Feedback dialog that is shown once while the pending flag in the settings is set. */
public final class FeedbackDialog extends BaseDialog {
    public final String tag;
    public final ResultCallback callback;
    /**
     * Set by DialogConfirmClickListener before it dismisses; it stops dismiss from also reporting
     * a cancel.
     */
    public boolean confirmed;

    /** Without a tag or a callback. */
    public FeedbackDialog(Context ctx) {
        this(ctx, "", null);
    }

    public FeedbackDialog(Context ctx, String tag, ResultCallback cb) {
        super(ctx);
        this.tag = tag;
        this.callback = cb;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558553);

        // The night-mode setting is read once here, so a change made while the dialog is open is
        // not picked up.
        boolean night = AppSettings.getInstance(getContext()).nightMode;
        applyTheme(getContext().getResources().getColor(2131100515),
                getContext().getResources().getColor(2131100512), night, false);

        findViewById(2131363566).setOnClickListener(new DialogConfirmClickListener(this));
        findViewById(2131363574).setOnClickListener(new DismissClickListener2(this));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Back press, outside tap and the Cancel button all end up here with confirmed false, and
        // all report a cancel.
        if (!confirmed) {
            Context context = getContext();
            String action = StringDecoder.decode("RHEZZSR0BG8iXx11XGQ=", "sc7lWmOU");
            String label = StringDecoder.decode("PmEaZQpf", "0iNgMZVp") + tag;
            int level = AnalyticsEvents.DEFAULT_MODE;
            EventLogger.logEventWithAction(context,
                    StringDecoder.decode("BXETZRd0BG8iXx11XGQ=", "syvfdmtq"),
                    action, label);
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /** Shows the dialog and clears the pending flag if it is set. Returns true if shown. */
    public static boolean showOnce(Context ctx, String tag, ResultCallback cb) {
        // The flag is cleared and saved before showing, so a second call returns false even if
        // this dialog is never confirmed.
        if (AppSettings.getInstance(ctx).feedbackPending) {
            AppSettings.getInstance(ctx).feedbackPending = false;
            AppSettings.getInstance(ctx).save(ctx);
            new FeedbackDialog(ctx, tag, cb).show();
            return true;
        }
        return false;
    }

    public interface ResultCallback {
        void onConfirm();
        void onCancel();
    }
}
