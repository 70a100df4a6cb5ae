/*
 * Click handler in ScanModeDialog that selects the second of two modes. It sets the owner's
 * modeSelected flag to true and moves the checked and selected states from the first pair of views
 * to the second. It also enables the third label and animates the right icon and the overlay into
 * view. The icons and animators belong to the owner and are shared with ListViewClickListener,
 * which does the reverse. Both listeners pass the same id, 65331, and 500 ms to
 * isRepeatedViewWithin, and a true result skips the click entirely.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class GridViewClickListener implements View.OnClickListener {
    public final ScanModeDialog owner;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public GridViewClickListener(ScanModeDialog scanModeDialog, CheckBox checkBox, CheckBox checkBox2, TextView textView, TextView textView2, TextView textView3) {
        this.owner = scanModeDialog;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottledClickListener.isRepeatedViewWithin(65331, 500L)) {
            // true marks this mode; ListViewClickListener sets false.
            this.owner.modeSelected = true;
            CheckBox checkBox = this.firstCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(false);
            }
            CheckBox checkBox2 = this.secondCheckBox;
            if (checkBox2 != null) {
                checkBox2.setChecked(true);
            }
            TextView textView = this.firstLabel;
            if (textView != null) {
                textView.setSelected(false);
            }
            TextView textView2 = this.secondLabel;
            if (textView2 != null) {
                textView2.setSelected(true);
            }
            TextView textView3 = this.thirdLabel;
            if (textView3 != null) {
                textView3.setEnabled(true);
            }
            // The animation runs only when the right icon is not already visible, so clicking this
            // mode again changes nothing on screen. A null right icon counts as not visible.
            if (this.owner.rightIcon == null || this.owner.rightIcon.getVisibility() != View.VISIBLE) {
                AnimatorSet animatorSet = new AnimatorSet();
                // The left icon is showing, so the previous pick was the other mode. The left icon
                // is hidden and its fade-out plays together with the overlay and right icon fading
                // in.
                if (this.owner.leftIcon != null && this.owner.leftIcon.getVisibility() == View.VISIBLE) {
                    if (this.owner.leftIcon != null) {
                        // Uses INVISIBLE here, while ListViewClickListener uses GONE for the views
                        // it hides.
                        this.owner.leftIcon.setVisibility(View.INVISIBLE);
                    }
                    animatorSet.playTogether(this.owner.overlayFadeIn, this.owner.rightIconFadeIn, this.owner.leftIconFadeOut);
                    animatorSet.start();
                    if (this.owner.rightIcon != null) {
                        this.owner.rightIcon.setVisibility(View.VISIBLE);
                    }
                    if (this.owner.overlayView != null) {
                        this.owner.overlayView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // Neither icon was visible, as on the first pick. Only the overlay and the right
                // icon fade in, and there is no fade-out.
                animatorSet.playTogether(this.owner.overlayFadeIn, this.owner.rightIconFadeIn);
                animatorSet.start();
                if (this.owner.rightIcon != null) {
                    this.owner.rightIcon.setVisibility(View.VISIBLE);
                }
                if (this.owner.overlayView != null) {
                    this.owner.overlayView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
