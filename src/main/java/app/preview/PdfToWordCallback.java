package app.preview;

import app.analytics.AnalyticsEvents;
import app.dispatch.StringUtils;
import app.file.scan.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import listener.CompletionListener;
import model.FileItem;

public final class PdfToWordCallback implements CompletionListener {
    public final PDFPreviewActivity activity;
    public final String filePath;
    public final FileItem result;
    public final String fileName;

    public PdfToWordCallback(PDFPreviewActivity activity, String str, FileItem docxFile, String str2) {
        this.activity = activity;
        this.fileName = str;
        this.result = docxFile;
        this.filePath = str2;
    }

    @Override
    public void onSuccess() {
        String operation = StringUtils.get("", "");
        AnalyticsEvents.logEvent(this.activity, operation, this.fileName + StringUtils.get("", ""));

        String eventName = StringUtils.get("", "");
        PreviewLauncher.openWpsPreview(this.activity, result, eventName, this.filePath);

        PDF2WordHelper.Companion.updateSingleTarget();
        this.activity.finish();
    }

    @Override
    public void onFailure() {
        String operation = StringUtils.get("", "");
        AnalyticsEvents.logEvent(this.activity, operation, this.fileName + StringUtils.get("", ""));

        if (this.result != null) {
            FileOpener.openFileUri(this.activity, this.result.getUri());
        }
    }

}
