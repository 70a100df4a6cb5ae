/*
 * Records a clipping rectangle and a copy of the matrix, and passes both to the native writeClip
 * when applied; finish has nothing to release.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.pdfeditor.view.MuPDFCore;

public final class ClipOp implements PageOperation {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final Matrix matrix;

    public ClipOp(Matrix matrix, float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writeClip(left, top, right, bottom, matrix);
        // A null result from the native call counts as success; only an explicit false fails.
        return (null == ok || ok);
    }
}
