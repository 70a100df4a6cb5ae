package app.conversion;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.dispatch.StringUtils;
import app.event.RefreshEvent;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;

import org.greenrobot.eventbus.EventBus;

public final class FileActionListener implements TipDialog.TipDialogListener {

    public final BaseFileFragment fragment;
    public final String fileName;

    public FileActionListener(BaseFileFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    @Override
    public final void onPositive() {
        Context context = fragment.activityRef.get();
        String tag = StringDecoder.decode("", "");
        StringBuilder sb = new StringBuilder();
        StringUtils.appendDecoded(sb, fileName, "Xw==", "I3dugeAC");
        AnalyticsEvents.logContextEvent(context, tag, sb.append(StringDecoder.decode("", "")).toString());
        WeakDialogHolder.dismissDialog();
    }

    @Override
    public final void onNegative() {
        Context context = fragment.activityRef.get();
        String tag = StringDecoder.decode("", "");
        StringBuilder sb = new StringBuilder();
        StringUtils.appendDecoded(sb, fileName, "Xw==", "1pLBxE6P");
        AnalyticsEvents.logContextEvent(context, tag, sb.append(StringDecoder.decode("", "")).toString());

        WeakDialogHolder.dismissDialog();

        if (PDF2WordHelper.convertState == 1) {
            PDF2WordHelper.Companion.cancelConvert(fragment.activityRef.get());
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isDialogShowing()) {
            fragment.progressDialog.setOnCloseListener(null);
            fragment.progressDialog.dismissDialog();
        }
        EventBus.getDefault().post(new RefreshEvent(true));
    }
}
