package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import app.adconfig.AdConfigHelper;
import app.background.AppUtils;
import app.ads7.ActivityHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog4;

public final class ExitDialogCallback implements ConfirmDialog4.ConfirmDialogListener {
    public final WPSPreviewActivity activity;

    public ExitDialogCallback(WPSPreviewActivity repository) {
        this.activity = repository;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (AppUtils.shouldShowAds() && AdConfigHelper.isOpenPreviewExitFullAd(activity)) {
            ActivityHelper.showAd(activity);
        }
        String tag = WPSPreviewActivity.FILE_PATH_KEY;

        if (!activity.fromExternalIntent) {
            activity.setResult(20008);
        }
        activity.finish();
    }
}
