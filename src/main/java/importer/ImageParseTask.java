/*
 * Each execute call gives the whole Uri batch to AppThreadPool as one job, and the activity and
 * callback are the only state it uses, read first on the worker thread and then again when the
 * finished list is posted back through runOnMain.
 */
package importer;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;
import parsing.ImageParseCallback;
import util.AppThreadPool;

/**
 * Reads the images that another app shared with the home screen, off the main thread: each Uri
 * becomes an Image with a readable file path (unreadable ones are left out); the callback gets the
 * list on the main thread.
 */
public final class ImageParseTask {

    public final FragmentActivity activity;
    public final ImageParseCallback callback;

    public ImageParseTask(FragmentActivity activity, ImageParseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void execute(final List<Uri> uris) {
        AppThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Image> images = new ArrayList<>();
                // A null list is not an error: the callback still runs, with an empty list.
                if (uris != null) {
                    for (Uri uri : uris) {
                        // Once the activity is finishing, each remaining Uri is skipped rather
                        // than ending the loop, so the callback still fires with what was gathered
                        // before.
                        if (uri == null || activity.isFinishing()) {
                            continue;
                        }
                        Image image = FileUtils.getImageFromUri(activity, uri);
                        if (image == null || image.isUnavailable()) {
                            continue;
                        }
                        // An Image is kept only if this resolver also yields a non-empty path; for
                        // example, three Uris where one resolves to an empty path give a list of
                        // two.
                        String path = UriFileResolver.resolveFilePath(activity, uri, false);
                        if (!TextUtils.isEmpty(path)) {
                            image.setPath(path);
                            images.add(image);
                        }
                    }
                }
                // The list is complete before this post, so the callback sees it no longer
                // changing.
                AppThreadPool.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onParsed(images);
                    }
                });
            }
        });
    }
}
