package lib.pdfeditor.view;

/** An image being picked for a page: the picked image goes onto {@link #pageView}. */
public class ImagePicker {

    public final PDFPageView pageView;

    public ImagePicker(PDFPageView pageView) {
        this.pageView = pageView;
    }

    /** Waits for the picker's result; the screen hands the picked image to outer's page. */
    public static class PickHandler {
        /**
         * The handler holds the picker, not the page view, so the page is reached through
         * outer.pageView.
         */
        public final ImagePicker outer;

        public PickHandler(ImagePicker outer) {
            this.outer = outer;
        }
    }
}
