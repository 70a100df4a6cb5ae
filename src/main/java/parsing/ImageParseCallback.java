package parsing;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.event.ShareParseFailedEvent;
import app.image.io.ImageSelection;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import share.ReaderConstants;

/**
 * Takes the shared images that ImageParseTask read: they become the selection and go on to the
 * filter screen, as picked images do; with none readable, the parse is reported as failed.
 */
public final class ImageParseCallback {

    public final Activity activity;

    public ImageParseCallback(Activity activity) {
        this.activity = activity;
    }

    public void onParsed(ArrayList<Image> images) {
        // This is set before any outcome check, so the share counts as parsed even when it fails.
        ReaderConstants.finishParseShare = true;
        // A finishing activity can no longer start the next screen, so that case is also reported
        // as a failure.
        if (images == null || images.isEmpty() || activity.isFinishing()) {
            EventBus.getDefault().post(new ShareParseFailedEvent());
            return;
        }
        // The selection is set up for this activity before the images are stored in it.
        ImageSelection.getInstance(activity);
        ImageSelection.setSelectedImages(images);
        activity.startActivity(new Intent(activity, FilterImageActivity.class));
    }
}
