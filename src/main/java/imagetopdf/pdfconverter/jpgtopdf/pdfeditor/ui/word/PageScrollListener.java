package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.gotopage.PageJumpDialog;

import lib.android.wps.system.beans.pagelist.APageListView;

public final class PageScrollListener implements PageJumpDialog.Listener {
    public final WPSPreviewActivity activity;

    public PageScrollListener(WPSPreviewActivity dialog) {
        this.activity = dialog;
    }

    @Override
    public void onDialogShown() {
    }

    @Override
    public void onPageSelected(int page) {
        String str = WPSPreviewActivity.FILE_PATH_KEY;
        WPSPreviewActivity dialog = activity;
        if (dialog.fromExternalIntent) {
            AnalyticsEvents.logEvent(dialog, StringDecoder.decode("", ""), AnalyticsEvents.describeAdState(dialog.currentDocument));
        }
        WPSViewerScrollHandleInter viewerScrollHandleInter = dialog.viewerScrollHandler;
        if (viewerScrollHandleInter != null) {
            viewerScrollHandleInter.setSingClick(true);
            APageListView pageListView = viewerScrollHandleInter.getListView();
            if (pageListView != null) {
                pageListView.s(page);
            }
        }
    }

    @Override
    public void onInvalidInput() {
        String str = WPSPreviewActivity.FILE_PATH_KEY;
        WPSPreviewActivity dialog = activity;
        if (dialog.fromExternalIntent) {
            AnalyticsEvents.logEvent(dialog, StringDecoder.decode("", ""), AnalyticsEvents.describeAdState(dialog.currentDocument));
        }
    }

    @Override
    public void onDismiss() {
        activity.pageJumpDialog = null;
    }
}
