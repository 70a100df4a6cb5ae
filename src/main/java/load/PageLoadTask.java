package load;

import app.files.store.FileRecordStore;
import app.json.JsonHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;

import java.util.ArrayList;

import model.FileItem;

/**
 * Reads the record of one document off the main thread: its pages go into the page list screen's
 * pageImages, and message 1 of its updateHandler shows them with the document's name.
 */
public final class PageLoadTask implements Runnable {
    public final PageListActivity activity;
    public final long pdfId;

    public PageLoadTask(PageListActivity activity, long pdfId) {
        this.activity = activity;
        this.pdfId = pdfId;
    }

    @Override
    public void run() {
        FileItem item = FileRecordStore.findRecordById(activity, pdfId);
        if (item == null) {
            // Without a record, pageImages and the screen are left as they were, and message 1 is
            // not sent.
            return;
        }
        ArrayList<Image> images = JsonHelper.jsonToImages(item.imagesJson);
        // The record is set before message 1, so the document's name is there when the message is
        // handled.
        activity.setPdfInfo(item);
        ArrayList<Image> pages = activity.getPageImages();
        // The list is emptied even when the JSON gives no images, so the screen then shows no
        // pages.
        pages.clear();
        if (images != null) {
            pages.addAll(images);
        }
        activity.getUpdateHandler().sendEmptyMessage(1);
    }
}
