package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import android.net.Uri;

import app.base.ThemedActivity;

import app.io.UriResultListener;

import app.image.io.StringDecoder;

import ads.ActionRunnable;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

public final class RotateResultCallback implements UriResultListener {
    public final RotateImageActivity activity;
    public final ProgressDialogHelper dialog;
    public final int mode;

    public RotateResultCallback(RotateImageActivity activity, ProgressDialogHelper dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onError(Throwable throwable) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        throwable.getMessage();
        Runnable showError = new Runnable() {
            @Override
            public final void run() {
                RotateResultCallback callback = RotateResultCallback.this;
                ThemedActivity activity = callback.activity;
                String message = activity.getResources().getString(R.string.camera_cannot_save_file);
                MessageUtils.showMessageToast(activity, message);
                callback.dialog.dismissDialog();
            }
        };
        activity.runOnUiThread(showError);
    }

    @Override
    public final void onUriReady(Uri uri) {
        ThreadUtil.execute(new ActionRunnable(this, dialog, uri, mode, 1));
    }
}
