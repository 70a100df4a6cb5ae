package callback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PDFSettingsActivity;

import res.PageSizeNames;

/** Writes the page size chosen in the PDF settings' size dialog back to the screen. */
public final class PdfSizeSelectCallback {
    public final PDFSettingsActivity activity;

    public PdfSizeSelectCallback(PDFSettingsActivity activity) {
        this.activity = activity;
    }

    public void onSizeSelected(int size) {
        // The field holds the choice; the label only shows its name, looked up with the activity.
        activity.pdfSize = size;
        activity.pdfSizeText.setText(PageSizeNames.getPageSizeName(size, activity));
    }
}
