package callbacks;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;

/** Hears the conversion of a filter save run; outer is that run's callback (its host shows the progress). */
public final class ConvertCallback {
    public final FilterImageActivity.FilterCallback outer;

    public ConvertCallback(FilterImageActivity.FilterCallback outer) {
        this.outer = outer;
    }
}
