package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import ui.sheet.BaseDialog;
import config.MenuConfig;
import app.preview.PreviewCloseTask;
import model.FileItem;
import app.image.io.StringDecoder;
import app.base.BasePreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ActivityHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object context, target;
    public final BaseDialog dialog;

    public ActionClickListener(PDFPreviewActivity.PreviewCallback previewCallback, FileItem fileItem, View view, PersistentDialog persistentDialog) {
        this.kind = 0;
        this.context = previewCallback;
        this.target = view;
        this.dialog = persistentDialog;
    }

    public ActionClickListener(ActivityHolder activityHolder, FileItem fileItem, WordActionDialog wordActionDialog) {
        this.kind = 1;
        this.context = activityHolder;
        this.target = fileItem;
        this.dialog = wordActionDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog dialog = this.dialog;
        Object target = this.target;
        Object context = this.context;
        switch (kind) {
            case 0:
                PDFPreviewActivity.PreviewCallback previewCallback =
                        (PDFPreviewActivity.PreviewCallback) context;
                PDFPreviewActivity activity = previewCallback.activity;
                AnalyticsEvents.logEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                AnalyticsEvents.logActionEvent(
                        activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                ExecutorManager.getDefaultExecutor().execute(new PreviewCloseTask(previewCallback, 0));
                MenuConfig.getInstance().premiumEntryEnabled = false;
                ((View) target).setVisibility(View.GONE);
                ((PersistentDialog) dialog).dismiss();
                return;
            default:
                ActivityHolder activityHolder = (ActivityHolder) context;
                String path = ((FileItem) target).path;
                BasePreviewActivity basePreviewActivity = activityHolder.activity;
                try {
                    String event = StringDecoder.decode("", "");
                    String unusedKey = WPSPreviewActivity.FILE_PATH_KEY;
                    AnalyticsEvents.logFileEvent(
                            basePreviewActivity,
                            event,
                            AnalyticsEvents.describeAdState(basePreviewActivity.currentDocument));
                    FileItem fileItem2 =
                            basePreviewActivity.currentDocument;
                    if (fileItem2 != null) {
                        String path2 = fileItem2.path;
                        if (path2 != null) {
                            FileUtils3.openFile(basePreviewActivity, new File(path2));
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                ((WordActionDialog) dialog).dismiss();
                return;
        }
    }
}
