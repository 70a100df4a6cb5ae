/*
 * Describes a stamp on a page: an optional bitmap, text, rotation, flip, bounds and page.
 * updateGeometry derives centre, base size and scale from bounds, rotation and bitmap, and the
 * copy constructor reruns it after copying. getImagePath writes the bitmap to a temporary PNG and
 * reuses that file until the bitmap reference changes. equals and hashCode use text, page number,
 * rotation, bounds and bitmap identity.
 */
package app.annotation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class StampItem {
    public Integer rotation;
    public boolean flipped;
    public RectF bounds;
    public Bitmap bitmap;
    public Integer pageNumber;
    public String text;
    public int pageIndex = -1;

    public final Geometry geometry;

    public StampItem() {
        geometry = new Geometry();
    }

    public StampItem(StampItem other) {
        this();
        bitmap = other.bitmap;
        rotation = other.rotation;
        pageNumber = other.pageNumber;
        text = other.text;
        // Bounds are copied into a fresh RectF so moving the copy leaves the source alone, while
        // the bitmap object is shared.
        bounds = new RectF(other.bounds);
        pageIndex = other.pageIndex;
        flipped = other.flipped;
        updateGeometry();
    }

    /**
     * Needs bounds and rotation set; the scale compares the on-page bounds width with the width of
     * the base rectangle once rotated about the origin.
     */
    public final void updateGeometry() {
        geometry.centerX = bounds.centerX();
        geometry.centerY = bounds.centerY();

        Matrix matrix = new Matrix();
        matrix.setRotate(rotation.intValue());

        if (bitmap != null) {
            geometry.width = bitmap.getWidth();
            geometry.height = bitmap.getHeight();
        } else {
            // Without a bitmap the base size falls back to 190 by 50.
            geometry.width = 190;
            geometry.height = 50;
        }

        RectF rotatedRect = new RectF(0, 0, geometry.width, geometry.height);
        matrix.mapRect(rotatedRect);

        // Example: no bitmap and rotation 90 turn 190 by 50 into a box 50 wide, so bounds 100 wide
        // give scale 2; at rotation 0 the same bounds give about 0.53.
        geometry.scale = bounds.width() / rotatedRect.width();
    }

    private String imagePath;
    private Bitmap writtenBitmap;

    /**
     * The file the engine reads the stamp's image from (MuPDFCore#addStamp2, #updateOneStamp): the
     * bitmap, written once as a PNG into the temporary folder. Null without a bitmap.
     */
    public final String getImagePath() {
        if (bitmap == null) {
            return null;
        }
        // A file is written again only when none exists yet or the bitmap field now points to
        // another object; pixels changed inside the same Bitmap are not rewritten.
        if (imagePath == null || writtenBitmap != bitmap) {
            try {
                File file = File.createTempFile("stamp", ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                imagePath = file.getPath();
                writtenBitmap = bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return imagePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof StampItem) {
            StampItem stampItem = (StampItem) obj;

            return this.text.equals(stampItem.text)
                    && this.pageNumber.equals(stampItem.pageNumber)
                    && this.rotation.equals(stampItem.rotation)
                    && this.bounds.equals(stampItem.bounds)
                    && this.bitmap == stampItem.bitmap;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return String.format(Locale.ENGLISH, "%s,%d,%d,%f,%f,%f,%f,%d",
                text, pageNumber, rotation, bounds.left, bounds.top, bounds.right, bounds.bottom,
                this.bitmap != null ? this.bitmap.hashCode() : 0).hashCode();
    }

    public static final class Geometry {
        public float centerX, centerY, scale;
        public int width, height;
    }
}
