package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import app.analytics.AnalyticsEvents;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.TextStickerView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TextInputDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.BitmapUtils;

import java.util.Locale;

import textutil.ResourceHelper;

public final class TextStickerCallback implements TextInputDialog.TextInputListener {
    public final RotateImageActivity activity;

    public TextStickerCallback(RotateImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogShown() {
        RotateImageActivity rotateActivity = this.activity;
        rotateActivity.textEditPanel.setVisibility(View.INVISIBLE);
        rotateActivity.topBarLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public final void onConfirm(String text, String textColor, boolean isEdit) {
        final RotateImageActivity rotateActivity = this.activity;
        if (!isEdit) {
            Rect displayRect = new Rect(rotateActivity.displayArea.getLeft(), rotateActivity.displayArea.getTop(), rotateActivity.displayArea.getRight(), rotateActivity.displayArea.getBottom());
            long stickerId = System.currentTimeMillis();
            TextStickerView sticker = new TextStickerView(rotateActivity);
            sticker.textSize = sticker.getResources().getDimensionPixelSize(R.dimen.sp_20);
            sticker.text = sticker.getResources().getString(R.string.hint_text);
            sticker.textPaint = new TextPaint(1);
            Paint watermarkPaint = new Paint(1);
            sticker.borderPaint = new Paint(1);
            sticker.handlePaint = new Paint(1);
            sticker.fillPaint = new Paint(1);
            Paint logoPaint = new Paint(1);
            sticker.textBounds = new Rect();
            sticker.helpBox = new RectF();
            sticker.lastBox = new RectF();
            sticker.textRect = new RectF();
            sticker.rotateSrcRect = new Rect();
            sticker.deleteSrcRect = new Rect();
            Rect extraIconSrc = new Rect();
            Rect secondIconSrc = new Rect();
            sticker.textArea = new RectF();
            sticker.rotateRect = new RectF();
            sticker.deleteRect = new RectF();
            sticker.leftHandleRect = new RectF();
            sticker.rightHandleRect = new RectF();
            sticker.rotateTouchRect = new RectF();
            sticker.deleteTouchRect = new RectF();
            sticker.mode = 2;
            sticker.layoutX = 0.0F;
            sticker.layoutY = 0.0F;
            sticker.lastX = 0.0F;
            sticker.lastY = 0.0F;
            sticker.leftDragDx = 0.0F;
            sticker.rightDragDx = 0.0F;
            sticker.dragDy = 0.0F;
            sticker.rightDragDy = 0.0F;
            sticker.leftDragDy = 0.0F;
            sticker.rotateAngle = 0.0F;
            sticker.scale = 1.0F;
            sticker.needInitPosition = true;
            sticker.showHelpBox = true;
            sticker.dir = 1;
            sticker.textAlpha = 255;
            sticker.resizing = false;
            sticker.textChanged = false;
            sticker.minBoxWidth = 0;
            sticker.minBoxHeight = 54;
            sticker.boxWidth = 0.0F;
            sticker.textHeight = 0.0F;
            sticker.pendingMeasure = false;
            sticker.boxCenterX = -1.0F;
            sticker.boxCenterY = -1.0F;
            sticker.rightDelta = 0.0F;
            sticker.leftDelta = 0.0F;
            sticker.rightOffset = 0.0F;
            sticker.leftOffset = 0.0F;
            sticker.touchReleased = false;
            sticker.resizeApplied = false;
            sticker.sideHandleHeight = 24.0F;
            sticker.sideHandleWidth = 7.0F;
            sticker.rotateEnable = true;
            sticker.originalText = sticker.text;
            sticker.selfId = stickerId;
            Locale locale = rotateActivity.getResources().getConfiguration().locale;
            int defaultDirection = ResourceHelper.defaultDirection;
            // mirror the layout for right-to-left locales
            if (ResourceHelper.LayoutDirectionHelper.getLayoutDirection(locale) == 1) {
                sticker.dir = 2;
            }

            sticker.context = rotateActivity;
            sticker.wrappedLines = new String[30];
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.pendingMeasure = true;
            sticker.sideHandleHeight = TextStickerView.dpToPx(sticker.context, sticker.sideHandleHeight);
            sticker.sideHandleWidth = TextStickerView.dpToPx(sticker.context, sticker.sideHandleWidth);
            sticker.minBoxHeight = TextStickerView.dpToPx(sticker.context, sticker.minBoxHeight);
            sticker.scaledDensity = sticker.textSize * 1.0F / 16.0F;
            sticker.boxRadius = TextStickerView.dpToPx(rotateActivity, 2.0F);
            sticker.handleRadius = TextStickerView.dpToPx(rotateActivity, 3.5F);
            watermarkPaint.setColor(rotateActivity.getResources().getColor(R.color.watermark_library_transparent));
            if (sticker.rotateBitmap == null) {
                sticker.rotateBitmap = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_rotate_n, rotateActivity);
            }

            if (sticker.disabledRotateBitmap == null) {
                sticker.disabledRotateBitmap = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_rotate_s, rotateActivity);
            }

            if (sticker.deleteBitmap == null) {
                sticker.deleteBitmap = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_delete, rotateActivity);
                if (sticker.dir == 2) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(90.0F, sticker.deleteBitmap.getWidth() / 2, sticker.deleteBitmap.getHeight() / 2);
                    Bitmap deleteIcon = sticker.deleteBitmap;
                    sticker.deleteBitmap = Bitmap.createBitmap(deleteIcon, 0, 0, deleteIcon.getWidth(), sticker.deleteBitmap.getHeight(), matrix, true);
                }
            }

            sticker.rotateSrcRect.set(0, 0, sticker.rotateBitmap.getWidth(), sticker.rotateBitmap.getHeight());
            sticker.deleteSrcRect.set(0, 0, sticker.disabledRotateBitmap.getWidth(), sticker.disabledRotateBitmap.getHeight());
            extraIconSrc.set(0, 0, sticker.disabledRotateBitmap.getWidth(), sticker.disabledRotateBitmap.getHeight());
            secondIconSrc.set(0, 0, sticker.disabledRotateBitmap.getWidth(), sticker.disabledRotateBitmap.getHeight());
            sticker.horizontalMargin = rotateActivity.getResources().getDimensionPixelSize(R.dimen.dp_13);
            sticker.rotateRect = new RectF(0.0F, 0.0F, sticker.horizontalMargin, sticker.horizontalMargin);
            sticker.deleteRect = new RectF(0.0F, 0.0F, sticker.horizontalMargin, sticker.horizontalMargin);
            sticker.leftHandleRect = new RectF(0.0F, 0.0F, sticker.horizontalMargin, sticker.horizontalMargin);
            sticker.rightHandleRect = new RectF(0.0F, 0.0F, sticker.horizontalMargin, sticker.horizontalMargin);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.rotateSrcRect.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.deleteSrcRect.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.rotateRect.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.deleteRect.toString();
            if (sticker.dir == 0) {
                sticker.textPaint.setTextAlign(Paint.Align.CENTER);
            } else if (sticker.dir == 1) {
                sticker.textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (sticker.dir == 2) {
                sticker.textPaint.setTextAlign(Paint.Align.RIGHT);
            }

            sticker.textPaint.setTextSize(sticker.textSize);
            sticker.textPaint.setAntiAlias(true);
            sticker.textPaint.setAlpha(sticker.textAlpha);
            sticker.borderPaint.setColor(-11376129);
            sticker.borderPaint.setStyle(Paint.Style.STROKE);
            sticker.borderPaint.setAntiAlias(true);
            sticker.borderPaint.setStrokeWidth(TextStickerView.dpToPx(sticker.context, 2.0F));
            sticker.handlePaint.setColor(-11376129);
            sticker.handlePaint.setStyle(Paint.Style.STROKE);
            sticker.handlePaint.setAntiAlias(true);
            sticker.handlePaint.setStrokeWidth(TextStickerView.dpToPx(sticker.context, 2.0F));
            sticker.fillPaint.setColor(-857939730);
            sticker.fillPaint.setStyle(Paint.Style.FILL);
            sticker.fillPaint.setAntiAlias(true);
            sticker.fillPaint.setFilterBitmap(true);
            logoPaint.setColor(-15197664);
            logoPaint.setStyle(Paint.Style.FILL);
            logoPaint.setAntiAlias(true);
            logoPaint.setFilterBitmap(true);
            rotateActivity.textStickerView = sticker;
            sticker.setDisplayRect(displayRect);
            rotateActivity.textStickerView.setOnEditClickListener(new TextEditListener(this));
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;
            rotateActivity.textStickerView.setLayoutParams(layoutParams2);
            rotateActivity.stickerContainer.addView(rotateActivity.textStickerView);
            rotateActivity.textStickerView.setTextColor(textColor);
            rotateActivity.textStickerView.setFontSize(rotateActivity.fontSize);
            rotateActivity.textStickerView.setText(text);
            rotateActivity.textStickerViews.put(stickerId, rotateActivity.textStickerView);
            if (!rotateActivity.textAddedLogged) {
                rotateActivity.textAddedLogged = true;
                AnalyticsEvents.logEvent(rotateActivity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } else {
            TextStickerView sticker = rotateActivity.textStickerView;
            if (sticker != null) {
                sticker.setShowHelpBox(true);
                rotateActivity.textStickerView.setVisibility(View.VISIBLE);
                rotateActivity.textStickerView.setTextColor(textColor);
                rotateActivity.textStickerView.setText(text);
            }
        }

        RotateImageActivity.updateTextStyle(rotateActivity, rotateActivity.textStickerView.getFontSpSize(), textColor);
    }

    @Override
    public final void onCancel() {
        RotateImageActivity rotateActivity = this.activity;
        if (rotateActivity.textStickerViews.isEmpty()) {
            rotateActivity.exitTextMode();
        } else {
            rotateActivity.textEditPanel.setVisibility(View.VISIBLE);
            TextStickerView sticker = rotateActivity.textStickerView;
            if (sticker != null) {
                sticker.setShowHelpBox(true);
                rotateActivity.textStickerView.setVisibility(View.VISIBLE);
            }
        }

    }

    /** The edit listener of the stickers this callback makes; the stickers reach the screen through it. */
    public static final class TextEditListener implements TextStickerView.EditClickListener {
        public final TextStickerCallback this$0;

        public TextEditListener(TextStickerCallback callback) {
            this.this$0 = callback;
        }
    }
}
