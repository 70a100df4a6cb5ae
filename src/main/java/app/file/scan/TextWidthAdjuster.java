package app.file.scan;

import android.text.Layout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

import app.image.io.StringDecoder;

public final class TextWidthAdjuster
        implements Runnable {

    public final TextView textView;
    public final PDFPreviewActivity activity;
    public final ConstraintLayout.LayoutParams layoutParams;
    public final View firstView;
    public final View secondView;
    public final LinearLayout container;

    public TextWidthAdjuster(final TextView pdfPsRightText,
                             final PDFPreviewActivity pdfPreviewActivity,
                             final ConstraintLayout.LayoutParams lp,
                             final View pdfPsRightLayout,
                             final View pdfPsRight,
                             final LinearLayout pdfPsRightLytContainer) {
        textView = pdfPsRightText;
        activity = pdfPreviewActivity;
        layoutParams = lp;
        firstView = pdfPsRightLayout;
        secondView = pdfPsRight;
        container = pdfPsRightLytContainer;
    }

    @Override
    public final void run() {
        float desiredWidth = 0.0f;
        if (textView != null) {
            Layout layout = textView.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; i++) {
                    float lineWidth = layout.getLineWidth(i);
                    if (lineWidth > desiredWidth) {
                        desiredWidth = lineWidth;
                    }
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
        }
        int x1 = (int) Math.ceil(desiredWidth);
        x1 += activity.getResources()
                .getDimensionPixelSize(R.dimen.pdf_ns_check_tv_start);
        int x2 = activity.getResources()
                .getDimensionPixelSize(R.dimen.pdf_ps_radio_width);
        x1 += x2 * 2;
        layoutParams.width = x1;

        if (firstView != null && firstView.getVisibility() != View.VISIBLE) {
            View viewById = this.secondView.findViewById(
                    R.id.pdf_ps_right_rbtn_start);
            viewById.setVisibility(View.GONE);
            layoutParams.horizontalBias = 0.5f;
        } else {
            layoutParams.setMargins(0, 0,
                    0, layoutParams.bottomMargin);
            ScreenUtils.updateScreenSize(activity);
            if (x1 / 2 < ScreenUtils.screenWidth / 8
                    * 3 - x2) {
                layoutParams.horizontalBias = 0.5f;
            } else {
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.setMarginEnd(x2);
                layoutParams.horizontalBias = 1.0f;
            }
        }

        container.setLayoutParams(layoutParams);
        secondView.setVisibility(View.VISIBLE);
    }
}
