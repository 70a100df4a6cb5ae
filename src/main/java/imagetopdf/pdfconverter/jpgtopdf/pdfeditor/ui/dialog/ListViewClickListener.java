/*
 * Click handler in ScanModeDialog that selects the first of two modes, mirroring
 * GridViewClickListener. It clears modeSelected, checks and selects the first pair of views, and
 * unchecks and deselects the second. It also enables the third label, brings in the left icon, and
 * hides the right icon and the overlay. It shares the owner's animators and the throttle id 65331
 * with that listener, so a true result from isRepeatedViewWithin skips the click in either one.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class ListViewClickListener implements View.OnClickListener {
    public final ScanModeDialog owner;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    public ListViewClickListener(ScanModeDialog scanModeDialog, CheckBox checkBox, CheckBox checkBox2, TextView textView, TextView textView2, TextView textView3) {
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
            // false marks this mode; GridViewClickListener sets true.
            this.owner.modeSelected = false;
            CheckBox checkBox = this.firstCheckBox;
            if (checkBox != null) {
                checkBox.setChecked(true);
            }
            CheckBox checkBox2 = this.secondCheckBox;
            if (checkBox2 != null) {
                checkBox2.setChecked(false);
            }
            TextView textView = this.firstLabel;
            if (textView != null) {
                textView.setSelected(true);
            }
            TextView textView2 = this.secondLabel;
            if (textView2 != null) {
                textView2.setSelected(false);
            }
            TextView textView3 = this.thirdLabel;
            if (textView3 != null) {
                textView3.setEnabled(true);
            }
            // There is nothing to animate when the left icon is already visible. A null left icon
            // counts as not visible.
            if (this.owner.leftIcon == null || this.owner.leftIcon.getVisibility() != View.VISIBLE) {
                AnimatorSet animatorSet = new AnimatorSet();
                if (this.owner.rightIcon != null && this.owner.rightIcon.getVisibility() == View.VISIBLE) {
                    // The right icon and the overlay are set GONE before their fade-out animators
                    // start.
                    if (this.owner.rightIcon != null) {
                        this.owner.rightIcon.setVisibility(View.GONE);
                    }
                    if (this.owner.overlayView != null) {
                        this.owner.overlayView.setVisibility(View.GONE);
                    }
                    animatorSet.playTogether(this.owner.leftIconFadeIn, this.owner.overlayFadeOut, this.owner.rightIconFadeOut);
                    animatorSet.start();
                    if (this.owner.leftIcon != null) {
                        this.owner.leftIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                // Neither icon was visible, as on the first pick. Only the left icon fades in, and
                // the overlay is left as it is.
                animatorSet.play(this.owner.leftIconFadeIn);
                animatorSet.start();
                if (this.owner.leftIcon != null) {
                    this.owner.leftIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
