package document.view;

import android.graphics.Bitmap;

import pdf.paint.BitmapProvider;

public final class BitmapCache implements BitmapProvider, render.Paint {

    public Bitmap bitmap;
    public final DocumentViewerBase host;

    public BitmapCache(DocumentViewerBase host) {
        this.host = host;
    }

    public final void saveBitmap(Bitmap b) {
        DocumentViewerBase outer = this.host;
        if (b == null) {
            return;
        }
        if (!b.isRecycled()) {
            BitmapSaveTask task = new BitmapSaveTask(outer, b);
            task.start();
        }
    }

    public final Bitmap obtainBitmap(int w, int h) {
        if (w == 0 || h == 0) {
            return null;
        } else {
            Bitmap b = this.bitmap;
            if (b == null || b.getWidth() != w || this.bitmap.getHeight() != h) {
                Bitmap old = this.bitmap;
                if (old != null) {
                    old.recycle();
                }
                this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            return this.bitmap;
        }
    }
}
