package app.file.scan;

import android.content.Context;
import android.widget.ImageView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import model.FileItem;
import app.image.io.StringDecoder;

import java.io.File;

public final class ImageLoadListener implements kotlin.jvm.functions.Function0<Object> {
    public final File file;
    public final Context context;
    public final FileItem fileItem;
    public final IndexedTask taskIndex;
    public final ImageView imageView;
    public final String existingPath;

    public ImageLoadListener(File file, Context context, FileItem fileItem, IndexedTask taskIndex, ImageView imageView, String existingPath) {
        super();
        this.file = file;
        this.context = context;
        this.fileItem = fileItem;
        this.taskIndex = taskIndex;
        this.imageView = imageView;
        this.existingPath = existingPath;
    }

    @Override
    public final Object invoke() {
        File file = this.file;
        Context context = this.context;
        FileItem fileItem = this.fileItem;
        IndexedTask taskIndex = this.taskIndex;
        ImageView imageView = this.imageView;
        String existingPath = this.existingPath;
        StringDecoder.decode("", "");
        // waits until no other thread holds the lock
        synchronized(SyncLock.class) {}
        file.delete();
        ThumbnailLoader generator = ThumbnailLoader.INSTANCE;
        ThumbnailLoader.ThumbnailCallback callback = new ThumbnailLoader.ThumbnailCallback(imageView, existingPath);
        ThumbnailLoader.enqueueThumbnail(context, fileItem, callback, taskIndex);
        return kotlin.Unit.INSTANCE;
    }
}
