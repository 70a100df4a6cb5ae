/*
 * Stores a line's origin, extent, angle and mode with a copied matrix, and forwards them unchanged
 * to the native writeLine when applied; finish is empty.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.pdfeditor.view.MuPDFCore;

public final class LineOp implements PageOperation {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float angle;
    public final int mode;
    public final Matrix matrix;

    /**
     * Angle comes before mode here, unlike ColorOp's constructor.
     */
    public LineOp(float x, float y, float width, float height, float angle,
                  int mode, Matrix matrix) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.mode = mode;
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writeLine(x, y, width, height, angle, mode, matrix);
        // Only an explicit false from writeLine fails the operation; null passes.
        return (null == ok || ok);
    }
}
