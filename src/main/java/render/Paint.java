package render;

import pdf.paint.BitmapProvider;

/** The bitmaps that a document view paints its pages into (document.view.BitmapCache is one). */
public interface Paint extends BitmapProvider {
}
