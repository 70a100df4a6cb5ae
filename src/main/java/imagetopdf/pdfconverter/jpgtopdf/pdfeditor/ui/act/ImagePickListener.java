package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.ui.anim.ClickRunnable;
import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.dispatch.LayoutRunnable;
import executor.AppExecutors;
import app.json.JsonHelper;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;

import android.content.Intent;

public final class ImagePickListener implements InputTextDialog.InputCallback {
    public final ImportImageActivity activity;

    public ImagePickListener(ImportImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInput(String str) {
        String eventName = StringDecoder.decode("", "");
        String eventValue = StringDecoder.decode("", "");

        AnalyticsEvents.logEvent(activity, eventName, eventValue);

        if (!activity.fileItem.isImageDraft()) {
            AppExecutors.getInstance().executor.execute(new LayoutRunnable(8, this, str));
        } else {
            if (!FeedbackDialog.showOnce(activity, StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
                @Override
                public final void onConfirm() {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), 1);
                    activity.startActivityForResult(intent, 10008);
                }

                @Override
                public final void onCancel() { }
            })) {
                PopupDialogHelper.showSuccessTip(activity);
            }

            AnalyticsEvents.logPasswordApplied(activity);
            String encrypted = JsonHelper.setPassword(activity.fileItem.settingsJson, str);
            FileItem file = activity.fileItem;
            file.hasPassword = true;
            file.settingsJson = encrypted;
            AppExecutors.getInstance().executor.execute(new ClickRunnable(this, 9));
        }
    }
}
