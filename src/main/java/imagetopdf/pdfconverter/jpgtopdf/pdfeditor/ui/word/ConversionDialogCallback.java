package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import app.dispatch.BuilderAppender;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.AnalyticsEvents;
import anim.PreviewAnimatorListener;
import app.convert.DocumentToPdfConverter;
import app.image.io.StorageHelper;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyProgressBar;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

import java.util.Arrays;

import kotlinx.coroutines.B_2;

public final class ConversionDialogCallback implements StorageDialog.ResultCallback {
    public final WPSPreviewActivity activity;
    public final boolean converting;

    public ConversionDialogCallback(WPSPreviewActivity activity, boolean converting) {
        this.activity = activity;
        this.converting = converting;
    }

    @Override
    public void onResult(boolean z) {
        WPSPreviewActivity importActivity = activity;
        if (z) {
            String tag = WPSPreviewActivity.FILE_PATH_KEY;
            if (B_2.r(importActivity)) {
                importActivity.hasUnsavedChanges = true;
                if (converting) {
                    if (importActivity.progressDialog2 == null) {
                        importActivity.progressDialog2 = new ProgressDialogHelper(importActivity, 17);
                    }
                    Object[] copyOf = Arrays.copyOf(new Object[]{importActivity.getResources().getString(R.string.convert), StringDecoder.decode("", ""), 0, StringDecoder.decode("", "")}, 4);
                    String message = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), copyOf);
                    StringDecoder.decode("", "");
                    ProgressDialogHelper example2 = importActivity.progressDialog2;
                    if (example2 != null) {
                        example2.setMessage(message);
                    }
                    ProgressDialogHelper example22 = importActivity.progressDialog2;
                    if (example22 != null) {
                        example22.setOnCloseListener(importActivity.progressCloseListener);
                    }
                    ProgressDialogHelper example23 = importActivity.progressDialog2;
                    if (example23 != null) {
                        example23.showDialog(importActivity);
                    }
                    DocumentToPdfConverter documentToPdfConverter = importActivity.viewerHelper;
                    if (documentToPdfConverter != null) {
                        documentToPdfConverter.cancel();
                    }
                    if (importActivity.containerLayout == null) {
                        importActivity.containerLayout = (FrameLayout) importActivity.findViewById(R.id.fl_adplaceholder);
                    }
                    FrameLayout frameLayout = importActivity.containerLayout;
                    StorageHelper.getInstance().getClass();
                    DocumentToPdfConverter converter = new DocumentToPdfConverter(importActivity, frameLayout, StorageHelper.getExternalBaseDir(), importActivity);
                    importActivity.viewerHelper = converter;
                    Uri export = importActivity.documentUri;
                    String uri = null;
                    if (export != null) {
                        uri = export.getPath();
                    }
                    converter.convert(uri);
                } else {
                    MyProgressBar example3 = importActivity.progressBar;
                    if (example3 != null) {
                        example3.setCurrentProgress(0.0f);
                    }
                    ObjectAnimator animator = ObjectAnimator.ofFloat(importActivity.progressBar, View.SCALE_X, 0.0f, 1.0f);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(importActivity.progressBar, View.SCALE_Y, 0.0f, 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(200L);
                    animatorSet.playTogether(animator, animator2);
                    animatorSet.addListener(new PreviewAnimatorListener(importActivity, 4));
                    animatorSet.start();
                }
            }
        } else {
            importActivity.hasUnsavedChanges = false;
            View printActivity = importActivity.overlayLayout;
            if (printActivity != null) {
                printActivity.setClickable(true);
            }
            AnalyticsEvents.trackEvent(importActivity, StringDecoder.decode("", ""), BuilderAppender.concatFour(importActivity.analyticsKey, "_", importActivity.sourceTag, "_a"));
        }
    }
}
