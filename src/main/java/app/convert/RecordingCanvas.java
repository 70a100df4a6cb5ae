package app.convert;

import app.preview.PathUtils;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.MeasuredText;

import java.util.LinkedList;
import java.util.Objects;

import app.image.io.StringDecoder;
import app.jaldetro.PageRecorder;
import app.jaldetro.PdfSession;
import app.pdf.task.ClipOp;
import app.pdf.task.ColorOp;
import app.pdf.task.LineOp;
import app.pdf.task.NoOp;
import app.pdf.task.TransformOp;

import lib.android.wps.PathHolder;

public final class RecordingCanvas extends Canvas {
    public PageRecorder recorder;
    public final PdfSession context;

    public final LinkedList<Matrix> matrixStack = new LinkedList<>();

    static {
        StringDecoder.decode("", "");
    }

    public RecordingCanvas(Bitmap bitmap, PdfSession context) {
        super(bitmap);
        this.context = context;
        matrixStack.push(new Matrix());
    }

    public final Matrix scratchMatrix = new Matrix();

    public Matrix topMatrix() {
        var m = matrixStack.peek();
        if (m == null) {
            m = new Matrix();
            matrixStack.push(m);
        }
        return m;
    }

    public void copyTopMatrix(Matrix dest) {
        dest.set(topMatrix());
    }

    @Override
    public boolean clipPath(Path path) {
        boolean res = super.clipPath(path);
        copyTopMatrix(scratchMatrix);
        if (recorder != null && path instanceof PathHolder) recorder.addClipPath((PathHolder) path, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            Objects.toString(path);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
        return res;
    }

    @Override
    public boolean clipPath(Path path, Region.Op op) {
        boolean res = super.clipPath(path, op);
        copyTopMatrix(scratchMatrix);
        if (recorder != null && path instanceof PathHolder)
            recorder.addClipPath((PathHolder) path, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            Objects.toString(path);
            StringDecoder.decode("", "");
            Objects.toString(op);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
        return res;
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        boolean res = super.clipRect(left, top, right, bottom);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addClipRect(scratchMatrix, left, top, right, bottom);
        else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("QCA=", "rN1vcTlt", "eywDIA==", "Uz5oNl0z", scratchMatrix);
        }
        return res;
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        boolean res = super.clipRect(left, top, right, bottom);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addClipRect(scratchMatrix, left, top, right, bottom);
        else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("QCA=", "BIgVDi2x", "RSw6IA==", "tdFwCi4h", scratchMatrix);
        }
        return res;
    }

    @Override
    public boolean clipRect(Rect rect) {
        boolean res = super.clipRect(rect);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addClipRect(scratchMatrix, rect.left, rect.top, rect.right, rect.bottom);
        else {
            StringDecoder.decode("", "");
            Objects.toString(rect);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
        return res;
    }

    @Override
    public boolean clipRect(RectF rect) {
        boolean res = super.clipRect(rect);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addClipRect(scratchMatrix, rect.left, rect.top, rect.right, rect.bottom);
        else {
            StringDecoder.decode("", "");
            Objects.toString(rect);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
        return res;
    }

    @Override
    public void concat(Matrix matrix) {
        super.concat(matrix);
        topMatrix().preConcat(matrix);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        super.drawARGB(a, r, g, b);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "lsy80dYV", "RSw6IA==", "JL3T8EfB", scratchMatrix);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom,
            float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        super.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "xDJEfmJm", "RSw6IA==", "28P68R1s", scratchMatrix);
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter,
            Paint paint) {
        super.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            var path = new PathHolder();
            path.addArc(oval, startAngle, sweepAngle);
            if (useCenter) {
                path.lineTo(oval.centerX(), oval.centerY());
                path.close();
            }
            recorder.addPath(path, paint, scratchMatrix);
        } else {
            StringDecoder.decode("", "");
            Objects.toString(oval);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("ZSA=", "h3IlCHbu", "eywDIA==", "x9KScE5X", scratchMatrix);
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        super.drawBitmap(bitmap, left, top, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            var dst = new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
            recorder.addBitmap(bitmap, dst, paint, scratchMatrix);
        } else {
            StringDecoder.decode("", "");
            Objects.toString(bitmap);
            StringDecoder.decode("", "");
            PathUtils.describe("XyA=", "ZksqB1y4", "RSw6IA==", "NFOUsPyY", scratchMatrix);
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        super.drawBitmap(bitmap, matrix, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            var src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            scratchMatrix.preConcat(matrix);
            recorder.addBitmap(bitmap, src, paint, scratchMatrix);
        } else {
            StringDecoder.decode("", "");
            Objects.toString(bitmap);
            StringDecoder.decode("", "");
            matrix.toShortString();
            StringDecoder.decode("", "");
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        super.drawBitmap(bitmap, src, dst, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            var dstRect = new RectF(dst.left, dst.top, dst.right, dst.bottom);
            if (src != null && (src.left != 0 || src.top != 0 || src.right != bitmap.getWidth() || src.bottom != bitmap.getHeight())) {
                StringDecoder.decode("", "");
                src.toString();
                StringDecoder.decode("", "");
                bitmap.getWidth();
                StringDecoder.decode("", "");
                bitmap.getHeight();
            }
            recorder.addBitmap(bitmap, dstRect, paint, scratchMatrix);
        } else {
            StringDecoder.decode("", "");
            Objects.toString(bitmap);
            StringDecoder.decode("", "");
            Objects.toString(src);
            StringDecoder.decode("", "");
            Objects.toString(dst);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        super.drawBitmap(bitmap, src, dst, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            if (src != null && (src.left != 0 || src.top != 0 || src.right != bitmap.getWidth() || src.bottom != bitmap.getHeight())) {
                StringDecoder.decode("", "");
                src.toString();
                StringDecoder.decode("", "");
                bitmap.getWidth();
                StringDecoder.decode("", "");
                bitmap.getHeight();
            }
            recorder.addBitmap(bitmap, dst, paint, scratchMatrix);
        } else {
            StringDecoder.decode("", "");
            Objects.toString(bitmap);
            StringDecoder.decode("", "");
            Objects.toString(src);
            StringDecoder.decode("", "");
            Objects.toString(dst);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
    }

    @Override
    public void drawBitmap(int[] colors, int offset, int stride, float x, float y, int width,
            int height, boolean hasAlpha, Paint paint) {
        super.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "5VXLKsT7", "eywDIA==", "tIMx5ACq", scratchMatrix);
    }

    @Override
    public void drawBitmap(int[] colors, int offset, int stride, int x, int y, int width,
            int height, boolean hasAlpha, Paint paint) {
        super.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "3hvVOXdD", "Xiw0IA==", "v9wYCgBc", scratchMatrix);
    }

    @Override
    public void drawBitmapMesh(Bitmap bitmap, int meshWidth, int meshHeight, float[] verts,
            int vertOffset, int[] colors, int colorOffset, Paint paint) {
        super.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, vertOffset, colors,
                colorOffset, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(bitmap);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "erEOmIdu", "RSw6IA==", "wBkUv8tN", scratchMatrix);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        super.drawCircle(cx, cy, radius, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "qrDaogY1", "eywDIA==", "fYxhaQ06", scratchMatrix);
    }

    @Override
    public void drawColor(int color) {
        super.drawColor(color);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            try {
                recorder.operations.add(new ColorOp(0, 0, recorder.pageWidth, recorder.pageHeight, 2,
                        0, color, new Matrix()));
            } catch (Exception e) {
                e.getMessage();
            }
            recorder.log.addSplit("drawColor");
        } else {
            PathUtils.describe("LnINdyhvWG8-KA==", "DlJlk4HF", "eywDIA==", "ddrka9sC", scratchMatrix);
        }
    }

    @Override
    public void drawColor(int color, BlendMode mode) {
        super.drawColor(color, mode);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(mode);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawColor(int color, PorterDuff.Mode mode) {
        super.drawColor(color, mode);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(mode);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawColor(long color) {
        super.drawColor(color);
        copyTopMatrix(scratchMatrix);
        PathUtils.describe("E3IpdwhvOW8-TCg=", "TuwHKUcB", "WCwVIA==", "VBqxkIX7", scratchMatrix);
    }

    @Override
    public void drawColor(long color, BlendMode mode) {
        super.drawColor(color, mode);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(mode);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawDoubleRoundRect(RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
        super.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(outer);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(inner);
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "vGCumJbg", "RSw6IA==", "fZWvYVAC", scratchMatrix);
    }

    @Override
    public void drawDoubleRoundRect(RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        super.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(outer);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(inner);
        PathUtils.describe("fiA=", "L5p4GOGO", "eywDIA==", "QB3IHaMT", scratchMatrix);
    }

    @Override
    public void drawGlyphs(int[] glyphIds, int glyphIndex, float[] positions, int positionIndex,
            int glyphCount, Font font, Paint paint) {
        super.drawGlyphs(glyphIds, glyphIndex, positions, positionIndex, glyphCount, font, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(font);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        super.drawLine(startX, startY, stopX, stopY, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            try {
                recorder.operations.add(new LineOp(startX, startY, stopX, stopY, paint.getStrokeWidth(), paint.getColor(), scratchMatrix));
            } catch (Exception e) {
                e.getMessage();
            }
            recorder.log.addSplit("drawLine");
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("fiA=", "lSwRy8y0", "TywmIA==", "R9fK23yz", scratchMatrix);
        }
    }

    @Override
    public void drawLines(float[] pts, int offset, int count, Paint paint) {
        super.drawLines(pts, offset, count, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("XSA=", "7kqE7lTj", "RSw6IA==", "RZsOZjLh", scratchMatrix);
    }

    @Override
    public void drawLines(float[] pts, Paint paint) {
        super.drawLines(pts, paint);
        copyTopMatrix(scratchMatrix);
        PathUtils.describe("CHI2dwRpG2UEKA==", "C4QiL1FP", "aCwiIA==", "9CAOGAQb", scratchMatrix);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, Paint paint) {
        super.drawOval(left, top, right, bottom, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "tZdJXrDi", "RSw6IA==", "vAFIprZw", scratchMatrix);
    }

    @Override
    public void drawOval(RectF oval, Paint paint) {
        super.drawOval(oval, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(oval);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPaint(Paint paint) {
        super.drawPaint(paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(paint);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPatch(NinePatch patch, Rect rect, Paint paint) {
        super.drawPatch(patch, rect, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(patch);
        StringDecoder.decode("", "");
        Objects.toString(rect);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        super.drawPatch(patch, dst, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(patch);
        StringDecoder.decode("", "");
        Objects.toString(dst);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        super.drawPath(path, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null && path instanceof PathHolder)
            recorder.addPath((PathHolder) path, paint, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            Objects.toString(path);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
    }

    @Override
    public void drawPicture(Picture picture) {
        super.drawPicture(picture);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(picture);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPicture(Picture picture, Rect dst) {
        super.drawPicture(picture, dst);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(picture);
        StringDecoder.decode("", "");
        Objects.toString(dst);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPicture(Picture picture, RectF dst) {
        super.drawPicture(picture, dst);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(picture);
        StringDecoder.decode("", "");
        Objects.toString(dst);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawPoint(float x, float y, Paint paint) {
        super.drawPoint(x, y, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        PathUtils.describe("FSA=", "339lw6rm", "RSw6IA==", "MW1MMKxi", scratchMatrix);
    }

    @Override
    public void drawPoints(float[] pts, int offset, int count, Paint paint) {
        super.drawPoints(pts, offset, count, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "gKAyLV8E", "eywDIA==", "mtchOk0e", scratchMatrix);
    }

    @Override
    public void drawPoints(float[] pts, Paint paint) {
        super.drawPoints(pts, paint);
        copyTopMatrix(scratchMatrix);
        PathUtils.describe("NnIPdyhvJm4ncyg=", "gStou8Rt", "eywDIA==", "Qa9lD58E", scratchMatrix);
    }

    @Override
    public void drawPosText(String text, float[] pos, Paint paint) {
        super.drawPosText(text, pos, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        PathUtils.describe("aSA=", "VFEHmxIH", "eywDIA==", "bg0AIV94", scratchMatrix);
    }

    @Override
    public void drawPosText(char[] text, int index, int count, float[] pos, Paint paint) {
        super.drawPosText(text, index, count, pos, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "Vn2SLfgW", "eywDIA==", "N4ySc9NC", scratchMatrix);
    }

    @Override
    public void drawRGB(int r, int g, int b) {
        super.drawRGB(r, g, b);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("WCA=", "qLtp4UOn", "eywDIA==", "caRmOwC5", scratchMatrix);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        super.drawRect(left, top, right, bottom, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addRect(left, top, right, bottom, paint, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("QCA=", "rh8MLzCT", "ZSwvIA==", "xZLBrE7P", scratchMatrix);
        }
    }

    @Override
    public void drawRect(Rect rect, Paint paint) {
        super.drawRect(rect, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addRect(rect.left, rect.top, rect.right, rect.bottom, paint, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            Objects.toString(rect);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        super.drawRect(rect, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null)
            recorder.addRect(rect.left, rect.top, rect.right, rect.bottom, paint, scratchMatrix);
        else {
            StringDecoder.decode("", "");
            Objects.toString(rect);
            StringDecoder.decode("", "");
            scratchMatrix.toShortString();
        }
    }

    @Override
    public void drawRenderNode(RenderNode renderNode) {
        super.drawRenderNode(renderNode);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(renderNode);
        StringDecoder.decode("", "");
        scratchMatrix.toShortString();
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom,
            float rx, float ry, Paint paint) {
        super.drawRoundRect(left, top, right, bottom, rx, ry, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("VCA=", "OXxcH1o2", "WywmIA==", "XjrKF7Gk", scratchMatrix);
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        super.drawRoundRect(rect, rx, ry, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(rect);
        StringDecoder.decode("", "");
        PathUtils.describe("SCA=", "dpd7zFIs", "eywDIA==", "7gjgvVSn", scratchMatrix);
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        super.drawText(text, start, end, x, y, paint);
        copyTopMatrix(scratchMatrix);
        var textFiltered = text.toString().substring(start, end);
        if (recorder != null) {
            try {
                recorder.addText(textFiltered, x, y, paint, scratchMatrix);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("QCA=", "zYxL14fo", "YiwDIA==", "f7Knvs1I", scratchMatrix);
        }
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        super.drawText(text, x, y, paint);
        copyTopMatrix(scratchMatrix);
        if (recorder != null) {
            try {
                recorder.addText(text, x, y, paint, scratchMatrix);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("QCA=", "Vupb6trI", "eywDIA==", "ta2fcfhv", scratchMatrix);
        }
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
        super.drawText(text, start, end, x, y, paint);
        copyTopMatrix(scratchMatrix);
        var textFiltered = text.substring(start, end);
        if (recorder != null) {
            try {
                recorder.addText(textFiltered, x, y, paint, scratchMatrix);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("YCA=", "iBLtiDr9", "UywgIA==", "m4zMRK78", scratchMatrix);
        }
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        super.drawText(text, index, count, x, y, paint);
        copyTopMatrix(scratchMatrix);
        var textFiltered = new String(text, index, count);
        if (recorder != null) {
            try {
                recorder.addText(textFiltered, x, y, paint, scratchMatrix);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            PathUtils.describe("fiA=", "tZxRXanR", "aiwIIA==", "LfCeCoR9", scratchMatrix);
        }
    }

    @Override
    public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
        super.drawTextOnPath(text, path, hOffset, vOffset, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(path);
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "EEGO1wro", "RSw6IA==", "ZrAAUwWP", scratchMatrix);
    }

    @Override
    public void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) {
        super.drawTextOnPath(text, index, count, path, hOffset, vOffset, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(path);
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "hlPbUBIw", "YiwcIA==", "jBKqcwhU", scratchMatrix);
    }

    @Override
    public void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(text);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "Ex5Kyv6o", "eywDIA==", "iZGYMS0B", scratchMatrix);
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(text);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "o28M7anj", "RSw6IA==", "TbXXvWyJ", scratchMatrix);
    }

    @Override
    public void drawTextRun(char[] text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("fiA=", "gjH0oCFc", "eywDIA==", "a6cqna0O", scratchMatrix);
    }

    @Override
    public void drawVertices(VertexMode mode, int vertexCount, float[] verts, int vertOffset,
            float[] texs, int texOffset, int[] colors, int colorOffset, short[] indices,
            int indexOffset, int indexCount, Paint paint) {
        super.drawVertices(mode, vertexCount, verts, vertOffset, texs, texOffset, colors,
                colorOffset, indices, indexOffset, indexCount, paint);
        copyTopMatrix(scratchMatrix);
        StringDecoder.decode("", "");
        Objects.toString(mode);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        PathUtils.describe("QCA=", "gpolcPdg", "eywDIA==", "uZO0BjKt", scratchMatrix);
    }

    @Override
    public void restore() {
        super.restore();
        matrixStack.pop();
        if (recorder != null) {
            var timings = recorder.timings;
            var operations = recorder.operations;

            // положительные отметки ставит save(), отрицательные — restore()
            timings.add(-operations.size() - 1);

            int depth = 0;
            int endOffset = -1;

            for (var iterator = timings.descendingIterator(); iterator.hasNext(); ) {
                int value = iterator.next();
                if (value < 0) depth++;
                else depth--;

                value = Math.abs(value) - 1;

                if (depth == 1) {
                    endOffset = value;
                } else if ((depth == 0 || depth == 2) && endOffset > 0) {
                    // для каждой операции отсечения или трансформации внутри блока добавляется NoOp
                    while (value < endOffset) {
                        var item = operations.get(value);
                        if (item instanceof ClipOp || item instanceof TransformOp) {
                            operations.add(new NoOp());
                        }
                        ++value;
                    }

                    if (depth == 0) break;
                    endOffset = -1;
                }
            }
        } else {
            StringDecoder.decode("", "");
            getSaveCount();
        }
    }

    @Override
    public void restoreToCount(int saveCount) {
        while (saveCount >= 1 && getSaveCount() > saveCount) restore();
        super.restoreToCount(saveCount);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    @Override
    public void rotate(float degrees) {
        super.rotate(degrees);
        topMatrix().preRotate(degrees);
    }

    @Override
    public int save() {
        var res = super.save();

        matrixStack.push(new Matrix(topMatrix()));
        if (recorder != null) {
            recorder.timings.add(recorder.operations.size() + 1);
        } else StringDecoder.decode("", "");

        return res;
    }

    @Override
    public void scale(float sx, float sy) {
        super.scale(sx, sy);
        topMatrix().preScale(sx, sy);
    }

    @Override
    public void setMatrix(Matrix matrix) {
        super.setMatrix(matrix);
        topMatrix().set(matrix);
    }

    @Override
    public void skew(float sx, float sy) {
        super.skew(sx, sy);
        topMatrix().preSkew(sx, sy);
    }

    @Override
    public void translate(float dx, float dy) {
        super.translate(dx, dy);
        topMatrix().preTranslate(dx, dy);
    }
}
