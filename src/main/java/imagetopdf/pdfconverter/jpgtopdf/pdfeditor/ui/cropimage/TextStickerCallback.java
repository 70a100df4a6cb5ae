package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import app.analytics.AnalyticsEvents;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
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
            sticker.fontSizePx = sticker.getResources().getDimensionPixelSize(R.dimen.sp_20);
            sticker.text = sticker.getResources().getString(R.string.hint_text);
            sticker.textPaint = new TextPaint(1);
            Paint watermarkPaint = new Paint(1);
            sticker.borderPaint = new Paint(1);
            sticker.dotPaint = new Paint(1);
            sticker.framePaint = new Paint(1);
            Paint logoPaint = new Paint(1);
            sticker.textBoundsRect = new Rect();
            sticker.boxRect = new RectF();
            sticker.innerRect = new RectF();
            sticker.textRect = new RectF();
            sticker.iconSrc = new Rect();
            sticker.altIconSrc = new Rect();
            Rect extraIconSrc = new Rect();
            Rect secondIconSrc = new Rect();
            sticker.contentRect = new RectF();
            sticker.rotateHandleRect = new RectF();
            sticker.deleteHandleRect = new RectF();
            sticker.leftHandleRect = new RectF();
            sticker.rightHandleRect = new RectF();
            sticker.hitRect = new RectF();
            sticker.deleteHitRect = new RectF();
            sticker.touchMode = 2;
            sticker.posX = 0.0F;
            sticker.posY = 0.0F;
            sticker.lastX = 0.0F;
            sticker.lastY = 0.0F;
            sticker.leftDrag = 0.0F;
            sticker.rightDrag = 0.0F;
            sticker.bottomDrag = 0.0F;
            sticker.topDrag = 0.0F;
            sticker.extraBottom = 0.0F;
            sticker.rotation = 0.0F;
            sticker.scale = 1.0F;
            sticker.needsInit = true;
            sticker.showHelpBox = true;
            sticker.direction = 1;
            sticker.alpha = 255;
            sticker.fromSetText = false;
            sticker.textChanged = false;
            sticker.minWidth = 0;
            sticker.measuredWidth = 54;
            sticker.boxWidth = 0.0F;
            sticker.textHeight = 0.0F;
            sticker.measured = false;
            sticker.centerX = -1.0F;
            sticker.centerY = -1.0F;
            sticker.extraRight = 0.0F;
            sticker.extraLeft = 0.0F;
            sticker.heightAdjust = 0.0F;
            sticker.widthAdjust = 0.0F;
            sticker.pendingRotate = false;
            sticker.suppressLayout = false;
            sticker.dotHeight = 24.0F;
            sticker.dotWidth = 7.0F;
            sticker.rotateEnabled = true;
            sticker.originalText = sticker.text;
            sticker.selfId = stickerId;
            Locale locale = rotateActivity.getResources().getConfiguration().locale;
            int defaultDirection = ResourceHelper.defaultDirection;
            // mirror the layout for right-to-left locales
            if (ResourceHelper.LayoutDirectionHelper.getLayoutDirection(locale) == 1) {
                sticker.direction = 2;
            }

            sticker.context = rotateActivity;
            sticker.lines = new String[30];
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.measured = true;
            sticker.dotHeight = TextStickerView.dpToPx(sticker.context, sticker.dotHeight);
            sticker.dotWidth = TextStickerView.dpToPx(sticker.context, sticker.dotWidth);
            sticker.measuredWidth = TextStickerView.dpToPx(sticker.context, sticker.measuredWidth);
            sticker.baseTextSize = sticker.fontSizePx * 1.0F / 16.0F;
            sticker.cornerRadius = TextStickerView.dpToPx(rotateActivity, 2.0F);
            sticker.handleRadius = TextStickerView.dpToPx(rotateActivity, 3.5F);
            watermarkPaint.setColor(rotateActivity.getResources().getColor(R.color.watermark_library_transparent));
            if (sticker.rotateIcon == null) {
                sticker.rotateIcon = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_rotate_n, rotateActivity);
            }

            if (sticker.rotateIconAlt == null) {
                sticker.rotateIconAlt = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_rotate_s, rotateActivity);
            }

            if (sticker.deleteIcon == null) {
                sticker.deleteIcon = BitmapUtils.getDrawableBitmap(R.drawable.ic_text_sticker_delete, rotateActivity);
                if (sticker.direction == 2) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(90.0F, sticker.deleteIcon.getWidth() / 2, sticker.deleteIcon.getHeight() / 2);
                    Bitmap deleteIcon = sticker.deleteIcon;
                    sticker.deleteIcon = Bitmap.createBitmap(deleteIcon, 0, 0, deleteIcon.getWidth(), sticker.deleteIcon.getHeight(), matrix, true);
                }
            }

            sticker.iconSrc.set(0, 0, sticker.rotateIcon.getWidth(), sticker.rotateIcon.getHeight());
            sticker.altIconSrc.set(0, 0, sticker.rotateIconAlt.getWidth(), sticker.rotateIconAlt.getHeight());
            extraIconSrc.set(0, 0, sticker.rotateIconAlt.getWidth(), sticker.rotateIconAlt.getHeight());
            secondIconSrc.set(0, 0, sticker.rotateIconAlt.getWidth(), sticker.rotateIconAlt.getHeight());
            sticker.paddingX = rotateActivity.getResources().getDimensionPixelSize(R.dimen.dp_13);
            sticker.rotateHandleRect = new RectF(0.0F, 0.0F, sticker.paddingX, sticker.paddingX);
            sticker.deleteHandleRect = new RectF(0.0F, 0.0F, sticker.paddingX, sticker.paddingX);
            sticker.leftHandleRect = new RectF(0.0F, 0.0F, sticker.paddingX, sticker.paddingX);
            sticker.rightHandleRect = new RectF(0.0F, 0.0F, sticker.paddingX, sticker.paddingX);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.iconSrc.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.altIconSrc.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.rotateHandleRect.toString();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            sticker.deleteHandleRect.toString();
            if (sticker.direction == 0) {
                sticker.textPaint.setTextAlign(Paint.Align.CENTER);
            } else if (sticker.direction == 1) {
                sticker.textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (sticker.direction == 2) {
                sticker.textPaint.setTextAlign(Paint.Align.RIGHT);
            }

            sticker.textPaint.setTextSize(sticker.fontSizePx);
            sticker.textPaint.setAntiAlias(true);
            sticker.textPaint.setAlpha(sticker.alpha);
            sticker.borderPaint.setColor(-11376129);
            sticker.borderPaint.setStyle(Paint.Style.STROKE);
            sticker.borderPaint.setAntiAlias(true);
            sticker.borderPaint.setStrokeWidth(TextStickerView.dpToPx(sticker.context, 2.0F));
            sticker.dotPaint.setColor(-11376129);
            sticker.dotPaint.setStyle(Paint.Style.STROKE);
            sticker.dotPaint.setAntiAlias(true);
            sticker.dotPaint.setStrokeWidth(TextStickerView.dpToPx(sticker.context, 2.0F));
            sticker.framePaint.setColor(-857939730);
            sticker.framePaint.setStyle(Paint.Style.FILL);
            sticker.framePaint.setAntiAlias(true);
            sticker.framePaint.setFilterBitmap(true);
            logoPaint.setColor(-15197664);
            logoPaint.setStyle(Paint.Style.FILL);
            logoPaint.setAntiAlias(true);
            logoPaint.setFilterBitmap(true);
            rotateActivity.textStickerView = sticker;
            sticker.setDisplayRect(displayRect);
            rotateActivity.textStickerView.setOnEditClickListener(new TextEditListener(this));
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
            layoutParams2.gravity = 17;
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
