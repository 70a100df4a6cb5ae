/*
 * Groups an annotation's type, an index and, for ink strokes, its path.
 */
package app.annotation;

import lib.pdfeditor.view.Annotation;

public final class AnnotationItem {
    public Annotation.Type annotationType;
    public int index;
    public InkPath ink;

    public AnnotationItem() {
    }

    public AnnotationItem(int i) {
    }
}
