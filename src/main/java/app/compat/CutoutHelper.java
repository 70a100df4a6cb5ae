/*
 * Setters for a window's display-cutout mode and a notification action's semantic action, plus a
 * factory for PrecomputedText parameter builders.
 */
package app.compat;

import android.app.Notification;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public final class CutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        // The mode is stored unchecked; values are WindowManager.LayoutParams' cutout-mode
        // constants.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void applySemanticAction(Notification.Action.Builder actionBuilder) {
        // Semantic action 0 is SEMANTIC_ACTION_NONE.
        actionBuilder.setSemanticAction(0);
    }

    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
