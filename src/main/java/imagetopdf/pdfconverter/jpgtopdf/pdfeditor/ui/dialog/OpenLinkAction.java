package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;
import android.net.Uri;

import app.base.BasePreviewActivity;
import app.base.BasePreviewActivity.ShareListener;
import tracking.EventLogger;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import lib.android.wps.viewer.util.SafeClickListener;

public final class OpenLinkAction extends SafeClickListener {
    public final LinkConfirmDialog dialog;

    public OpenLinkAction(LinkConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSafeClick() {
        LinkConfirmDialog dialog = this.dialog;
        dialog.openedLink = true;
        dialog.dismiss();
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""), Uri.parse(dialog.url.trim()));
            dialog.activity.startActivity(intent);
        } catch (Exception e) {
            ShareListener listener = dialog.reporter;
            if (listener != null) {
                BasePreviewActivity activity = listener.m_owner;
                MessageUtils.showMessageToast(activity, activity.getString(R.string.MSG_NO_APPLICATION_TO_HANDLE_THE_FILE));
                String event = StringDecoder.decode("", "");
                EventLogger.log(activity, StringDecoder.decode("", ""), event, listener.source);
            }
        }
        ShareListener listener = dialog.reporter;
        if (listener != null) {
            String event = StringDecoder.decode("", "");
            String category = StringDecoder.decode("", "");
            EventLogger.log(listener.m_owner, category, event, listener.source);
        }
    }
}
