package app.preview;

import app.adconfig.AdConfigHelper;
import app.ads7.ActivityHelper;
import app.analytics.AnalyticsEvents;
import app.background.AppUtils;
import app.dispatch.StringUtils;
import app.file.scan.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import lib.pdfeditor.view.MuPDFCore;
import tracking.EventLogger;

public final class PreviewDialogActionListener implements TipDialog.TipDialogListener {
    public final PDFPreviewActivity activity;
    public final boolean isSaveMode;
    public final int action;

    public PreviewDialogActionListener(PDFPreviewActivity activity, boolean isSaveMode, int action) {
        this.activity = activity;
        this.isSaveMode = isSaveMode;
        this.action = action;
    }

    @Override
    public void onNegative() {
        WeakDialogHolder.dismissDialog();

        PDFPreviewActivity activity = this.activity;
        if (this.isSaveMode) {
            activity.showProgressDialog(this.action);
        } else {
            int currentMode = activity.currentMode;
            if (currentMode == 2) {
                String label = StringUtils.get("", "");
                int level = AnalyticsEvents.DEFAULT_MODE;
                String eventName = StringUtils.get("", "");
                EventLogger.log(activity, StringUtils.get("", ""), eventName, label);

                activity.isEraserMode = true;
                activity.cancelButton.performClick();
            } else if (currentMode == 3) {
                String label = StringUtils.get("", "");
                int level = AnalyticsEvents.DEFAULT_MODE;
                String eventName = StringUtils.get("", "");
                EventLogger.log(activity, StringUtils.get("", ""), eventName, label);

                activity.isEraserMode = true;
                activity.cancelButton.performClick();
            }
        }
    }

    @Override
    public void onPositive() {
        WeakDialogHolder.dismissDialog();

        final PDFPreviewActivity activity = this.activity;
        if (this.isSaveMode) {
            switch(this.action) {
                case 1:
                    String operation = StringUtils.get("", "");
                    AnalyticsEvents.logEvent(activity, operation, StringUtils.get("", ""));
                    FileOpener.openPdf(activity, activity.previewEntity);
                    AnalyticsEvents.logShareResult(activity, activity.currentDocument);
                    break;
                case 2:
                    String operation3 = StringUtils.get("", "");
                    AnalyticsEvents.logEvent(activity, operation3, StringUtils.get("", ""));
                    activity.startImportImage();
                    break;
                case 3:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    activity.deletePdf(activity.previewEntity.getPath());
                    break;
                case 5:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    activity.navigateToPage(1);
                    break;
                case 6:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    activity.processPendingPdf();
                    break;
                case 8:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    activity.navigateToPage(4);
                    break;
                case 9:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    activity.navigateToPage(8);
                    break;
                default:
                    AnalyticsEvents.logEvent(activity, StringUtils.get("", ""), StringUtils.get("", ""));
                    if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(activity)) {
                        ActivityHelper.showAd(activity);
                    }
                    activity.finish();
                    break;
            }
        } else {
            int currentMode = activity.currentMode;
            if (currentMode == 2) {
                String label = StringUtils.get("", "");
                int level = AnalyticsEvents.DEFAULT_MODE;
                String eventName = StringUtils.get("", "");
                EventLogger.log(activity, StringUtils.get("", ""), eventName, label);

                MuPDFCore pdfCore = activity.pdfCore;
                if (pdfCore != null) {
                    pdfCore.resetDoodleAnnotation(activity.readerView);
                    activity.pdfCore.resetData();
                }

                activity.showMainToolbar();

                if (activity.readerView != null) {
                    if (activity.readerView.editListener != null) {
                        activity.readerView.editListener = null;
                    }
                }

                activity.enterViewingMode();
                activity.cancelPageAnimation();
                activity.setRedoEnabled(false);
                activity.setUndoEnabled(false);
                activity.exportDocument();

                if (activity.isDocumentLoaded) {
                    activity.handler.sendEmptyMessage(300);
                }
            } else if (currentMode == 3) {
                String label = StringUtils.get("", "");
                int level = AnalyticsEvents.DEFAULT_MODE;
                String eventName = StringUtils.get("", "");
                EventLogger.log(activity, StringUtils.get("", ""), eventName, label);

                activity.clearFreeTextAnnotations();
                activity.resetSelection();
            }
        }
    }
}
