package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.view.View;

import app.analytics.AnalyticsEvents;
import permission.PermissionChecker;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.image.io.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final WPSPreviewActivity activity;

    public ActionClickListener(WPSPreviewActivity wPSPreviewActivity, int i) {
        this.kind = i;
        this.activity = wPSPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!ThrottledClickListener.isRepeatedViewWithin(view.getId(), 500L)) {
                    AnalyticsEvents.logEvent(this.activity, StringDecoder.p("", ""), this.activity.analyticsKey);
                    WPSPreviewActivity wPSPreviewActivity = this.activity;
                    FileItem fileItem = wPSPreviewActivity.currentDocument;
                    boolean z = true;
                    if (fileItem == null || !fileItem.isValid()) {
                        z = false;
                    }
                    FeedbackActivity.launcher.startFeedback(wPSPreviewActivity, z ? StringDecoder.p("", "") : StringDecoder.p("", ""));
                    return;
                }
                return;
            default:
                WPSPreviewActivity wPSPreviewActivity2 = this.activity;
                String eventName = StringDecoder.p("", "");
                AnalyticsEvents.trackEvent(wPSPreviewActivity2, eventName, wPSPreviewActivity2.analyticsKey + "_" + wPSPreviewActivity2.sourceTag);
                WPSViewerScrollHandleInter wPSViewerScrollHandleInter = this.activity.viewerScrollHandler;
                if (wPSViewerScrollHandleInter != null) {
                    wPSViewerScrollHandleInter.stopFling();
                }
                if (PermissionChecker.hasStoragePermissions(this.activity)) {
                    boolean isConvertedDocument = this.activity.isConvertedDocument();
                    View view2 = this.activity.overlayLayout;
                    if (view2 != null) {
                        view2.setClickable(false);
                    }
                    StorageDialog.checkStorage(this.activity, this.activity.fileLength, new ConversionDialogCallback(this.activity, isConvertedDocument));
                    return;
                }
                this.activity.requestStoragePermission(4, -1);
                return;
        }
    }
}
