package pdf.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import app.pdf.cache.FloatBounds;

import app.config.AppConfig;

import fill.BitmapFill;
import fill.FillStyle;
import fill.PatternFill;
import fill.ShaderFill;
import fill.TileFill;

import imagecache.ImageCacheRenderer;

import shape.ShapeItem;

import lib.android.wps.java.awt.Dimension;
import lib.android.wps.pg.control.Presentation;
import lib.android.wps.system.f_2;

public final class ShapeFillRenderer {
    public static boolean drawLayer(Canvas canvas, f_2 navSpaceListener, int index, FillStyle fillStyle, Rect rect, float zoom) {
        return drawLayerWithPaint(canvas, navSpaceListener, index, fillStyle, rect, zoom, PaintHolder.shared.obtainPaint());
    }

    public static boolean drawLayerWithPaint(Canvas canvas, f_2 navSpaceListener, int index, FillStyle fillStyle, Rect rect, float zoom, Paint paint) {
        if (fillStyle == null) {
            return false;
        }
        canvas.save();
        if (fillStyle.fitToSlide && navSpaceListener != null && (navSpaceListener.getView() instanceof Presentation)) {
            canvas.clipRect(rect);
            canvas.rotate(0.0f);
            Dimension size = ((Presentation) navSpaceListener.getView()).getPGModel().c;
            rect.set(0, 0, (int) (size.width * zoom), (int) (size.height * zoom));
        }
        switch (fillStyle.type) {
            case 0:
                int color = paint.getColor();
                paint.setColor(fillStyle.color);
                canvas.drawRect(rect, paint);
                paint.setColor(color);
                canvas.restore();
                return true;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                applyShaderFill(canvas, navSpaceListener, index, fillStyle, rect, zoom, null, paint);
                canvas.restore();
                return true;
            case 3:
                float left = rect.left;
                float top = rect.top;
                float fWidth = rect.width();
                float fHeight = rect.height();
                float drawWidth = fWidth;
                float drawHeight = fHeight;
                float drawTop = top;
                float drawLeft = left;
                FloatBounds imageCrop = fillStyle.imageCrop;
                if (imageCrop != null) {
                    drawLeft = left + (imageCrop.left * fWidth);
                    drawTop = top + (imageCrop.right * fHeight);
                    drawWidth = (1.0f - imageCrop.left - imageCrop.top) * fWidth;
                    drawHeight = (1.0f - imageCrop.right - imageCrop.bottom) * fHeight;
                }
                ImageCacheRenderer.instance.drawImage(canvas, navSpaceListener, index, (navSpaceListener == null || navSpaceListener.c() == null || navSpaceListener.c().i() == null) ? null : navSpaceListener.c().i().j(fillStyle.pictureIndex), drawLeft, drawTop, zoom, drawWidth, drawHeight, null);
                canvas.restore();
                return true;
            default:
                canvas.restore();
                break;
        }
        return false;
    }

    public static void applyShaderFill(Canvas canvas, f_2 navSpaceListener, int index, FillStyle fillStyle, Rect rect, float zoom, Path path, Paint paint) {
        ShaderFill shaderFill = fillStyle.shaderFill;
        if (shaderFill == null) {
            return;
        }
        if (shaderFill instanceof TileFill) {
            float strokeWidth = paint.getStrokeWidth();
            if (Math.abs(rect.left - rect.right) <= strokeWidth) {
                rect.set(Math.round(rect.left - (strokeWidth / 2.0f)), Math.round(rect.top), Math.round(rect.right + (strokeWidth / 2.0f)), Math.round(rect.bottom));
            } else if (Math.abs(rect.top - rect.bottom) <= strokeWidth) {
                rect.set(Math.round(rect.left), Math.round(rect.top - (strokeWidth / 2.0f)), Math.round(rect.right), Math.round(rect.bottom + (strokeWidth / 2.0f)));
            }
        }
        Shader shaderCreateShader = shaderFill.shader;
        if (shaderCreateShader == null && (shaderCreateShader = shaderFill.createShader(navSpaceListener, index, new Rect(Math.round(rect.left * (1.0f / zoom)), Math.round(rect.top * (1.0f / zoom)), Math.round(rect.right * (1.0f / zoom)), Math.round(rect.bottom * (1.0f / zoom))))) == null) {
            return;
        }
        Matrix matrix = new Matrix();
        float translateX = rect.left;
        float translateY = rect.top;
        if (shaderFill instanceof BitmapFill) {
            translateX += ((BitmapFill) shaderFill).offsetX * zoom;
            translateY += ((BitmapFill) shaderFill).offsetY * zoom;
            matrix.postScale(zoom, zoom);
        } else if (!(shaderFill instanceof PatternFill)) {
            if (shaderFill instanceof TileFill) {
                TileFill tileFill = (TileFill) shaderFill;
                float factorX = 0.5f;
                float factorY = -0.5f;
                int focus = tileFill.focus;
                if ((int) tileFill.angle == 90) {
                    if (focus == -50) {
                        factorY = factorX;
                    } else if (focus == 50) {
                        factorX = -0.5f;
                    } else if (focus == 100) {
                        factorX = 0.0f;
                        factorY = 0.0f;
                    } else {
                        factorX = 1.0f;
                        factorY = 1.0f;
                    }
                    // At 90 degrees the horizontal and vertical factors trade places
                    float swap = factorY;
                    factorY = factorX;
                    factorX = swap;
                } else {
                    if (focus == -50) {
                        factorX = -0.5f;
                    } else if (focus == 50) {
                        factorY = factorX;
                    } else if (focus == 100) {
                        factorX = 0.0f;
                        factorY = 0.0f;
                    } else {
                        factorX = 1.0f;
                        factorY = 1.0f;
                    }
                }
                translateX += factorX * rect.width();
                translateY += factorY * rect.height();
            }
            matrix.postScale(rect.width() / 100.0f, rect.height() / 100.0f);
        }
        matrix.postTranslate(translateX, translateY);
        shaderCreateShader.setLocalMatrix(matrix);
        paint.setShader(shaderCreateShader);
        paint.setAlpha(shaderFill.alpha);
        Shader shader = paint.getShader();
        float bitmapWidth = rect.right - rect.left;
        float bitmapHeight = rect.bottom - rect.top;
        if (shader == null || !AppConfig.isLoading) {
            if (path != null) {
                canvas.drawPath(path, paint);
            } else {
                canvas.drawRect(rect, paint);
            }
        } else if (bitmapWidth > 0.0f && bitmapHeight > 0.0f) {
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap((int) Math.ceil(bitmapWidth), (int) Math.ceil(bitmapHeight), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmapCreateBitmap);
            Paint paint2 = new Paint();
            paint2.setShader(shader);
            canvas2.drawRect(0.0f, 0.0f, bitmapWidth, bitmapHeight, paint2);
            Matrix matrix2 = new Matrix();
            matrix2.postScale(1.0f, 1.0f);
            matrix2.postTranslate(rect.left, rect.top);
            canvas.drawBitmap(bitmapCreateBitmap, matrix2, paint);
        }
        paint.setShader(null);
    }

    public static void drawObject(Canvas canvas, f_2 navSpaceListener, int index, ShapeItem shapeItem, Rect rect, float zoom) {
        if (shapeItem == null) {
            return;
        }
        FillStyle fill = shapeItem.fill;
        if (fill != null) {
            drawLayer(canvas, navSpaceListener, index, fill, rect, zoom);
        }
        if (shapeItem.hasBorder()) {
            Paint paintObtainPaint = PaintHolder.shared.obtainPaint();
            paintObtainPaint.setStyle(Paint.Style.STROKE);
            paintObtainPaint.setStrokeWidth(shapeItem.border.width * zoom);
            drawLayerWithPaint(canvas, navSpaceListener, index, shapeItem.border.fillStyle, rect, zoom, paintObtainPaint);
        }
    }

    public static void drawPathObject(Canvas canvas, f_2 navSpaceListener, int index, FillStyle fillStyle, Rect rect, float zoom, Path path, Paint paint) {
        if (fillStyle == null) {
            return;
        }
        canvas.save();
        if (fillStyle.fitToSlide && navSpaceListener != null && (navSpaceListener.getView() instanceof Presentation)) {
            canvas.clipRect(rect);
            canvas.rotate(0.0f);
            Dimension size = ((Presentation) navSpaceListener.getView()).getPGModel().c;
            rect.set(0, 0, (int) (size.width * zoom), (int) (size.height * zoom));
        }
        switch (fillStyle.type) {
            case 0:
                paint.setColor(fillStyle.color);
                canvas.drawPath(path, paint);
                break;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
                applyShaderFill(canvas, navSpaceListener, index, fillStyle, rect, zoom, path, paint);
                break;
            case 3:
                canvas.clipPath(path);
                float left = rect.left;
                float top = rect.top;
                float fWidth = rect.width();
                float fHeight = rect.height();
                float drawHeight = fHeight;
                float drawWidth = fWidth;
                float drawTop = top;
                float drawLeft = left;
                FloatBounds imageCrop = fillStyle.imageCrop;
                if (imageCrop != null) {
                    drawLeft = left + (imageCrop.left * fWidth);
                    drawTop = top + (imageCrop.right * fHeight);
                    drawWidth = (1.0f - imageCrop.left - imageCrop.top) * fWidth;
                    drawHeight = (1.0f - imageCrop.right - imageCrop.bottom) * fHeight;
                }
                ImageCacheRenderer.instance.drawImage(canvas, navSpaceListener, index, (navSpaceListener == null || navSpaceListener.c() == null || navSpaceListener.c().i() == null) ? null : navSpaceListener.c().i().j(fillStyle.pictureIndex), drawLeft, drawTop, zoom, drawWidth, drawHeight, null);
                break;
            default:
                break;
        }
        canvas.restore();
    }

}
