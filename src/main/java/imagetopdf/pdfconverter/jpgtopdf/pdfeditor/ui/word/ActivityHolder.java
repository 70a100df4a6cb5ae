package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

public final class ActivityHolder {
    public final WPSPreviewActivity activity;

    public ActivityHolder(WPSPreviewActivity dialog) {
        this.activity = dialog;
    }
}
