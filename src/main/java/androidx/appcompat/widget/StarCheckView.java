package androidx.appcompat.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One star of the app's star rating: checked or not. While its check animation runs, animator
 * holds it (StarCheckAnimatorListener redraws the star on each frame; AnimationEndListener
 * clears it at the end).
 */
public class StarCheckView extends View {
    public ValueAnimator animator;
    public boolean checked;

    public StarCheckView(Context context) {
        super(context);
    }

    public StarCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the state and redraws; it neither starts nor stops animator, so a running
     * animation goes on.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }
}
