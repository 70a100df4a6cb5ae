package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Intent;

import app.imagecache.ImageCache;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity.EditImageHandler;
import tracking.EventLogger;
import app.image.io.StringDecoder;
import app.analytics.AnalyticsEvents;

import java.util.ArrayList;

public final class OpenCameraClickListener implements android.view.View.OnClickListener {
    public final EditImageHandler holder;
    public final PopupDialog dialog;

    public OpenCameraClickListener(EditImageHandler holder, PopupDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        EditImageHandler handler = this.holder;
        String eventName = StringDecoder.decode("", "");
        String param = StringDecoder.decode("", "");
        EditImageActivity activity = handler.activity;
        int mode = AnalyticsEvents.mode;
        EventLogger.log(activity, StringDecoder.decode("", ""), eventName, param);
        
        int index = EditImageActivity.INITIAL_POSITION;
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        
        ArrayList mutableList = new ArrayList<>(activity.images);
        ArrayList cache = ImageCache.images;
        cache.clear();
        cache.addAll(mutableList);
        
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 1);
        intent.putExtra(StringDecoder.decode("", ""), activity.currentPosition);
        intent.putExtra(StringDecoder.decode("", ""), activity.albumId);
        activity.startActivityForResult(intent, 101);
        
        this.dialog.dismiss();
    }
}
