package app.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PageView;
import lib.pdfeditor.view.PDFPageView;
import lib.pdfeditor.view.ReaderView;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;

public final class AnnotationDialogListener implements TextInputDialog.TextInputListener {
    public final PDFPreviewActivity activity;

    public AnnotationDialogListener(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogShown() {
        this.activity.drawingPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onConfirm(String text, String color, boolean isBold) {
        PDFPreviewActivity activity = this.activity;
        if (!activity.isSelectionMode) {
            activity.isSelectionMode = true;
            AnalyticsEvents.logFeatureEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        activity.paintColor = color;
        activity.refreshTextStyle();
        activity.showStrokeSizeBar(color, activity.paintSize, true);
        ReaderView readerView = activity.readerView;
        if (readerView != null) {
            View view = readerView.findPageView(activity.currentPage2, false);
            if (view instanceof PageView) {
                PDFPageView pageView = (PDFPageView) view;
                int parseColor = Color.parseColor(color);
                Context context = PdfApplication.getAppContext();
                // Text size scaled from sp to pixels
                float textSize = (int) (activity.paintSize * (context == null ? Resources.getSystem() : context.getResources())
                        .getDisplayMetrics().scaledDensity + 0.5F);
                new PointF(0.0F, 0.0F);
                pageView.addFreeText(text, parseColor, textSize, isBold);
            }
        }
    }

    @Override
    public final void onCancel() {
        PDFPreviewActivity activity = this.activity;
        ReaderView readerView = activity.readerView;
        if (readerView != null && readerView.findPageView(activity.currentPage2, false) != null) {
            if (MuPDFCore.getPageFreeTextAnnotMap().isEmpty()) {
                activity.resetSelection();
                return;
            }
            activity.drawingPanel.setVisibility(View.VISIBLE);
            if (((PageView) activity.readerView.findPageView(activity.currentPage2, false)).freeTextEditView != null) {
                ((PageView) activity.readerView.findPageView(activity.currentPage2, false)).freeTextEditView.setShowBox(true);
                ((PageView) activity.readerView.findPageView(activity.currentPage2, false)).freeTextEditView.setVisibility(View.VISIBLE);
            }
        }
    }
}
