package app.file.scan;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ImagePreviewDialog;

public final class ShowAnimationTask
        implements Runnable {
    public final int mode;
    public final ConstraintLayout layout;

    public ShowAnimationTask(ConstraintLayout bgLayout) {
        mode = 0;
        layout = bgLayout;
    }

    public ShowAnimationTask(final ImagePreviewDialog dialogHelper,
                             final ConstraintLayout dialogContainer) {
        mode = 1;
        layout = dialogContainer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AnimationSet set = new AnimationSet(true);
                Animation animation = new ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f);
                animation.setDuration(200);
                set.addAnimation(animation);
                animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(200);
                set.addAnimation(animation);
                set.setAnimationListener(new VisibleOnAnimationEnd(layout));
                layout.startAnimation(set);
                break;
            default:
                ImagePreviewDialog.animateIn(layout, true);
        }
    }
}
