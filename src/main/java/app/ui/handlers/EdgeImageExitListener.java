package app.ui.handlers;

import android.text.TextUtils;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class EdgeImageExitListener implements TipDialog.TipDialogListener {

    public final EdgeImageActivity activity;

    public EdgeImageExitListener(EdgeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // no action
    }

    @Override
    public void onNegative() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (!TextUtils.equals(activity.pageType, StringDecoder.decode("", "")) && !TextUtils.equals(activity.pageType, StringDecoder.decode("", ""))) {
            EventBus.getDefault().post(new ActionEvent(2));
        }
        if (!activity.reordered && !activity.fromCamera && !activity.selectionMode) {
            DebugLog.getInstance().flush();
        }
        WeakDialogHolder.dismissDialog();
        activity.finish();
    }
}
