/*
 * Captures a stroked path as the point array taken from a PathHolder, plus colour, width, cap
 * style and a copied matrix, and writes it through the native writePathStroke when applied.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.android.wps.PathHolder;
import lib.pdfeditor.view.MuPDFCore;

public final class PathStrokeTask implements PageOperation {
    public final float[] points;
    public final int cap;
    public final float strokeWidth;
    public final int color;
    public final Matrix matrix;

    public PathStrokeTask(PathHolder points, int color, float strokeWidth, int cap, Matrix matrix) {
        this.points = points.getPoints();
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.cap = cap;
        // The matrix is copied, so later caller edits do not reach the stored stroke.
        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        Boolean ok = native_core.writePathStroke(points, color, strokeWidth, cap, matrix);
        // A null result is taken as success.
        return (null == ok || ok);
    }
}
