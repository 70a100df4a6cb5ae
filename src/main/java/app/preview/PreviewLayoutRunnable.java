package app.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchRunnable2;
import lib.pdfeditor.view.MuPDFCore;

// The `action` field selects which task this runnable performs.
public final class PreviewLayoutRunnable implements Runnable {

    public final PDFPreviewActivity activity;
    public final int action;

    public PreviewLayoutRunnable(PDFPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        PDFPreviewActivity context = activity;
        switch (action) {
            case 0: {
                PDFPreviewActivity previewActivity = context;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                View view = previewActivity.signatureView;
                if (view != null && view.isAttachedToWindow()) {
                    atomicBoolean.set(true);
                }
                if (!atomicBoolean.get() && !MuPDFCore.getPageStampAnnotMap().isEmpty()) {
                    atomicBoolean.set(true);
                }
                previewActivity.runOnUiThread(new DispatchRunnable2(1, previewActivity, atomicBoolean));
                return;
            }

            case 1: {
                PDFPreviewActivity previewActivity = context;
                View view = previewActivity.pageFrame;
                if (view != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    previewActivity.pageFrame.setLayoutParams(layoutParams);
                }
                View view2 = previewActivity.pageContainer;
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    marginLayoutParams.bottomMargin = 0;
                    previewActivity.pageContainer.setLayoutParams(marginLayoutParams);
                    return;
                }
                return;
            }

            case 2: {
                PDFPreviewActivity previewActivity = context;
                previewActivity.navigateToPage(4);
                return;
            }

            default: {
                PDFPreviewActivity previewActivity = context;
                if (previewActivity.fileNameText.getVisibility() != View.VISIBLE) {
                    previewActivity.slideViewVisibility(previewActivity.fileNameText, true);
                    return;
                }
                return;
            }
        }
    }
}
