package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import kotlinx.coroutines.W_2;

import viewer.PageSetCallback;

public final class PageSetListener implements PageSetCallback {
    public final WPSPreviewActivity activity;

    public PageSetListener(WPSPreviewActivity dialog) {
        this.activity = dialog;
    }

    @Override
    public void onPageChanged(boolean z) {
        String tag = WPSPreviewActivity.FILE_PATH_KEY;
        WPSPreviewActivity dialog = activity;
        dialog.getClass();
        kotlinx.coroutines.e_2.b(W_2.a, w9.n_2.a, new WPSPreviewActivity$setPage$1(dialog, z, null), 2);
    }
}
