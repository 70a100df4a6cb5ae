package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview;

import app.export.DebugLog;
import app.image.io.StorageHelper;
import app.image.io.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

public final class ClearSignatureTask implements Runnable {
    public final SignaturePad signaturePad;

    public ClearSignatureTask(SignaturePad effectView) {
        this.signaturePad = effectView;
    }

    @Override
    public void run() {
        try {
            if (!signaturePad.redoStack.isEmpty()) {
                int left = Integer.MAX_VALUE;
                int top = Integer.MAX_VALUE;
                int right = Integer.MIN_VALUE;
                int bottom = Integer.MIN_VALUE;
                Iterator iterator = signaturePad.redoStack.iterator();

                SignaturePad.Stroke path;
                while (iterator.hasNext()) {
                    path = (SignaturePad.Stroke) iterator.next();
                    if (path.strokePath != null) {
                        RectF rectF = new RectF();
                        path.strokePath.computeBounds(rectF, true);
                        rectF.set(rectF.left - path.strokeWidth / 2.0F - signaturePad.padding, rectF.top - path.strokeWidth / 2.0F - signaturePad.padding, rectF.right + path.strokeWidth / 2.0F + signaturePad.padding, rectF.bottom + path.strokeWidth / 2.0F + signaturePad.padding);
                        if (rectF.left < left) {
                            left = (int)rectF.left;
                        }

                        if (rectF.top < top) {
                            top = (int)rectF.top;
                        }

                        if (rectF.right > right) {
                            right = (int)rectF.right;
                        }

                        if (rectF.bottom > bottom) {
                            bottom = (int)rectF.bottom;
                        }
                    }
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}
                if (left < 0) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    DebugLog.log();
                    left = 0;
                }

                if (top < 0) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    DebugLog.log();
                    top = 0;
                }

                // Stroke bounds are in view-local coordinates, so clamp to the view's own size
                if (bottom > signaturePad.getHeight()) {
                    bottom = signaturePad.getHeight();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    DebugLog.log();
                }

                if (right > signaturePad.getWidth()) {
                    right = signaturePad.getWidth();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    DebugLog.log();
                }
                if (right - left > 0 && bottom - top > 0) {
                    try {
                        final Rect rect = new Rect(left, top, right, bottom);
                        Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        canvas.setBitmap(bitmap);
                        signaturePad.draw(canvas);
                        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                        bitmap.recycle();

                        File saveDir = new File(StorageHelper.getInternalBaseDir());
                        if (!saveDir.exists()) {
                            saveDir.mkdirs();
                        }
                        String name = System.currentTimeMillis() + StringDecoder.decode("", "");
                        final File outFile = new File(saveDir, name);
                        FileOutputStream out = new FileOutputStream(outFile);
                        cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        cropped.recycle();
                        ThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                SignaturePad.SignatureListener listener = signaturePad.signatureListener;
                                if (listener != null) {
                                    ((SignatureDialog) listener).saveSignature(outFile.getAbsolutePath());
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                SignaturePad.SignatureListener signatureListener = signaturePad.signatureListener;
                if (signatureListener != null) {
                    ((SignatureDialog) signatureListener).saveSignature(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
