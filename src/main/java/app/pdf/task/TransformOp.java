/*
 * Holds points from a PathHolder and a copied matrix, and hands both to the native writeTransform
 * when applied; a null result counts as success.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.android.wps.PathHolder;
import lib.pdfeditor.view.MuPDFCore;

public final class TransformOp implements PageOperation {
    public final float[] points;
    public final Matrix matrix;

    public TransformOp(final PathHolder below, Matrix matrix) {
        points = below.getPoints();
        // The matrix is copied so the caller may keep changing its own.
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writeTransform(points, matrix);
        return (null == ok || ok);
    }
}
