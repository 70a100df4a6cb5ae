package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import app.image.io.StringDecoder;

public final class SearchRunnable implements Runnable {
    public final OfficeSearchTask task;

    public SearchRunnable(OfficeSearchTask officeSearchTask) {
        this.task = officeSearchTask;
    }

    @Override
    public final void run() {
        OfficeSearchTask task = this.task;
        StringDecoder.p("", "");
        OfficeSearchTask.SearchListener listener = task.searchListener;
        if (listener != null) {
            listener.onSearchStart();
        }
    }
}
