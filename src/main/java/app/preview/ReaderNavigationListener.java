package app.preview;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.pdfeditor.view.ReaderView;

import app.analytics.AnalyticsEvents;
import app.gotopage.PageJumpDialog;
import app.image.io.StringDecoder;

public final class ReaderNavigationListener implements PageJumpDialog.Listener {
    public final PDFPreviewActivity activity;

    public ReaderNavigationListener(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogShown() {
        if (this.activity.editToolbar.getVisibility() == View.VISIBLE) {
            this.activity.editToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageSelected(int pageNumber) {
        AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        ReaderView readerView = this.activity.readerView;
        if (readerView != null) {
            readerView.setDisplayedViewIndex(pageNumber - 1);
        }
    }

    @Override
    public final void onInvalidInput() {
        AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public final void onDismiss() {
        if (this.activity.editMode == this.activity.defaultMode && this.activity.editToolbar.getVisibility() != View.VISIBLE) {
            this.activity.editToolbar.setVisibility(View.VISIBLE);
        }
    }
}
