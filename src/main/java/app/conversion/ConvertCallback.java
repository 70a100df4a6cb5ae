package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;

import app.analytics.AnalyticsEvents;
import app.dispatch.LambdaTask;
import app.executor.AppExecutors;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import model.FileItem;

public final class ConvertCallback implements InputTextDialog.InputCallback {
    
    public final int ordinal;
	public final FileItem fileItem;
	public final BaseFileFragment fragment;

    public ConvertCallback(int ordinal, FileItem fileItem, BaseFileFragment fragment) {
        this.fragment = fragment;
        this.fileItem = fileItem;
        this.ordinal = ordinal;
    }

    @Override
    public final void onInput(final String newPassword) {
        final BaseFileFragment fragment = ConvertCallback.this.fragment;
        if (fragment.isFromHome) {
            AnalyticsEvents.logEvent(fragment.n(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AnalyticsEvents.logUserEvent(fragment.n(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            AnalyticsEvents.logEvent(fragment.n(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        final FileItem fileItem = this.fileItem;
        if (!fileItem.isExternal()) {
            AppExecutors.getInstance().background.execute(new Runnable() {
                @Override
                public void run() {
                    ImageToPdfConverter.createDecryptedPdf(fragment.m(), fileItem, newPassword, new ConvertProgressCallback(ConvertCallback.this, fileItem, newPassword, ordinal));
                }
            });
            return;
        }
        PopupDialogHelper.showSuccessTip(fragment.n());
        FeedbackDialog.showOnce(fragment.n(), StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
            @Override
            public final void onConfirm() {
                BaseFileFragment.openSettings(fragment);
            }

            @Override
            public final void onCancel() {}
        });
        AnalyticsEvents.logActionDone(fragment.n());
        String extra = fileItem.extra;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String updatedExtra = JsonHelper.updatePassword(extra, newPassword);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        fileItem.isProtected = true;
        fileItem.extra = updatedExtra;
        fragment.adapter.updateItem(fileItem, ordinal);
        AppExecutors.getInstance().background.execute(new LambdaTask(22, this, fileItem));
    }
}
