package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

import app.image.io.StringDecoder;

public final class BitmapUtils {

    static {
        StringDecoder.decode("", "");
        // 读取系统屏幕像素密度（结果未使用）
        float screenDensity = Resources.getSystem().getDisplayMetrics().density;
        new Canvas();
    }

    // 判断图片是否有效
    public static boolean isValidImage(Context context, Uri filePath) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 仅解析图片边界
            BitmapFactory.decodeStream(inputStream, null, options);

            // 通过有效尺寸判断图片是否完整
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // 关闭输入流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 获取drawable图片
    public static Bitmap getDrawableBitmap(int drawableId, Context context) {
        Bitmap bitmap = null;
        Drawable drawable = context.getDrawable(drawableId);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // 创建一个具有尺寸信息的Bitmap对象
                int width = drawable.getBounds().isEmpty() ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
                int height = drawable.getBounds().isEmpty() ? drawable.getIntrinsicHeight() : drawable.getBounds().height();
                bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);
                // 将drawable内容绘制到bitmap上
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }

    /*缩放bitmap size*/
    public static Bitmap scaleBitmap(Bitmap origin, float scaleSize) {
        if (origin == null) return null;

        int newWidth = (int) (origin.getWidth() * scaleSize);
        int newHeight = (int) (origin.getHeight() * scaleSize);
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        Bitmap newBM = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(newBM);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);

        Rect rect1 = new Rect(0, 0, origin.getWidth(), origin.getHeight());
        RectF rect2 = new RectF(0, 0, newWidth, newHeight);
        mCanvas.drawBitmap(origin, rect1, rect2, mPaint);
        return newBM;
    }

}
