/*
 * Walks the clip items of the result intent, turns each URI into an Image through FileUtils, and
 * keeps those that are available, have a MIME type in the fragment's supportedMimeTypes and
 * resolve to a file path. The fragment's loadTimedOut flag and handler are shared state: the walk
 * stops once the flag is set, and at the end the pending message 23 is removed before the
 * collected list is posted.
 */
package listener;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import app.conversion.ImagePickerFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Imports the images that another app handed the picker as clip data (mode 4): each one that is a
 * supported, available image whose file path can be found is sent to the picker's handler in one
 * message 22 (arg1 2), unless the picker's import timeout (message 23) has fired first.
 */
public final class ClipImportTask implements Runnable {
    public final ImagePickerFragment fragment;
    public final int count;
    public final int mode;
    public final Intent data;

    public ClipImportTask(ImagePickerFragment fragment, int count, int mode, Intent data) {
        this.fragment = fragment;
        this.count = count;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void run() {
        ImagePickerFragment fragment = this.fragment;
        ClipData clipData = data.getClipData();
        Context context = fragment.getActivity();
        // On this early return no message is sent and message 23 is not removed.
        if (clipData == null || context == null) {
            return;
        }
        ArrayList<Image> images = new ArrayList<>();
        // Reads at most count items, or fewer when the clip holds fewer; count 10 with 3 clip
        // items reads 3.
        for (int i = 0; i < count && i < clipData.getItemCount(); i++) {
            // Checked before each item, so a timeout or a closed screen stops the walk and returns
            // without sending any message.
            if (fragment.loadTimedOut || fragment.isActivityGone()) {
                return;
            }
            Uri uri = clipData.getItemAt(i).getUri();
            if (uri == null) {
                continue;
            }
            Image image = FileUtils.getImageFromUri(context, uri);
            // A URI that yields no image, an unavailable image or an unlisted MIME type is skipped
            // without notice.
            if (image == null || image.isUnavailable()
                    || !Arrays.asList(fragment.supportedMimeTypes).contains(image.getMimeType())) {
                continue;
            }
            String filePath = UriFileResolver.resolveFilePath(context, uri, false);
            // An image whose file path cannot be resolved is dropped too, so the list may end up
            // shorter than the clip.
            if (!TextUtils.isEmpty(filePath)) {
                image.setPath(filePath);
                images.add(image);
            }
        }
        // Removing message 23 before reading the flag stops the timeout from firing after this
        // point.
        fragment.handler.removeMessages(23);
        // The list is sent even when it is empty.
        if (!fragment.loadTimedOut) {
            Message message = Message.obtain();
            message.what = 22;
            message.arg1 = 2;
            message.obj = images;
            fragment.handler.sendMessage(message);
        }
    }
}
