package app.conversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.BitmapUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;

public final class PathResolveTask implements Runnable {
    public final ImagePickerFragment activity;
    public final long requestTime;
    public final Intent intent;
    public final Image image;

    public PathResolveTask(ImagePickerFragment activity, long requestTime, Intent intent, Image image) {
        this.activity = activity;
        this.requestTime = requestTime;
        this.intent = intent;
        this.image = image;
    }

    @Override
    public final void run() {
        String filePath;
        ImagePickerFragment activity = this.activity;
        long requestTime = this.requestTime;
        Intent intent = this.intent;
        Image image = this.image;

        activity.loadTimedOut = false;
        // Message 23 acts as a timeout unless the path is resolved first
        activity.handler.sendEmptyMessageDelayed(23, requestTime);

        boolean isValid = false;
        if (!activity.isActivityGone()) {
            isValid = BitmapUtils.isValidImage(activity.getContext(), intent.getData());
        }

        if (isValid) {
            Context context = activity.getContext();
            Uri data = intent.getData();
            if (context != null && data != null) {
                filePath = UriFileResolver.resolveFilePath(context, data, false);
            } else {
                filePath = null;
            }

            if (!TextUtils.isEmpty(filePath)) {
                activity.handler.removeMessages(23);

                if (!activity.loadTimedOut) {
                    image.setPath(filePath);

                    Message message = Message.obtain();
                    message.obj = image;
                    message.arg1 = 1;
                    message.what = 22;

                    activity.handler.sendMessage(message);
                }
            }
        } else {
            ThreadUtil.runOnUiThread(new ErrorToastTask(activity, image));
        }
    }
}
