package app.file.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import lib.pdfeditor.view.MuPDFCore;

public final class PdfPageRenderer
        extends MuPDFCore {

    public static final int FIRST_PAGE = 0;

    public Bitmap bitmap;

    public PdfPageRenderer(final Context context,
                           final String dirPath) throws Exception {
        super(context, dirPath);
    }

    public PdfPageRenderer(final Context c,
                           byte[] data, String magic)
            throws Exception {
        super(c, data, magic);
    }

    public final Bitmap renderThumbnail(final int width, final int maxHeight) {
        PointF size = getPageSize(PdfPageRenderer.FIRST_PAGE);

        int mDesWidth = width;
        int mDesHeight = maxHeight;
        final float ratioW = mDesWidth / size.x;
        final float ratioH = mDesHeight / size.y;
        final float ratios = Math.max(ratioW, ratioH);
        mDesWidth = (int) (size.x * ratios);
        mDesHeight = (int) (size.y * ratios);
        int mTargetWidth = 500;
        if (mDesWidth > mTargetWidth || mDesHeight > mTargetWidth) {
            if (mDesWidth > mDesHeight) {
                mDesHeight = (int) (mDesHeight * mTargetWidth * 1.0f / mDesWidth);
                mDesWidth = mTargetWidth;
                if (mDesHeight <= 0)
                    mDesHeight = 1;
            } else {
                mTargetWidth = 500;
                mDesWidth = (int) (mDesWidth * mTargetWidth * 1.0f / mDesHeight);
                mDesHeight = mTargetWidth;
                if (mDesWidth <= 0)
                    mDesWidth = 1;
            }
        }
        Point dim = new Point(mDesWidth, mDesHeight);
        bitmap = Bitmap.createBitmap(dim.x, dim.y,
                Bitmap.Config.ARGB_8888);
        drawPage(bitmap, PdfPageRenderer.FIRST_PAGE,
                dim.x, dim.y,
                0, 0,
                dim.x, dim.y, new Cookie());
        return bitmap;
    }
}
