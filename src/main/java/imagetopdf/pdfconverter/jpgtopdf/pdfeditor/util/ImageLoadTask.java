package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.text.TextUtils;

import app.dispatch.StringUtils;
import app.export.DebugLog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import app.json.JsonHelper;
import model.FileItem;
import app.picker.grid.ItemTag;
import app.files.store.FileRecordStore;
import app.image.io.StringDecoder;

import java.util.ArrayList;

public final class ImageLoadTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final FileItem task;
    public final ItemTag holder;
    public final int position;

    public ImageLoadTask(TaskDispatcher dispatcher, FileItem task,
                         ItemTag holder,
                         int position) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        ArrayList<Image> images = JsonHelper.jsonToImages(this.task.imagesJson);
        String pagesInfo = JsonHelper.setPageCount(images.size(), this.task.settingsJson);
        this.task.settingsJson = pagesInfo;

        if (this.task.totalSize <= 0) {
            long size = FileUtils3.getTotalSize(images);
            this.task.totalSize = size;
        }

        if (images.size() > 0) {
            Image img = images.get(0);
            String preview = img.getPath();
            String thumbPath = img.getEndPath();
            if (!TextUtils.isEmpty(thumbPath)) {
                if (StringUtils.isValidPath(thumbPath))
                    preview = thumbPath;
            }
            this.task.previewPath = preview;
        }

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long mediaTime = System.currentTimeMillis();
        synchronized (SyncLock.class) {
        }
        FileRecordStore.updateRecord(PdfApplication.getAppContext(), this.task);

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        long localTime = System.currentTimeMillis();
        DebugLog.trace();

        // Refresh the item only if the holder still shows the same entry
        this.dispatcher.handler.post(new Runnable() {
            @Override
            public void run() {
                ImageLoadTask outer = ImageLoadTask.this;
                if (outer.task.id == outer.holder.item.id
                        && outer.holder.position == outer.position) {
                    String payload = StringDecoder.decode("", "");
                    outer.holder.adapter.notifyItemChanged(outer.position, payload);
                }
            }
        });
    }
}
