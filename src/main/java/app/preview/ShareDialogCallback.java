package app.preview;

import app.analytics.AnalyticsEvents;
import app.dispatch.StringUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class ShareDialogCallback implements TipDialog.TipDialogListener {
    public final PDFPreviewActivity activity;
    public final String path;
    public final PDFPreviewActivity.ShareCallback callback;

    public ShareDialogCallback(PDFPreviewActivity activity, String str, PDFPreviewActivity.ShareCallback shareCallback) {
        this.activity = activity;
        this.path = str;
        this.callback = shareCallback;
    }

    @Override
    public void onPositive() {
        String action = StringUtils.get("", "");
        StringBuilder builder = new StringBuilder();
        PDFPreviewActivity activity = this.activity;
        StringUtils.appendDecoded(builder, activity.displayName, "Xw==", "9imVAQPD");
        AnalyticsEvents.logDialogEvent(activity, action, builder.append(this.path).toString());

        WeakDialogHolder.dismissDialog();
    }

    @Override
    public void onNegative() {
        String action = StringUtils.get("", "");
        StringBuilder builder = new StringBuilder();
        PDFPreviewActivity activity = this.activity;
        StringUtils.appendDecoded(builder, activity.displayName, "Xw==", "s6tO5mzm");
        AnalyticsEvents.logDialogEvent(activity, action, builder.append(this.path).toString());
        WeakDialogHolder.dismissDialog();

        TipDialog.TipDialogListener dialogListener = this.callback;
        if (dialogListener != null) {
            dialogListener.onNegative();
        }

        if (PDF2WordHelper.Companion.isConverting2()) {
            PDF2WordHelper.Companion.cancelConvert(this.activity);
        }

        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isDialogShowing()) {
            this.activity.loadingDialog.setOnCloseListener(null);
            this.activity.loadingDialog.dismissDialog();
        }
    }

}
