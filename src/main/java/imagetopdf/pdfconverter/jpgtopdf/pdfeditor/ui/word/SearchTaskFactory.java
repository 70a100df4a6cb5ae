package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

public final class SearchTaskFactory implements l9.a_2 {
    public final WPSPreviewActivity activity;

    public SearchTaskFactory(WPSPreviewActivity repository) {
        this.activity = repository;
    }

    @Override
    public Object invoke() {
        WPSPreviewActivity repository = activity;
        String tag = WPSPreviewActivity.FILE_PATH_KEY;

        return new OfficeSearchTask(repository);
    }
}
