package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview;

import support.Logger;

import app.image.io.StringDecoder;

import app.analytics.AnalyticsEvents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.collect.l_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.TextStickerCallback;

import java.math.BigDecimal;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;


import util.ConfigReader;

public class TextStickerView extends View {
    public float rightDragDx;
    public boolean clampToDisplay;
    public float leftDragDx;
    public float dragDy;
    public float rightDragDy;
    public float leftDragDy;
    public float rotateAngle;
    public float scale;
    public boolean needInitPosition;
    public boolean showHelpBox;
    public float moveDx;
    public float moveDy;
    public long downTime;
    public int dir;
    public Typeface typeface;
    public int textAlpha;
    public Context context;
    public String[] wrappedLines;
    public boolean resizing;
    public boolean textChanged;
    public int minBoxWidth;
    public int minBoxHeight;
    public float boxWidth;
    public float textHeight;
    public int textSize;
    public boolean pendingMeasure;
    public String text;
    public float boxCenterX;
    public TextPaint textPaint;
    public float boxCenterY;
    public Paint borderPaint;
    public float rightDelta;
    public Paint handlePaint;
    public float leftDelta;
    public Paint fillPaint;
    public float rightOffset;
    public Rect textBounds;
    public float leftOffset;
    public RectF helpBox;
    public boolean touchReleased;
    public RectF lastBox;
    public boolean resizeApplied;
    public RectF textArea;
    public float sideHandleHeight;
    public Rect deleteSrcRect;
    public float sideHandleWidth;
    public Rect rotateSrcRect;
    public long selfId;
    public RectF textRect;
    public String textColorStr;
    public RectF deleteRect;
    public boolean rotateEnable;
    public RectF rotateRect;
    public Bitmap disabledRotateBitmap;
    public RectF leftHandleRect;
    public int textWidth;
    public RectF rightHandleRect;
    public float scaledDensity;
    public RectF deleteTouchRect;
    public Rect displayRect;
    public RectF rotateTouchRect;
    public int boxRadius;
    public Bitmap deleteBitmap;
    public int handleRadius;
    public Bitmap rotateBitmap;
    public int editType;
    public int mode;
    public int horizontalMargin;
    public float layoutX;
    public String originalText;
    public float layoutY;
    public float downX;
    public float lastX;
    public float downY;
    public float lastY;
    public EditClickListener editClickListener;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** Area of the triangle (x1, y1), (x2, y2), (x3, y3). */
    public static float triangleArea(float x1, float y1, float x2, float y2, float x3, float y3) {
        return Math.abs(x3 * y1 + (x2 * y3 + x1 * y2) - y1 * x2 - y2 * x3 - y3 * x1) / 2.0F;
    }

    /**
     * Lays out the help box around the text; draws the text only when {@code measureOnly} is false.
     */
    public final void drawContent(Canvas canvas, boolean measureOnly) {
        float anchorX = this.layoutX;
        float anchorY = this.layoutY;
        float currentScale = scale;
        float angle = rotateAngle;
        if (!TextUtils.isEmpty(this.text)) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            Paint paint = this.textPaint;
            minBoxWidth = (int) (paint.measureText(StringDecoder.decode("", "")) + 60.0F);
            boolean multiline = this.text.contains("\n");
            RectF textRect = this.textRect;
            RectF lastBox = this.lastBox;
            RectF textArea = this.textArea;
            RectF helpBox = this.helpBox;
            Rect textBounds = this.textBounds;
            if (!multiline) {
                paint.getTextBounds(StringDecoder.decode("", ""), 0, 1, textBounds);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float lineHeight = textHeight = fontMetrics.bottom - fontMetrics.top;
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                textBounds.toString();
                textBounds.centerX();
                textBounds.centerY();
                textBounds.toShortString();
                StringDecoder.decode("", "");
                textBounds.toShortString();
                textBounds.offset((int) anchorX - (textBounds.width() >> 1), (int) anchorY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                textBounds.toString();
                textBounds.centerX();
                textBounds.centerY();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Objects.toString(textBounds);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                textBounds.toString();
                if (resizing && !resizeApplied) {
                    lastBox.left = textArea.left;
                    lastBox.right = textArea.right;
                    lastBox.top = textArea.top;
                    lastBox.bottom = textArea.bottom;
                    textArea.right += this.rightDelta;
                    textArea.left += this.leftDelta;
                    if (clampToDisplay) {
                        Math.max(Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2), displayRect.top);
                    } else {
                        Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2);
                    }
                    if (clampToDisplay) {
                        Math.min(Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY), displayRect.bottom);
                    } else {
                        Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY);
                    }
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    helpBox.set(lastBox.left + this.leftDelta, Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2),
                            lastBox.right + this.rightDelta, Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY));
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    helpBox.centerX();
                    helpBox.centerY();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    if (helpBox.width() < minBoxWidth) {
                        // Too narrow: undo this resize step.
                        helpBox.set(lastBox.left, Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2), lastBox.right,
                                Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY));
                        float right = textArea.right;
                        float rightDelta = this.rightDelta;
                        textArea.right = right - rightDelta;
                        float left = textArea.left;
                        float leftDelta = this.leftDelta;
                        textArea.left = left - leftDelta;
                        leftOffset -= leftDelta;
                        rightOffset -= rightDelta;
                    }
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                } else {
                    resizeApplied = false;
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    if (clampToDisplay) {
                        Math.max(Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2), displayRect.top);
                    } else {
                        Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2);
                    }
                    if (clampToDisplay) {
                        Math.min(Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY), displayRect.bottom);
                    } else {
                        Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY);
                    }
                    helpBox.set(Math.min(textBounds.left - 30, anchorX - boxWidth / 2.0F),
                            Math.min(anchorY - textHeight / 2.0F, anchorY - minBoxHeight / 2),
                            Math.max(textBounds.right + 30, boxWidth / 2.0F + anchorX),
                            Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY));
                    StringDecoder.decode("", "");
                    helpBox.height();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    helpBox.centerX();
                    helpBox.centerY();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    lastBox.left = helpBox.left;
                    lastBox.right = helpBox.right;
                    lastBox.top = helpBox.top;
                    lastBox.bottom = helpBox.bottom;
                    textArea.left = helpBox.left;
                    textArea.right = helpBox.right;
                    textArea.top = helpBox.top;
                    textArea.bottom = helpBox.bottom;
                    boxCenterX = helpBox.centerX();
                    boxCenterY = helpBox.centerY();
                }
                boxWidth = helpBox.width();
                l_2.s(helpBox, currentScale, boxCenterX, boxCenterY);
                l_2.s(lastBox, currentScale, boxCenterX, boxCenterY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                helpBox.toString();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                lastBox.toString();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                helpBox.toString();
                StringDecoder.decode("", "");
                if (!measureOnly) {
                    canvas.save();
                    canvas.scale(currentScale, currentScale, boxCenterX, boxCenterY);
                    canvas.rotate(angle, boxCenterX, boxCenterY);
                    paint.measureText(this.text);
                    String content = this.text;
                    paint.getTextBounds(content, 0, content.length(), textBounds);
                    float bottom = fontMetrics.bottom;
                    float top = fontMetrics.top;
                    float baseline = (bottom - top) / 2.0F + anchorY - bottom;
                    float textLeft = textArea.left + 30.0F;
                    textRect.left = textLeft;
                    textRect.top = baseline - top;
                    textRect.right = paint.measureText(this.text) + textLeft;
                    textRect.bottom = fontMetrics.bottom + baseline + lineHeight;
                    int alignment = dir;
                    if (alignment == 0) {
                        String centeredText = this.text;
                        float centerX = textArea.centerX();
                        float centerBottom = fontMetrics.bottom;
                        canvas.drawText(centeredText, centerX, (centerBottom - fontMetrics.top) / 2.0F + anchorY - centerBottom, paint);
                    } else if (alignment == 1) {
                        canvas.drawText(this.text, textArea.left + 30.0F, baseline, paint);
                    } else if (alignment == 2) {
                        canvas.drawText(this.text, textArea.right - 30.0F, baseline, paint);
                    }
                    canvas.restore();
                }
            } else {
                String[] parts = this.text.split("\n");
                int longestIndex = 0;
                for (int index = 1; index < parts.length; index++) {
                    if (parts[longestIndex].length() < parts[index].length()) {
                        longestIndex = index;
                    }
                }
                paint.getTextBounds(StringDecoder.decode("", ""), 0, 1, textBounds);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float lineHeight = fontMetrics.bottom - fontMetrics.top;
                int top = textBounds.top;
                textBounds.bottom = textBounds.height() * parts.length + top;
                if ((textHeight = parts.length * lineHeight) >= displayRect.height()) {
                    textHeight = displayRect.height();
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                textBounds.toString();
                textBounds.centerX();
                textBounds.centerY();
                textBounds.toShortString();
                StringDecoder.decode("", "");
                textBounds.toShortString();
                textBounds.offset((int) anchorX - (textBounds.width() >> 1), (int) anchorY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Objects.toString(textBounds);
                int lineIndex;
                if (resizing && !resizeApplied) {
                    StringDecoder.decode("", "");
                    lastBox.left = textArea.left;
                    lastBox.right = textArea.right;
                    lastBox.top = textArea.top;
                    lastBox.bottom = textArea.bottom;
                    if (clampToDisplay) {
                        Math.max(Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2), displayRect.top);
                    } else {
                        Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2);
                    }
                    if (clampToDisplay) {
                        Math.min(Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY + 15.0F), displayRect.bottom);
                    } else {
                        Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY + 15.0F);
                    }
                    helpBox.set(lastBox.left + this.leftDelta, Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2),
                            lastBox.right + this.rightDelta, Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY + 15.0F));
                    textArea.right += this.rightDelta;
                    textArea.left += this.leftDelta;
                    textArea.top = helpBox.top;
                    textArea.bottom = helpBox.bottom;
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    helpBox.centerX();
                    helpBox.centerY();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    if (helpBox.width() < minBoxWidth) {
                        // Too narrow: undo this resize step.
                        helpBox.set(lastBox.left, Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2), lastBox.right,
                                Math.max(textHeight / 2.0F + anchorY, anchorY + minBoxHeight / 2 + 15.0F));
                        float right = textArea.right;
                        float rightDelta = this.rightDelta;
                        textArea.right = right - rightDelta;
                        float left = textArea.left;
                        float leftDelta = this.leftDelta;
                        textArea.left = left - leftDelta;
                        leftOffset -= leftDelta;
                        rightOffset -= rightDelta;
                    }
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    lineIndex = 0;
                } else {
                    lineIndex = 0;
                    resizeApplied = false;
                    if (clampToDisplay) {
                        Math.max(Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2), displayRect.top);
                    } else {
                        Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2);
                    }
                    if (clampToDisplay) {
                        Math.min(Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY + 15.0F), displayRect.bottom);
                    } else {
                        Math.max(textHeight / 2.0F + anchorY, minBoxHeight / 2 + anchorY + 15.0F);
                    }
                    helpBox.set(Math.min(textBounds.left - 30, anchorX - boxWidth / 2.0F),
                            Math.min(anchorY - textHeight / 2.0F - 15.0F, anchorY - minBoxHeight / 2),
                            Math.max(textBounds.right + 30, boxWidth / 2.0F + anchorX),
                            Math.max(textHeight / 2.0F + anchorY, anchorY + minBoxHeight / 2 + 15.0F));
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    helpBox.centerX();
                    helpBox.centerY();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    helpBox.toString();
                    lastBox.left = helpBox.left;
                    lastBox.right = helpBox.right;
                    lastBox.top = helpBox.top;
                    lastBox.bottom = helpBox.bottom;
                    textArea.left = helpBox.left;
                    textArea.right = helpBox.right;
                    textArea.top = helpBox.top;
                    textArea.bottom = helpBox.bottom;
                    boxCenterX = helpBox.centerX();
                    boxCenterY = helpBox.centerY();
                }
                boxWidth = helpBox.width();
                StringDecoder.decode("", "");
                helpBox.toString();
                l_2.s(helpBox, currentScale, boxCenterX, boxCenterY);
                l_2.s(lastBox, currentScale, boxCenterX, boxCenterY);
                StringDecoder.decode("", "");
                helpBox.toString();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                helpBox.toString();
                StringDecoder.decode("", "");
                if (!measureOnly) {
                    canvas.save();
                    canvas.scale(currentScale, currentScale, boxCenterX, boxCenterY);
                    canvas.rotate(angle, boxCenterX, boxCenterY);
                    textRect.set(0.0F, 0.0F, 0.0F, 0.0F);
                    for (; lineIndex < parts.length; lineIndex++) {
                        int alignment = dir;
                        if (alignment != 0) {
                            if (alignment == 1) {
                                float areaTop = textArea.top;
                                float baseline = lineIndex * lineHeight + (Math.abs(fontMetrics.top) + areaTop);
                                float measureText = paint.measureText(parts[lineIndex]);
                                if (lineIndex == 0) {
                                    textRect.left = textArea.left + 30.0F;
                                    textRect.top = fontMetrics.top + baseline;
                                }
                                float right = textRect.right;
                                float lineRight = textRect.left + measureText;
                                if (right < lineRight) {
                                    textRect.right = lineRight;
                                }
                                if (textRect.height() * scale < helpBox.height()) {
                                    textRect.bottom = fontMetrics.bottom + baseline + lineHeight;
                                    canvas.drawText(parts[lineIndex], textArea.left + 30.0F, baseline, paint);
                                }
                            } else if (alignment == 2) {
                                float areaTop = textArea.top;
                                float baseline = lineIndex * lineHeight + (Math.abs(fontMetrics.top) + areaTop);
                                float measureText = paint.measureText(this.text);
                                if (lineIndex == 0) {
                                    textRect.left = textArea.left + 30.0F;
                                    textRect.top = fontMetrics.top + baseline;
                                }
                                float right = textRect.right;
                                float lineRight = textRect.left + measureText;
                                if (right < measureText / parts[lineIndex].length() / 2.0F + lineRight) {
                                    float widenedRight = textRect.left + measureText;
                                    textRect.right = measureText / parts[lineIndex].length() / 2.0F + widenedRight;
                                }
                                if (textRect.height() * scale < helpBox.height()) {
                                    textRect.bottom = fontMetrics.bottom + baseline + lineHeight;
                                    canvas.drawText(parts[lineIndex], textArea.right - 30.0F, baseline, paint);
                                }
                            }
                        } else {
                            float areaTop = textArea.top;
                            float baseline = lineIndex * lineHeight + (Math.abs(fontMetrics.top) + areaTop);
                            float measureText = paint.measureText(parts[lineIndex]);
                            float lineLeft = textArea.centerX() - measureText / 2.0F;
                            if (lineIndex == 0) {
                                textRect.left = lineLeft;
                                textRect.right = lineLeft + measureText;
                                textRect.top = fontMetrics.top + baseline;
                            }
                            textRect.left = Math.min(textRect.left, lineLeft);
                            textRect.right = Math.max(textRect.right, lineLeft + measureText);
                            if (textRect.height() * scale < helpBox.height()) {
                                textRect.bottom = fontMetrics.bottom + baseline + lineHeight;
                                canvas.drawText(parts[lineIndex], textArea.centerX(), baseline, paint);
                            }
                        }
                    }
                    canvas.restore();
                }
            }
            this.rightDelta = 0.0F;
            this.leftDelta = 0.0F;
        }
    }

    public final String toJson() {
        JSONObject json = new JSONObject();
        String leftKey;
        Throwable error;
        try {
            json.put(StringDecoder.decode("", ""), selfId);
            json.put(StringDecoder.decode("", ""), getTextColorStr());
            json.put(StringDecoder.decode("", ""), getmText());
            json.put(StringDecoder.decode("", ""), getFontSpSize());
            json.put(StringDecoder.decode("", ""), layoutX);
            json.put(StringDecoder.decode("", ""), layoutY);
            json.put(StringDecoder.decode("", ""), displayRect);
            json.put(StringDecoder.decode("", ""), displayRect.left);
            json.put(StringDecoder.decode("", ""), displayRect.top);
            json.put(StringDecoder.decode("", ""), displayRect.right);
            json.put(StringDecoder.decode("", ""), displayRect.bottom);
            leftKey = StringDecoder.decode("", "");
        } catch (JSONException e) {
            error = e;
            error.printStackTrace();
            return null;
        }
        RectF helpBox = this.helpBox;
        try {
            json.put(leftKey, helpBox.left);
            json.put(StringDecoder.decode("", ""), helpBox.top);
            json.put(StringDecoder.decode("", ""), helpBox.right);
            json.put(StringDecoder.decode("", ""), helpBox.bottom);
            json.put(StringDecoder.decode("", ""), boxWidth);
            return json.toString();
        } catch (JSONException e) {
            error = e;
        }
        error.printStackTrace();
        return null;
    }

    /** Applies pending resize deltas to the box width and re-wraps the original text to fit it. */
    public final void wrapText() {
        clampToDisplay = true;
        wrappedLines = originalText.split("\n");
        float angle = rotateAngle % 360.0F;
        rotateAngle = angle;
        if (angle < 0.0F) {
            rotateAngle = angle + 360.0F;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        double rightDx = rightDragDx / scale * 1.0F;
        double rightDxCos = Math.cos(rotateAngle * 3.1415927F / 180.0F) * rightDx;
        double rightDy = rightDragDy / scale;
        rightDelta = (float) Logger.addSinComponent(rotateAngle * 3.1415927F / 180.0F, rightDy, rightDxCos);
        double leftDx = leftDragDx / scale;
        double leftDxCos = Math.cos(rotateAngle * 3.1415927F / 180.0F) * leftDx;
        double leftDy = leftDragDy / scale;
        float newLeftDelta = leftDelta = (float) Logger.addSinComponent(rotateAngle * 3.1415927F / 180.0F, leftDy, leftDxCos);
        if (resizing) {
            leftOffset += newLeftDelta;
            rightOffset += rightDelta;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        double oldWidth = boxWidth;
        double widthDx = (rightDragDx - leftDragDx) / scale * 1.0F;
        double widthDxCos = Math.cos(rotateAngle * 3.1415927F / 180.0F) * widthDx;
        double widthDy = dragDy / scale * 1.0F;
        boxWidth = (float) (Math.sin(rotateAngle * 3.1415927F / 180.0F) * widthDy + widthDxCos + oldWidth);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        String wrapped = "";
        for (int i = 0; i < wrappedLines.length; i++) {
            int lineStart = 0;
            for (int j = 0; j < wrappedLines[i].length(); j++) {
                if (wrappedLines[i].charAt(j) == '\n') {
                    lineStart = j + 1;
                } else {
                    Paint paint = this.textPaint;
                    String line = wrappedLines[i];
                    int end = j + 1;
                    float measureText = paint.measureText(line, lineStart, end);
                    float maxWidth = boxWidth - 60.0F;
                    if (!textChanged) {
                        maxWidth = Math.max(Math.min(maxWidth, maxWidth), minBoxWidth - 60);
                    }
                    if (measureText > maxWidth) {
                        // Break the line before the character that overflows.
                        StringBuilder builder = new StringBuilder(wrappedLines[i]);
                        builder.insert(j, "\n");
                        wrappedLines[i] = builder.toString();
                        j = end;
                        lineStart = j;
                    }
                }
            }
            wrapped = ConfigReader.builderOf(wrapped).append(wrappedLines[i]).toString();
            if (i != wrappedLines.length - 1) {
                wrapped = wrapped + "\n";
            }
        }
        text = wrapped;
        StringDecoder.decode("", "");
        getMeasuredWidth();
        StringDecoder.decode("", "");
        getMeasuredWidth();
    }

    public int getDIR() {
        return dir;
    }

    public float getFontSize() {
        return textSize * scale;
    }

    public int getFontSpSize() {
        int round = Math.round(textSize * 1.0F / scaledDensity * scale);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (round < 1) {
            round = 1;
        }
        return round > 100 ? 100 : round;
    }

    public String getOriginalText() {
        return originalText;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public float getScale() {
        return scale;
    }

    public long getSelfId() {
        return selfId;
    }

    public String getTextColorStr() {
        return textColorStr;
    }

    public RectF getTextRect() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        RectF rect = this.textRect;
        rect.toString();
        float currentScale = scale;
        float width = rect.width();
        float height = rect.height();
        float dx = (currentScale * width - width) / 2.0F;
        float dy = (currentScale * height - height) / 2.0F;
        rect.left -= dx;
        rect.top -= dy;
        rect.right += dx;
        rect.bottom += dy;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        rect.toString();
        return rect;
    }

    public Typeface getType() {
        return typeface;
    }

    public int getmAlpha() {
        return textAlpha;
    }

    public String getmText() {
        return text;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        float angle = rotateAngle % 360.0F;
        rotateAngle = angle;
        if (angle < 0.0F) {
            rotateAngle = angle + 360.0F;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int saveLayer = canvas.saveLayer(new RectF(displayRect), textPaint);
        drawContent(canvas, true);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        RectF helpBox = this.helpBox;
        helpBox.toString();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(helpBox);
        int halfHandle = (int) this.deleteRect.width() >> 1;
        if (dir == 1) {
            RectF deleteRect = this.deleteRect;
            float left = helpBox.left;
            float offset = halfHandle;
            deleteRect.offsetTo(left - offset, helpBox.top - offset);
            rotateRect.offsetTo(helpBox.right - offset, helpBox.bottom - offset);
        } else {
            RectF deleteRect = this.deleteRect;
            float right = helpBox.right;
            float offset = halfHandle;
            deleteRect.offsetTo(right - offset, helpBox.top - offset);
            rotateRect.offsetTo(helpBox.left - offset, helpBox.bottom - offset);
        }
        RectF leftHandleRect = this.leftHandleRect;
        float left = helpBox.left;
        float offset = halfHandle;
        leftHandleRect.offsetTo(left - offset, helpBox.centerY() - offset);
        rightHandleRect.offsetTo(helpBox.right - offset, helpBox.centerY() - offset);
        l_2.r(this.deleteRect, boxCenterX, boxCenterY, rotateAngle);
        l_2.r(rotateRect, boxCenterX, boxCenterY, rotateAngle);
        l_2.r(this.leftHandleRect, boxCenterX, boxCenterY, rotateAngle);
        l_2.r(rightHandleRect, boxCenterX, boxCenterY, rotateAngle);
        if (showHelpBox) {
            canvas.save();
            canvas.rotate(rotateAngle, boxCenterX, boxCenterY);
            float boxCorner = boxRadius;
            Paint fillPaint = this.fillPaint;
            canvas.drawRoundRect(helpBox, boxCorner, boxCorner, fillPaint);
            float borderCorner = boxRadius;
            Paint borderPaint = this.borderPaint;
            canvas.drawRoundRect(helpBox, borderCorner, borderCorner, borderPaint);
            float top = helpBox.top;
            float middleY = helpBox.height() / 2.0F + top;
            // Side handles at the middle of the left and right edges.
            float leftEdge;
            float halfWidth;
            float halfHeight;
            RectF leftHandleFill = new RectF((leftEdge = helpBox.left) - (halfWidth = sideHandleWidth / 2.0F),
                    middleY - (halfHeight = sideHandleHeight / 2.0F), halfWidth + leftEdge, halfHeight + middleY);
            float handleCorner = handleRadius;
            canvas.drawRoundRect(leftHandleFill, handleCorner, handleCorner, fillPaint);
            RectF leftHandleStroke = new RectF((leftEdge = helpBox.left) - (halfWidth = sideHandleWidth / 2.0F),
                    middleY - (halfHeight = sideHandleHeight / 2.0F), halfWidth + leftEdge, halfHeight + middleY);
            float strokeCorner = handleRadius;
            Paint handlePaint = this.handlePaint;
            canvas.drawRoundRect(leftHandleStroke, strokeCorner, strokeCorner, handlePaint);
            float rightEdge;
            RectF rightHandleFill = new RectF((rightEdge = helpBox.right) - (halfWidth = sideHandleWidth / 2.0F),
                    middleY - (halfHeight = sideHandleHeight / 2.0F), halfWidth + rightEdge, halfHeight + middleY);
            float rightFillCorner = handleRadius;
            canvas.drawRoundRect(rightHandleFill, rightFillCorner, rightFillCorner, fillPaint);
            RectF rightHandleStroke = new RectF((rightEdge = helpBox.right) - (halfWidth = sideHandleWidth / 2.0F),
                    middleY - (halfHeight = sideHandleHeight / 2.0F), halfWidth + rightEdge, halfHeight + middleY);
            float rightStrokeCorner = handleRadius;
            canvas.drawRoundRect(rightHandleStroke, rightStrokeCorner, rightStrokeCorner, handlePaint);
            canvas.restore();
            Bitmap deleteBitmap = this.deleteBitmap;
            RectF deleteRect = this.deleteRect;
            canvas.drawBitmap(deleteBitmap, deleteSrcRect, deleteRect, borderPaint);
            boolean rotateEnable = this.rotateEnable;
            Rect rotateSrcRect = this.rotateSrcRect;
            if (rotateEnable) {
                canvas.drawBitmap(rotateBitmap, rotateSrcRect, rotateRect, borderPaint);
            } else {
                canvas.drawBitmap(disabledRotateBitmap, rotateSrcRect, rotateRect, borderPaint);
            }
        }
        drawContent(canvas, false);
        StringDecoder.decode("", "");
        boolean resized = resizing;
        boolean released = this.touchReleased;
        if (resized) {
            if (released) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                this.touchReleased = false;
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Math.abs(Math.cos(rotateAngle * 3.1415927F / 180.0F));
                StringDecoder.decode("", "");
                Math.sin(rotateAngle * 3.1415927F / 180.0F);
                StringDecoder.decode("", "");
                // Move the anchor by half of the accumulated edge offsets along the rotated axis.
                float rightOffset = this.rightOffset;
                double startX = layoutX;
                double rightShiftX = rightOffset * scale;
                double shiftedX = layoutX = (float) (Math.cos(rotateAngle * 3.1415927F / 180.0F) * rightShiftX / 2.0 + startX);
                double leftShiftX = leftOffset * scale;
                layoutX = (float) (Math.cos(rotateAngle * 3.1415927F / 180.0F) * leftShiftX / 2.0 + shiftedX);
                double startY = layoutY;
                double rightShiftY = this.rightOffset * scale;
                double shiftedY = layoutY = (float) (Math.sin(rotateAngle * 3.1415927F / 180.0F) * rightShiftY / 2.0 + startY);
                double leftShiftY = leftOffset * scale;
                layoutY = (float) (Math.sin(rotateAngle * 3.1415927F / 180.0F) * leftShiftY / 2.0 + shiftedY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                Math.abs(Math.cos(rotateAngle * 3.1415927F / 180.0F));
                this.rightOffset = 0.0F;
                leftOffset = 0.0F;
                dragDy = 0.0F;
                leftDragDy = 0.0F;
                rightDragDy = 0.0F;
                leftDragDx = 0.0F;
                rightDragDx = 0.0F;
                resizeApplied = true;
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            helpBox.centerX();
            StringDecoder.decode("", "");
            helpBox.centerY();
            StringDecoder.decode("", "");
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        helpBox.centerX();
        helpBox.centerY();
        helpBox.toString();
        if (resizing) {
            resizing = false;
        }
        textChanged = false;
        canvas.restoreToCount(saveLayer);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needInitPosition) {
            needInitPosition = false;
            layoutX = getMeasuredWidth() / 2;
            Rect displayRect = this.displayRect;
            int top = displayRect.top;
            layoutY = displayRect.height() / 2 + top;
            rotateAngle = 0.0F;
            scale = 1.0F;
            StringDecoder.decode("", "");
        }
        if (pendingMeasure) {
            pendingMeasure = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        float touchX = event.getX();
        float touchY = event.getY();
        RectF deleteTouchRect = this.deleteTouchRect;
        RectF deleteRect = this.deleteRect;
        deleteTouchRect.left = deleteRect.left - 5.0F;
        deleteTouchRect.top = deleteRect.top - 5.0F;
        deleteTouchRect.right = deleteRect.right + 5.0F;
        deleteTouchRect.bottom = deleteRect.bottom + 5.0F;
        RectF rotateTouchRect = this.rotateTouchRect;
        RectF rotateRect = this.rotateRect;
        rotateTouchRect.left = rotateRect.left - 5.0F;
        rotateTouchRect.top = rotateRect.top - 5.0F;
        rotateTouchRect.right = rotateRect.right + 5.0F;
        rotateTouchRect.bottom = rotateRect.bottom + 5.0F;
        RectF helpBox = this.helpBox;
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    StringDecoder.decode("", "");
                    int currentMode = this.mode;
                    if (currentMode == 3) {
                        if (System.currentTimeMillis() - downTime < 100L
                                || Math.abs(downX - touchX) <= 5.0F && Math.abs(downY - touchY) <= 5.0F) {
                            return true;
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        this.mode = 3;
                        showHelpBox = true;
                        moveDx = touchX - this.lastX;
                        moveDy = touchY - this.lastY;
                        // Keep the box center inside the display rect.
                        float centerX = helpBox.centerX();
                        float dx = moveDx;
                        if (centerX + dx < displayRect.left && dx < 0.0F) {
                            layoutX -= dx;
                        }
                        if (centerX + dx > displayRect.right && dx > 0.0F) {
                            layoutX -= dx;
                        }
                        float centerY = helpBox.centerY();
                        float dy = moveDy;
                        if (centerY + dy < displayRect.top && dy < 0.0F) {
                            this.layoutY -= dy;
                        }
                        if (centerY + dy > displayRect.bottom && dy > 0.0F) {
                            this.layoutY -= dy;
                        }
                        layoutX += moveDx;
                        this.layoutY += dy;
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        this.lastX = touchX;
                        this.lastY = touchY;
                        invalidate();
                        EditClickListener listener = this.editClickListener;
                        if (listener != null) {
                            TextStickerCallback callback = ((TextStickerCallback.TextEditListener) listener).this$0;
                            TextStickerView selected = callback.activity.selectedTextSticker;
                            if (selected == null || selected.getSelfId() != getSelfId()) {
                                RotateImageActivity activity = callback.activity;
                                activity.selectedTextSticker = this;
                                for (TextStickerView view : activity.textStickerViews.values()) {
                                    if (view.getSelfId() == activity.selectedTextSticker.getSelfId()) {
                                        view.setShowHelpBox(true);
                                    } else {
                                        view.setShowHelpBox(false);
                                    }
                                    view.invalidate();
                                }
                            }
                        }
                    } else {
                        if (currentMode != 4) {
                            if (currentMode == 7) {
                                if (helpBox.width() >= displayRect.width() && touchX - this.lastX > 0.0F) {
                                    return false;
                                }
                                float dx = rightDragDx = touchX - this.lastX;
                                dragDy = rightDragDy = touchY - this.lastY;
                                double width = boxWidth;
                                double widthDx = (dx - leftDragDx) / scale * 2.0F;
                                double widened = ConfigReader.addCosComponent(rotateAngle * 3.1415927F / 180.0F, widthDx, width);
                                double widthDy = dragDy / scale * 2.0F;
                                if (Logger.addSinComponent(rotateAngle * 3.1415927F / 180.0F, widthDy, widened) < minBoxWidth) {
                                    rightDragDx = 0.0F;
                                    dragDy = 0.0F;
                                }
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                helpBox.width();
                                this.lastX = touchX;
                                this.lastY = touchY;
                                resizing = true;
                                wrapText();
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                invalidate();
                            } else if (currentMode == 6) {
                                if (helpBox.width() >= displayRect.width() && touchX - this.lastX < 0.0F) {
                                    return false;
                                }
                                float dx = leftDragDx = touchX - this.lastX;
                                float previousY = this.lastY;
                                leftDragDy = touchY - previousY;
                                dragDy = -touchY + previousY;
                                double width = boxWidth;
                                double widthDx = (rightDragDx - dx) / scale * 2.0F;
                                double widened = ConfigReader.addCosComponent(rotateAngle * 3.1415927F / 180.0F, widthDx, width);
                                double widthDy = dragDy / scale * 2.0F;
                                if (Logger.addSinComponent(rotateAngle * 3.1415927F / 180.0F, widthDy, widened) < minBoxWidth) {
                                    leftDragDx = 0.0F;
                                    dragDy = 0.0F;
                                }
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                helpBox.width();
                                this.lastX = touchX;
                                this.lastY = touchY;
                                handled = true;
                                resizing = true;
                                wrapText();
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                invalidate();
                                return handled;
                            }
                            return true;
                        }
                        this.mode = 4;
                        float dx = moveDx = touchX - this.lastX;
                        float dy = moveDy = touchY - this.lastY;
                        float centerX = helpBox.centerX();
                        float centerY = helpBox.centerY();
                        float handleX = this.rotateRect.centerX();
                        float handleY = this.rotateRect.centerY();
                        float startDx = handleX - centerX;
                        float startDy = handleY - centerY;
                        float endDx = dx + handleX - centerX;
                        float endDy = dy + handleY - centerY;
                        float startDistance = (float) Math.sqrt(startDy * startDy + startDx * startDx);
                        float endDistance = (float) Math.sqrt(endDy * endDy + endDx * endDx);
                        float ratio = endDistance / startDistance;
                        float currentScale = scale;
                        if (currentScale * ratio > currentScale) {
                            if (helpBox.width() <= displayRect.width() && helpBox.height() <= displayRect.height()
                                    && helpBox.width() < getMeasuredWidth() - 30 && helpBox.height() < getMeasuredHeight() - 30
                                    && getFontSpSize() <= 100) {
                                float spPerScale = textSize * 1.0F / scaledDensity;
                                float oldScale = scale;
                                if (spPerScale * oldScale * ratio <= 100.0F) {
                                    scale = oldScale * ratio;
                                }
                            }
                        } else if (helpBox.width() > 90.0F && helpBox.height() > 90.0F && getFontSpSize() > 1) {
                            float spPerScale = textSize * 1.0F / scaledDensity;
                            float oldScale = scale;
                            if (spPerScale * oldScale * ratio > 1.0F) {
                                scale = oldScale * ratio;
                            }
                        }
                        StringDecoder.decode("", "");
                        EditClickListener listener = this.editClickListener;
                        if (listener != null) {
                            int fontSpSize = getFontSpSize();
                            ((TextStickerCallback.TextEditListener) listener).this$0.activity.fontSizeSeekBar.setProgress(fontSpSize);
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        double cosine = (startDy * endDy + startDx * endDx) / (startDistance * endDistance);
                        if (!(cosine > 1.0) && !(cosine < -1.0)) {
                            float degrees = (float) Math.toDegrees(Math.acos(cosine));
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            helpBox.toString();
                            StringDecoder.decode("", "");
                            // The sign of the cross product gives the turn direction.
                            float turn = (startDx * endDy - endDx * startDy > 0.0F ? 1 : -1) * degrees;
                            if (rotateEnable) {
                                rotateAngle += turn;
                            }
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        this.lastX = touchX;
                        this.lastY = touchY;
                        invalidate();
                    }
                    handled = true;
                }
            } else {
                touchReleased = true;
                int currentMode = this.mode;
                if (currentMode == 6 || currentMode == 7) {
                    resizing = true;
                    wrapText();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    invalidate();
                }
                int releasedMode = this.mode;
                if (releasedMode == 3 && releasedMode != 4) {
                    System.currentTimeMillis();
                    if (Math.abs(downX - touchX) <= 5.0F && Math.abs(downY - touchY) <= 5.0F) {
                        // A tap on the text: select it or open it for editing.
                        showHelpBox = true;
                        EditClickListener listener = this.editClickListener;
                        if (listener != null) {
                            RotateImageActivity activity = ((TextStickerCallback.TextEditListener) listener).this$0.activity;
                            activity.unselectedCount = 0;
                            TextStickerView selected = activity.selectedTextSticker;
                            if (selected != null && selected.getSelfId() == getSelfId()) {
                                Dialog textInputDialog = activity.textInputDialog;
                                if (textInputDialog != null && !textInputDialog.isShowing()) {
                                    activity.textInputDialog.openWithText(activity.selectedTextSticker.getOriginalText(),
                                            activity.selectedTextSticker.getTextColorStr(), true);
                                }
                                View selectedView = activity.selectedTextSticker;
                                if (selectedView != null) {
                                    selectedView.setVisibility(8);
                                }
                            } else {
                                activity.selectedTextSticker = this;
                            }
                            RotateImageActivity.updateTextPanel(activity, activity.selectedTextSticker.getFontSpSize(),
                                    activity.selectedTextSticker.getTextColorStr());
                        }
                        if (getParent() instanceof FrameLayout) {
                            ViewGroup parent = (FrameLayout) getParent();
                            if (parent.getChildAt(parent.getChildCount() - 1) != this) {
                                parent.removeView(this);
                                parent.addView(this);
                            }
                        }
                        invalidate();
                        this.mode = 2;
                        return true;
                    }
                }
                this.mode = 2;
                invalidate();
                handled = false;
            }
        } else {
            downX = touchX;
            downY = touchY;
            downTime = System.currentTimeMillis();
            if (deleteTouchRect.contains(touchX, touchY)) {
                if (showHelpBox) {
                    this.mode = 5;
                    EditClickListener listener = this.editClickListener;
                    if (listener != null) {
                        TextStickerCallback callback = ((TextStickerCallback.TextEditListener) listener).this$0;
                        RotateImageActivity activity = callback.activity;
                        activity.unselectedCount = 0;
                        TextStickerView view = activity.textStickerViews.remove(Long.valueOf(getSelfId()));
                        RotateImageActivity owner = callback.activity;
                        if (view != null) {
                            owner.stickerContainer.removeView(view);
                        }
                        owner.selectedTextSticker = null;
                        owner.textEditPanel.setVisibility(8);
                        owner.textStylePanel.setVisibility(8);
                    }
                    if (editType == 0) {
                        AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    } else {
                        AnalyticsEvents.logEditEvent(context, StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                }
            } else if (rotateTouchRect.contains(touchX, touchY)) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                showHelpBox = true;
                this.mode = 4;
                this.lastX = this.rotateRect.centerX();
                this.lastY = this.rotateRect.centerY();
                if (editType == 0) {
                    AnalyticsEvents.logEvent(context, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    AnalyticsEvents.logEditEvent(context, StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
                handled = true;
            } else if (rightHandleRect.contains(touchX, touchY)) {
                showHelpBox = true;
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                this.mode = 7;
                this.lastX = touchX;
                this.lastY = touchY;
                rightDragDx = 0.0F;
                leftDragDx = 0.0F;
                rightDragDy = 0.0F;
                leftDragDy = 0.0F;
                handled = true;
            } else if (!leftHandleRect.contains(touchX, touchY)) {
                float radians = rotateAngle * 3.1415927F / 180.0F;
                Math.tan(radians);
                float centerX = helpBox.centerX();
                float centerY = helpBox.centerY();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                helpBox.toString();
                // Corners of the help box rotated around its center.
                double originX = centerX;
                double originY = centerY;
                float bottomRightX = (float) (Math.cos(radians) * (double) (helpBox.right - centerX)
                        - Math.sin(radians) * (double) (helpBox.bottom - centerY) + originX);
                float bottomRightY = (float) (ConfigReader.addCosComponent(radians, helpBox.bottom - centerY,
                        Math.sin(radians) * (double) (helpBox.right - centerX)) + originY);
                float bottomLeftX = (float) (Math.cos(radians) * (helpBox.left - centerX)
                        - Math.sin(radians) * (double) (helpBox.bottom - centerY) + originX);
                float bottomLeftY = (float) (Math.cos(radians) * (double) (helpBox.bottom - centerY)
                        + Math.sin(radians) * (double) (helpBox.left - centerX) + originY);
                float topRightX = (float) (Math.cos(radians) * (double) (helpBox.right - centerX)
                        - Math.sin(radians) * (double) (helpBox.top - centerY) + originX);
                float topRightY = (float) (Math.cos(radians) * (double) (helpBox.top - centerY)
                        + Math.sin(radians) * (double) (helpBox.right - centerX) + originY);
                float topLeftX = (float) (Math.cos(radians) * (double) (helpBox.left - centerX)
                        - Math.sin(radians) * (double) (helpBox.top - centerY) + originX);
                float topLeftY = (float) (Math.cos(radians) * (double) (helpBox.top - centerY)
                        + Math.sin(radians) * (double) (helpBox.left - centerX) + originY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                float touchArea = triangleArea(touchX, touchY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY)
                        + triangleArea(touchX, touchY, bottomRightX, bottomRightY, topRightX, topRightY)
                        + triangleArea(touchX, touchY, bottomLeftX, bottomLeftY, topLeftX, topLeftY)
                        + triangleArea(touchX, touchY, topRightX, topRightY, topLeftX, topLeftY);
                float bottomArea = triangleArea(centerX, centerY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY);
                float topArea = triangleArea(centerX, centerY, topRightX, topRightY, topLeftX, topLeftY);
                float rightArea = triangleArea(centerX, centerY, topRightX, topRightY, bottomRightX, bottomRightY);
                float leftArea = triangleArea(centerX, centerY, topLeftX, topLeftY, bottomLeftX, bottomLeftY);
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                // Outside the box the triangles from the touch point cover more than the box itself.
                if (Math.abs(touchArea - (bottomArea + topArea + rightArea + leftArea)) > 100.0F) {
                    showHelpBox = false;
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    invalidate();
                    EditClickListener listener = this.editClickListener;
                    if (listener != null) {
                        RotateImageActivity activity = ((TextStickerCallback.TextEditListener) listener).this$0.activity;
                        TextStickerView selected = activity.selectedTextSticker;
                        if (selected != null && selected.getSelfId() == getSelfId()) {
                            activity.selectedTextSticker = null;
                        }
                        if (++activity.unselectedCount == activity.textStickerViews.size()) {
                            activity.unselectedCount = 0;
                            activity.textEditPanel.setVisibility(8);
                            activity.textStylePanel.setVisibility(8);
                        }
                    }
                } else {
                    clampToDisplay = false;
                    this.mode = 3;
                    this.lastX = touchX;
                    this.lastY = touchY;
                    handled = true;
                }
            } else {
                showHelpBox = true;
                this.mode = 6;
                this.lastX = touchX;
                this.lastY = touchY;
                rightDragDx = 0.0F;
                leftDragDx = 0.0F;
                rightDragDy = 0.0F;
                leftDragDy = 0.0F;
                handled = true;
            }
            int currentMode = this.mode;
        }
        return handled;
    }

    public void setDIR(int dir) {
        this.dir = dir;
        wrapText();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        invalidate();
    }

    public void setDisplayRect(Rect displayRect) {
        this.displayRect = displayRect;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setFontSize(int size) {
        if (mode == 2) {
            float newSize = size;
            float targetScale = scaledDensity * newSize / textSize;
            float currentScale = scale;
            if (currentScale > 1.0F && targetScale > currentScale || currentScale < 1.0F && targetScale < currentScale
                    || currentScale == 1.0F) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                int newTextSize = textSize = (int) (newSize * scaledDensity * 1.0F / scale + 0.5F);
                textPaint.setTextSize(newTextSize);
                wrapText();
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            } else {
                if (Math.abs(new BigDecimal(scale).setScale(2, 4).floatValue() - 1.0F) < 0.1) {
                    scale = 1.0F;
                } else {
                    scale = targetScale;
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
            }
            invalidate();
        }
    }

    public void setOnEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setRotateEnable(boolean rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    public void setText(String text) {
        this.originalText = text;
        textChanged = true;
        this.text = text;
        int maxWidth = (int) Math.min(context.getResources().getDisplayMetrics().widthPixels * 2 * 1.0 / 3.0,
                displayRect.width() - horizontalMargin);
        if (!TextUtils.isEmpty(this.originalText)) {
            Paint paint = this.textPaint;
            minBoxWidth = (int) (paint.measureText(StringDecoder.decode("", "")) + 60.0F);
            String[] parts = this.originalText.split("\n");
            float widest = 0.0F;
            for (String part : parts) {
                float measureText = paint.measureText(part);
                if (measureText > widest) {
                    widest = measureText;
                }
            }
            textWidth = Math.max(minBoxWidth, (int) Math.min(widest, maxWidth));
        }
        boxWidth = textWidth + 60;
        wrapText();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        invalidate();
    }

    public void setTextColor(String textColorStr) {
        this.textColorStr = textColorStr;
        try {
            textPaint.setColor(Color.parseColor(textColorStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public void setType(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setmAlpha(int alpha) {
        textAlpha = alpha;
        textPaint.setAlpha(alpha);
        invalidate();
    }

    public TextStickerView(Context context) {
        super(context);
    }

    public interface EditClickListener {}
}
