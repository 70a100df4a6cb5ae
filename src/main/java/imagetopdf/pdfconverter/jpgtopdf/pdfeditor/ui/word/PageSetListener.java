package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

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
        dialog.runOnUiThread(() -> WPSPreviewActivitySetPageKt.setPage(dialog, z));
    }
}
