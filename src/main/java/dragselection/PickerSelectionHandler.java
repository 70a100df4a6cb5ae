/*
 * Applies a drag's index range to the picker's selected list, adding or removing grid images. It
 * then refreshes the grid, the selected strip, the count and the clear button.
 */
package dragselection;

import app.conversion.ImagePickerFragment;
import app.picker.grid.ImageGridAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.dragselect.DragSelectionProcessor;

/**
 * Selects or unselects the picker's grid images that a drag passed over, and updates the
 * picker's selected strip, its count and its clear button.
 */
public final class PickerSelectionHandler implements DragSelectionProcessor.SelectionHandler {
    public final ImagePickerFragment fragment;

    public PickerSelectionHandler(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
        ImageGridAdapter adapter = fragment.gridAdapter;
        // With no adapter or no image list there is nothing to select, so no view is refreshed.
        if (adapter == null || adapter.images == null) {
            return;
        }
        // The range is clamped to the list. With 10 images, start 8 and end 12, i runs over 8 and
        // 9. If start is past the end, the loop does not run but the views are still refreshed.
        int last = Math.min(end, adapter.images.size() - 1);
        for (int i = Math.max(start, 0); i <= last; i++) {
            Image image = (Image) adapter.images.get(i);
            if (isSelected) {
                // The contains check keeps an image from being added twice when a drag passes over
                // it again.
                if (!fragment.selectedImages.contains(image)) {
                    fragment.selectedImages.add(image);
                }
            } else {
                fragment.selectedImages.remove(image);
            }
        }
        adapter.notifyDataSetChanged();
        fragment.bucketAdapter.setImages(fragment.selectedImages);
        fragment.updateSelectionCount(fragment.selectedImages.size());
        fragment.updateClearButton();
    }
}
