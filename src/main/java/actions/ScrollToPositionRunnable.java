package actions;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImagePreviewActivity;

/** Scrolls the preview's strip of selected images to a position, once the strip has laid out. */
public final class ScrollToPositionRunnable implements Runnable {
    public final PickerImagePreviewActivity activity;
    public final int position;

    public ScrollToPositionRunnable(PickerImagePreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // When the strip does not exist, the scroll is dropped and not retried.
        if (activity.recyclerView != null) {
            // Smooth scroll animates from wherever the strip is at that moment.
            activity.recyclerView.smoothScrollToPosition(position);
        }
    }
}
