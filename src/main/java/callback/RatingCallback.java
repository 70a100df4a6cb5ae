package callback;

import dialog.LaterClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;

/**
 * "Later" on the rating prompt of the result screen: the prompt is done with, so a recreation of
 * the screen does not show it again (status 2 restores nothing).
 */
public final class RatingCallback implements LaterClickListener {
    public final PdfBuilderFinishedActivity activity;

    public RatingCallback(PdfBuilderFinishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLater() {
        // Status 2 marks the prompt as finished, so a recreated screen restores nothing for it.
        activity.satisfyStatus = 2;
    }
}
