package app.background2;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.PreviewTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter;
import lib.android.wps.system.beans.pagelist.APageListView;

/**
 * A posted step of several screens, told apart by kind. Kind 5: the office viewer's document has
 * been laid out; its page list is handed to the scroll handle, whose loading view then fades out.
 */
public final class ImportTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImportTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                WPSViewerScrollHandleInter handle = (WPSViewerScrollHandleInter) this.first;
                View documentView = (View) this.second;
                if (documentView instanceof APageListView) {
                    handle.setListView((APageListView) documentView);
                }
                handle.hideLoadingView(true, (PreviewTask) this.third);
                return;
            default:
                return;
        }
    }
}
