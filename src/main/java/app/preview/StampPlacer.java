package app.preview;

import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import app.annotation.StampItem;
import app.export.DebugLog;
import app.image.io.StringDecoder;

import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PageView;
import lib.pdfeditor.view.ReaderView;
import lib.zj.widget.signature.SignatureImageView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Places an existing page stamp into an editable {@link SignatureImageView}
 * over the page frame, keeping its position, size and rotation.
 */
public final class StampPlacer implements ReaderView.AnnotationDeleteListener {

    public final PDFPreviewActivity activity;

    public StampPlacer(PDFPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * @param origin screen offset added to the scaled stamp position.
     */
    public final void placeStamp(int pageIndex, int[] origin, StampItem bitmapData, float scale) {
        ThrottledClickListener.isRepeatedView(65382);
        activity.enterStampMode();
        activity.mostVisiblePage = pageIndex;
        activity.addEditedPage(pageIndex);
        try {
            PageView pageView = (PageView) activity.readerView.findPageView(pageIndex, false);
            ArrayList<StampItem> pageStamps = new ArrayList<>();
            pageStamps.addAll(pageView.getPageStampData());
            MuPDFCore.addPageStampAnnotDataMap(pageIndex, pageStamps);
            ArrayList<StampItem> savedStamps = new ArrayList<>();
            savedStamps.addAll(pageView.getSavedStampData());
            MuPDFCore.addSavedPageStampAnnotMap(pageIndex, savedStamps);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        activity.showStampMode();

        // ── Compute scaled stamp size (in view coordinates) ──
        double degreesToRadian = Math.abs(Math.toRadians(bitmapData.pageNumber.intValue()));
        double ratio = bitmapData.bitmap.getWidth() * 1.0d / bitmapData.bitmap.getHeight();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        // The rotated stamp's bounding box has to match the stored bounds.
        double boundsSize;
        double sin;
        double cos;
        if (bitmapData.pageNumber.intValue() >= -90 && bitmapData.pageNumber.intValue() <= 90) {
            boundsSize = bitmapData.bounds.width();
            sin = Math.sin(degreesToRadian);
            cos = Math.cos(degreesToRadian);
        } else {
            double shiftedRadians = degreesToRadian - Math.abs(Math.toRadians(90.0d));
            boundsSize = bitmapData.bounds.height();
            sin = Math.sin(shiftedRadians);
            cos = Math.cos(shiftedRadians);
        }
        double stampHeight = boundsSize / (cos * ratio + sin);
        double stampWidth = ratio * stampHeight;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        DebugLog.log();
        StringDecoder.decode("", "");
        Arrays.toString(origin);
        DebugLog.log();
        float[] center = {bitmapData.bounds.centerX() * scale + origin[0],
                bitmapData.bounds.centerY() * scale + origin[1]};
        StringDecoder.decode("", "");
        bitmapData.bounds.centerX();
        StringDecoder.decode("", "");
        bitmapData.bounds.centerY();
        DebugLog.log();
        StringDecoder.decode("", "");
        Arrays.toString(center);
        DebugLog.log();
        int[] frameLocation = new int[2];
        activity.pageFrame.getLocationOnScreen(frameLocation);
        StringDecoder.decode("", "");
        Arrays.toString(frameLocation);
        DebugLog.log();
        float[] frameCenter = {center[0] - frameLocation[0], center[1] - frameLocation[1]};
        StringDecoder.decode("", "");
        Arrays.toString(frameCenter);
        DebugLog.log();

        // ── Construct the stamp view ──
        activity.signatureView = new SignatureImageView(activity);
        activity.signatureView.setStampAnnotData(bitmapData);
        activity.signatureView.setImageBitmap(bitmapData.bitmap);
        double viewScale = scale;
        double handleSize = SignatureImageView.handleSize;
        int padding = (int) (1.0d * handleSize / 4.0d + handleSize) * 2;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (stampWidth * viewScale + 0.5d) + padding, (int) (stampHeight * viewScale + 0.5d) + padding);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        DebugLog.log();
        layoutParams.setMarginStart((int) (frameCenter[0] - stampWidth / 2.0d * viewScale - activity.signatureView.getPaddingLeft()));
        layoutParams.topMargin = (int) (frameCenter[1] - stampHeight / 2.0d * viewScale - activity.signatureView.getPaddingLeft());
        activity.signatureView.setLayoutParams(layoutParams);
        activity.signatureView.setOnTouchListener(activity.deleteTouchListener);
        activity.signatureView.setRotation(bitmapData.pageNumber.intValue());
        activity.signatureView.setSelected(true);
        activity.pageFrame.addView(activity.signatureView);
        this.activity.updateOverlayBounds(true);
    }
}
