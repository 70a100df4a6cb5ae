package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

public final class SearchTaskFactory implements kotlin.jvm.functions.Function0<OfficeSearchTask> {
    public final WPSPreviewActivity activity;

    public SearchTaskFactory(WPSPreviewActivity repository) {
        this.activity = repository;
    }

    @Override
    public OfficeSearchTask invoke() {
        WPSPreviewActivity repository = activity;
        String tag = WPSPreviewActivity.FILE_PATH_KEY;

        return new OfficeSearchTask(repository);
    }
}
