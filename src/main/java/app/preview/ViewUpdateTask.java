package app.preview;

import com.google.android.material.datepicker.MaterialCalendar;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.pdfeditor.view.PageTextExtractTask;
import lib.pdfeditor.view.PageView;
import lib.pdfeditor.view.ReaderView;

import app.image.io.StringDecoder;
import app.concurrent.BackgroundExecutor;

public final class ViewUpdateTask implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    @Override
    public final void run() {
        int position = this.position;
        Object target = this.target;
        if (kind != 0) {
            ((androidx.recyclerview.widget.RecyclerView) ((MaterialCalendar) target).requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_months)).smoothScrollToPosition(position);
        } else {
            PDFPreviewActivity activity = (PDFPreviewActivity) target;
            ReaderView readerView = activity.readerView;
            PageView view = readerView == null ? null : (PageView) readerView.getDisplayedView();
            if (view != null && position >= 0) {
                StringDecoder.decode("", "");
                view.appContext = activity.getApplicationContext();
                BackgroundExecutor.InstanceHolder.INSTANCE.executor.execute(new PageTextExtractTask(view, position));
            } else {
                StringDecoder.decode("", "");
            }
        }
    }

    public ViewUpdateTask(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
