package lib.pdfeditor.view;

import android.graphics.PointF;
import android.util.SparseArray;

import app.annotation.Placement;
import lib.zj.pdfeditor.model.FitMode;

/**
 * The page layout of the reader's adapter: each page's size in points (Placement.x/y) and its
 * size in view pixels (Placement.width/height) for the reader's size and fit mode.
 */
public final class PdfBuildManager {
    public FitMode fitMode = FitMode.ANY;
    public final SparseArray<Placement> placements = new SparseArray<>();
    public int viewWidth;
    public int viewHeight;

    /**
     * fitMode is written before taking the lock; only the size update of every page runs under it.
     */
    public void setFitMode(FitMode fitMode) {
        this.fitMode = fitMode;
        synchronized (this) {
            for (int i = 0; i < placements.size(); i++) {
                updatePlacement(placements.valueAt(i));
            }
        }
    }

    /** Keeps the page's size in points and works out its size in the view. */
    public synchronized void putPageSize(int page, PointF size) {
        Placement placement = placements.get(page);
        if (placement == null) {
            placement = new Placement();
            placements.put(page, placement);
        }
        placement.x = size.x;
        placement.y = size.y;
        updatePlacement(placement);
    }

    /** The page's size in view pixels: the reader's width (FitMode.WIDTH), height, or whichever fits. */
    public void updatePlacement(Placement placement) {
        // Until both the page's point size and the view size are known, the page keeps its old
        // width and height, which start at zero.
        if (placement == null || placement.x <= 0 || placement.y <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scale;
        if (fitMode == FitMode.WIDTH) {
            scale = viewWidth / placement.x;
        } else if (fitMode == FitMode.HEIGHT) {
            scale = viewHeight / placement.y;
        } else {
            // Example for ANY: a 612x792 page in a 1080x1920 view gives min(1.765, 2.424) = 1.765,
            // so the page is 1080 x 1398 pixels.
            scale = Math.min(viewWidth / placement.x, viewHeight / placement.y);
        }
        placement.width = Math.round(placement.x * scale);
        placement.height = Math.round(placement.y * scale);
    }

    /**
     * Every page is sized again for the new view size. A zero side leaves all pages as they were.
     */
    public synchronized void refreshOnSizeChanged(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        for (int i = 0; i < placements.size(); i++) {
            updatePlacement(placements.valueAt(i));
        }
    }

    /**
     * After this, each page needs putPageSize again before it has a size.
     */
    public synchronized void clear() {
        placements.clear();
    }
}
