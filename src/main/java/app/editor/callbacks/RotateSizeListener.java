/*
 * Turns seek bar progress into the activity's font size, shows the value, applies it to the
 * selected text sticker and saves it with the current text color in EditSettings on every change.
 * fromUser is not checked, so progress set from code is saved as well.
 */
package app.editor.callbacks;

import android.widget.SeekBar;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.TextStickerView;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;

// Only onProgressChanged has logic; the tracking callbacks do nothing.
public final class RotateSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final RotateImageActivity activity;

    public RotateSizeListener(RotateImageActivity act) {
        this.activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int val = progress;
        // Progress below 1 is clamped, e.g. 0 becomes font size 1, so a sticker never gets size
        // zero.
        if (progress < 1) {
            val = 1;
        }
        activity.fontSize = val;
        activity.fontSizeText.setText(String.valueOf(val));
        TextStickerView sticker = activity.selectedTextSticker;
        if (sticker != null) {
            sticker.setFontSize(activity.fontSize);
        }
        // Size and color are both written before save, so the stored settings hold the activity's
        // current pair.
        EditSettings es = EditSettings.getInstance(activity);
        es.textSize = activity.fontSize;
        EditSettings.getInstance(activity).textColor = activity.textColor;
        EditSettings.getInstance(activity).save(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }
}
