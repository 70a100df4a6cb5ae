package app.preview;

import android.view.MotionEvent;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

// Consumes every touch event.
public final class PreviewTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int i = PDFPreviewActivity.DEFAULT_SPACING;
        return true;
    }
}
