/*
 * Opens PDFPreviewActivity on pdfPath when a cell is clicked, through the ActivityHolder of the
 * owning adapter. Nothing happens when that holder is null; a paused activity, a scrolling one, or
 * a click that ThrottledClickListener.isRepeatedViewWithin flags as repeated each ends in a branch
 * that does not navigate.
 */
package app.picker.grid;

import android.view.View;

import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.preview.ActivityHolder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class PreviewClickListener implements View.OnClickListener {
    public final ColorListAdapter owner;
    public final String pdfPath;

    public PreviewClickListener(ColorListAdapter colorListAdapter, String str) {
        this.owner = colorListAdapter;
        this.pdfPath = str;
    }

    @Override
    public final void onClick(View view) {
        ActivityHolder activityHolder = owner.activityHolder;
        if (activityHolder != null) {
            String pdfPath = this.pdfPath;
            // The checks run in order, paused first, then scrolling, then the repeat check, and
            // only a click passing all three reaches jumpToPage.
            if (activityHolder.activity.isPaused.get()) {
                StringDecoder.decode("AkQoUAplOWk2dxljLC0-", "L5Mt86xn");
                StringDecoder.decode("PW4ndB1tDGw6YzMgMXMgb0djL1BXZypUAXU-Yg==", "iSVlTSM2");
                synchronized (SyncLock.class) {
                }
            } else if (activityHolder.activity.isScrolling.get()) {
                StringDecoder.decode("AkQoUAplOWk2dxljLC0-", "y8cF1Pv5");
                StringDecoder.decode("A24edC1tNmweYy8gD2RUaSRneXMsZzRhDHUCZQ==", "OCRZxpmo");
                DebugLog.log();
            } else if (ThrottledClickListener.isRepeatedViewWithin(136, 500L)) {
                StringDecoder.decode("AkQoUAplOWk2dxljLC0-", "BYu5rbSn");
                StringDecoder.decode("A24edC1tNmweYy8gD2RUaSRneXMsZzRhJHUlZUt0N29McSJpK2sZeQ==", "GVeEPWkX");
                DebugLog.log();
            } else {
                // Uses the activity held by the holder as the context for the jump.
                PDFPreviewActivity.jumpToPage(activityHolder.activity, pdfPath);
            }
        }
    }
}
