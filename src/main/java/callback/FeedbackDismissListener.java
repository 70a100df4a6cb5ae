package callback;

import android.content.DialogInterface;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;

/**
 * Closing the feedback dialog of the result screen: it no longer counts as showing, so the screen
 * does not show it again after a recreation (feedbackSuccessShown is saved with the state).
 */
public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    public final PdfBuilderFinishedActivity activity;

    public FeedbackDismissListener(PdfBuilderFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal, back press or outside tap included, clears it, so a recreated screen does
        // not reshow it.
        activity.feedbackSuccessShown = false;
    }
}
