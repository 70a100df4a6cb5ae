/*
 * Works in two stages: the background part only reads the current folder and collects images to
 * add, while the runnable posted to the fragment's handler changes the selection and updates the
 * adapters and views. Here the selection list is changed only inside that posted runnable.
 */
package tasks;

import app.conversion.ImagePickerFragment;
import app.image.io.FolderItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.util.ArrayList;

/**
 * The picker's "select all" (mode 11): collects, off the main thread, the images of the folder on
 * show that are not selected yet, then selects them on the main thread and turns the button back on.
 */
public final class SelectAllTask implements Runnable {
    public final ImagePickerFragment fragment;
    public final int mode;

    public SelectAllTask(ImagePickerFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final ImagePickerFragment fragment = this.fragment;
        // Returns for any other mode, before the folders have loaded, or when the index is past
        // the list, e.g. index 3 with 3 folders.
        if (mode != 11 || fragment.folders == null || fragment.currentFolderIndex >= fragment.folders.size()) {
            return;
        }
        FolderItem folder = fragment.folders.get(fragment.currentFolderIndex);
        final ArrayList<Image> added = new ArrayList<>();
        if (folder.images != null) {
            for (Image image : folder.images) {
                // Skips images already selected and images marked unavailable, so a second press
                // adds no duplicates.
                if (!fragment.selectedImages.contains(image) && !image.isUnavailable()) {
                    added.add(image);
                }
            }
        }
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // The screen may be gone by the time this runs; the collected images are then
                // dropped.
                if (fragment.isActivityGone()) {
                    return;
                }
                fragment.selectedImages.addAll(added);
                fragment.bucketAdapter.setImages(fragment.selectedImages);
                fragment.gridAdapter.notifyDataSetChanged();
                int size = fragment.selectedImages.size();
                fragment.updateSelectionCount(size);
                if (size > 0) {
                    // Scrolls to the last selected image, index size - 1, e.g. 4 for five selected
                    // images.
                    fragment.scrollSelectedTo(size - 1);
                }
                fragment.updateClearButton();
                fragment.proceedButton.setEnabled(true);
            }
        });
    }
}
