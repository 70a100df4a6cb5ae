package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsEvents;
import app.prefs2.FeatureFlags;
import model.FileItem;
import app.image.io.StringDecoder;
import app.dispatch.TaskRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileOpener;

public final class PreviewActionClickListener implements View.OnClickListener {

    public final PDFPreviewActivity.PreviewCallback host;
    public final FileItem item;
    public final View view;
    public final PersistentDialog dialog;

    public PreviewActionClickListener(PDFPreviewActivity.PreviewCallback previewCallback, FileItem fileItem, View view, PersistentDialog persistentDialog) {
        this.host = previewCallback;
        this.item = fileItem;
        this.view = view;
        this.dialog = persistentDialog;
    }

    @Override
    public final void onClick(View view) {
        PDFPreviewActivity.PreviewCallback previewCallback = host;
        AnalyticsEvents.logActionEvent(
                previewCallback.activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        PDFPreviewActivity activity = previewCallback.activity;
        String filePath = activity.filePath;
        if (kotlinx.coroutines.B_2.r(activity)) {
            FileItem fileItem = item;
            boolean hasFilePath = !TextUtils.isEmpty(filePath);
            if (!FileOpener.PdfPrinter.INSTANCE.hasEnoughMemory(new java.io.File(fileItem.getPath()), hasFilePath)) {
                new StorageDialog(activity).show();
            } else if (!TextUtils.isEmpty(filePath)) {
                ExecutorManager.getDefaultExecutor().execute(new TaskRunnable(2, activity, fileItem, filePath));
            } else {
                FileOpener.PdfPrinter.INSTANCE.printPdf(activity, activity, new java.io.File(fileItem.getPath()),
                        StringDecoder.decode("", ""));
            }
        }
        FeatureFlags featureFlags = FeatureFlags.getInstance();
        featureFlags.replacePaperEnabled = false;
        featureFlags.save();
        this.view.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
