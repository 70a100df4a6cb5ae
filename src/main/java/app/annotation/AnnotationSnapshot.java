/*
 * Captures a placed annotation's text, rotation, page, bounds and optional bitmap, alongside
 * layout geometry, a label, a scale and free-text styling. Equality and hashing rest only on text,
 * rotation, page number, bounds and the bitmap's identity, so two snapshots that differ only in
 * label, scale, styling or geometry count as equal.
 */
package app.annotation;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.Locale;

public final class AnnotationSnapshot {
    public final Bounds geometry;
    public String text;
    public Integer rotation;
    public RectF bounds;
    public Integer pageNumber;
    public String label;
    public Bitmap bitmap;
    public float scale;
    /** Free text: the font, colour and size it is written in (MuPDFCore#addTextAnnotation2). */
    public String fontName;
    public int color;
    public float size;

    public AnnotationSnapshot() {
        geometry = new Bounds();
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AnnotationSnapshot) {
            AnnotationSnapshot other = (AnnotationSnapshot) object;
            // text, rotation, pageNumber and bounds must be non-null on this side, or a
            // NullPointerException is thrown; bitmaps match by reference, not by pixels.
            if (this.text.equals(other.text) && this.rotation.equals(other.rotation) && this.pageNumber.equals(other.pageNumber) && this.bounds.equals(other.bounds) && this.bitmap == other.bitmap) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Joins the same fields equals compares into one string and hashes it, so equal snapshots
        // hash alike.
        return String.format(Locale.ENGLISH, "%s,%d,%d,%f,%f,%f,%f,%d", new Object[]{this.text, this.rotation, this.pageNumber, Float.valueOf(this.bounds.left), Float.valueOf(this.bounds.top), Float.valueOf(this.bounds.right), Float.valueOf(this.bounds.bottom), Integer.valueOf(this.bitmap != null ? this.bitmap.hashCode() : 0)}).hashCode();
    }

    public static final class Bounds {
        public float scale;
        public float centerX;
        public int height;
        public float centerY;
        public int width;
    }
}
