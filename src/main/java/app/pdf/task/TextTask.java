/*
 * Records a text run with font name, position, size, weight, style flags and a copied matrix, and
 * writes it through the native writeText when applied; finish has no resources to release.
 */
package app.pdf.task;

import app.jaldetro.PageOperation;

import android.graphics.Matrix;

import lib.pdfeditor.view.MuPDFCore;

public final class TextTask implements PageOperation {
    public final String fontName;
    public final float x;
    public final float y;
    public final float size;
    public final int weight;
    public final String text;
    public final boolean bold;
    public final boolean italic;
    public final Matrix matrix;

    public TextTask(String fontName, float x, float y, float size,
                    int weight, String text, boolean bold, boolean italic, Matrix matrix) {
        this.fontName = fontName;
        this.x = x;
        this.y = y;
        this.size = size;
        this.weight = weight;
        this.text = text;
        this.bold = bold;
        this.italic = italic;

        this.matrix = new Matrix(matrix);
    }

    @Override
    public void finish() {
    }

    /**
     * text must be non-null by the time apply runs, since replace is called on it. A value such as
     * "a b c" reaches writeText as "abc".
     */
    @Override
    public boolean apply(MuPDFCore.NativeHandle native_core) {
        // spaces are stripped from the text before it is written
        Boolean ok = native_core.writeText(fontName, x, y, size, weight, text.replace(" ", ""),
                bold, italic, matrix);
        // As with the other operations, a null answer from the native layer counts as success.
        return (null == ok || ok);
    }
}
