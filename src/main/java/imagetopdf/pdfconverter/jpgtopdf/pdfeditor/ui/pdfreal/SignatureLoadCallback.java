package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import app.image.io.StringDecoder;

import app.export.DebugLog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.Arrays;

import lib.pdfeditor.view.ReaderView;
import lib.zj.widget.signature.SignatureImageView;

import ui.callback.Action;

/**
 * Loads the signature image at the given path, scales it to half size and adds it as a
 * SignatureImageView centered on the most visible page.
 */
public final class SignatureLoadCallback implements Action {
    public final PDFPreviewActivity activity;
    public final String path;

    public SignatureLoadCallback(PDFPreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onTriggered() {
        final PDFPreviewActivity activity = this.activity;
        com.bumptech.glide.RequestBuilder<Bitmap> request =
                com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).asBitmap().load(path);
        request.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Object lockObj = SyncLock.class;
                synchronized (lockObj) { }
                activity.isScrolling.set(false);
            }

            @Override
            public void onLoadCleared(Drawable bitmapDrawable) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Object lockObj = SyncLock.class;
                synchronized (lockObj) { }
                activity.isScrolling.set(false);
            }

            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Object lockObj = SyncLock.class;
                synchronized (lockObj) { }
                Matrix matrix = new Matrix();
                matrix.preScale(0.5f, 0.5f);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                activity.signatureView = new SignatureImageView(activity);
                activity.signatureView.setImageBitmap(scaledBitmap);
                activity.signatureView.setSelected(true);
                activity.signatureView.setOnTouchListener(activity.deleteTouchListener);

                int width = scaledBitmap.getWidth();
                int height = scaledBitmap.getHeight();
                double borderSize = SignatureImageView.handleSize;
                // Extra room on both sides: the border plus a quarter of it
                int padding = (int) (1.0d * borderSize / 4.0d + borderSize) * 2;

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width + padding, height + padding);
                ReaderView readerView = activity.readerView;
                if (readerView != null) {
                    View currentPageView = readerView.getDisplayedView();
                    if (currentPageView != null) {
                        Rect cropRect = new Rect();
                        currentPageView.getGlobalVisibleRect(cropRect);
                        int visH = cropRect.height();
                        if (visH < currentPageView.getHeight() / 2 && visH < activity.readerView.getHeight() * 2 / 3) {
                            int prevPage = activity.readerView.getDisplayedViewIndex() - 1;
                            int nextPage = activity.readerView.getDisplayedViewIndex() + 1;
                            Rect neighborRect = new Rect();
                            View prevPageView = activity.readerView.findPageView(prevPage, false);
                            if (prevPageView != null) {
                                prevPageView.getGlobalVisibleRect(neighborRect);
                            }
                            if (neighborRect.height() <= 0 || neighborRect.bottom <= 0) {
                                View nextPageView = activity.readerView.findPageView(nextPage, false);
                                if (nextPageView != null) {
                                    nextPageView.getGlobalVisibleRect(neighborRect);
                                }
                                if (neighborRect.height() > 0 && neighborRect.top < activity.readerView.getBottom()) {
                                    cropRect.set(neighborRect);
                                    activity.mostVisiblePage = nextPage;
                                }
                            } else {
                                cropRect.set(neighborRect);
                                activity.mostVisiblePage = prevPage;
                            }
                        } else {
                            activity.mostVisiblePage = activity.readerView.getDisplayedViewIndex();
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        cropRect.toString();
                        DebugLog.log();
                        int[] centerDelta = new int[2];
                        int[] windowOffset = new int[2];
                        activity.pageFrame.getLocationInWindow(windowOffset);
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        Arrays.toString(windowOffset);
                        DebugLog.log();
                        centerDelta[0] = cropRect.centerX() - windowOffset[0];
                        centerDelta[1] = cropRect.centerY() - windowOffset[1];
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        Arrays.toString(centerDelta);
                        DebugLog.log();
                        params.setMarginStart(centerDelta[0] - params.width / 2);
                        params.topMargin = centerDelta[1] - params.height / 2;
                        activity.pageFrame.addView(activity.signatureView, params);
                    }
                }
                activity.isScrolling.set(false);
            }
        });
    }
}
