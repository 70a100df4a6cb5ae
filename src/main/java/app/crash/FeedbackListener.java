package app.crash;

import android.content.DialogInterface;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.FeedbackActivity;

public final class FeedbackListener implements DialogInterface.OnClickListener {

    public final CrashHost holder;

    public FeedbackListener(CrashHost holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface v, int which) {
        CrashHost h = holder;
        try {
            String fromKey = StringDecoder.decode("", "");
            FeedbackActivity.Companion.getLauncher().startFeedback(h.activity, fromKey);
            v.dismiss();
            h.activity.finish();
        } catch (Exception e) {
            return;
        }
    }
}
