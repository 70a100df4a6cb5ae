/*
 * Holds a positioned, sized and angled colour fill with its mode and a copy of the matrix, and
 * replays it through the native writeColor when applied; finish releases nothing.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.pdfeditor.view.MuPDFCore;

public final class ColorOp implements PageOperation {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float angle;
    public final int mode;
    public final int color;
    public final Matrix matrix;

    /**
     * The constructor takes mode before angle, the reverse of LineOp, so argument order must be
     * checked at call sites.
     */
    public ColorOp(float x, float y, float width, float height,
                   int mode, float angle, int color, Matrix matrix) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.mode = mode;
        this.color = color;
        // Copying the matrix stops later edits by the caller from changing the stored transform.
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {

    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writeColor(x, y, width, height, mode, angle, color, matrix);
        // Null from the native side is treated as success.
        return (null == ok || ok);
    }
}
