package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

public interface ZoomListener {
    /**
     * Notifies that zooming begins.
     */
    void onZoomStart();

    /**
     * Notifies that zooming ends.
     */
    void onZoomEnd();

    /**
     * Notifies the zoom of the view has changed.
     *
     * @param zoom The zoom of the view.
     */
    void onZoomChanged(float zoom);
}
