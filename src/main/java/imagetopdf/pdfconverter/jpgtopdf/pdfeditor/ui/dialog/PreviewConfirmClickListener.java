package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.base.ThemedActivity;
import app.analytics.AnalyticsEvents;
import app.files.DialogConfig;
import model.FileItem;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.FileActionConfirmListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity.PreviewCallback;

/**
 * Logs the click, shows a confirmation dialog for the file in the PDF preview screen and
 * dismisses this dialog.
 */
public final class PreviewConfirmClickListener implements View.OnClickListener {

    public final PersistentDialog dialog;
    public final PreviewCallback presenter;
    public final FileItem file;
    public final PDFPreviewActivity activity;

    public PreviewConfirmClickListener(PDFPreviewActivity activity,
            PreviewCallback presenter, FileItem file,
            PersistentDialog dialog) {
        this.activity = activity;
        this.presenter = presenter;
        this.file = file;
        this.dialog = dialog;
    }

    /**
     * The confirmation dialog is built from three string resources and owned by presenter.activity;
     * this dialog is dismissed right after showing it.
     */
    @Override
    public void onClick(View v) {
        AnalyticsEvents.logEvent(activity,
                StringDecoder.decode("ImQIdhFlOF83ZTRlLGUrY15pJGs=", "hPS1ILhg"),
                StringDecoder.decode("BGQndhtlP18oZRZlQWUnYy1pBms=", "L1tArHFd"));

        DialogConfig config = new DialogConfig();
        ThemedActivity ctx = presenter.activity;
        config.title = ctx.getResources().getString(
                2131886910);
        config.message = presenter.activity.getResources().getString(
                2131886262);
        config.positiveText = presenter.activity.getResources().getString(
                2131886261);
        // FileActionConfirmListener performs the file action only if the user confirms.
        WeakDialogHolder.showDialog(
                presenter.activity, config,
                new FileActionConfirmListener(
                        presenter, this.file));
        dialog.dismiss();
    }

}
