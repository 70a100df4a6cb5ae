package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.convert.DocumentToPdfConverter;
import app.image.io.StorageHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;

/**
 * Runs the preview screen's step that waits for an animation. Kind 4: the inline progress bar of
 * the conversion to PDF shows as it grows in; once it is in, the conversion starts and reports its
 * progress to that bar.
 */
public final class PreviewAnimatorListener extends AnimatorListenerAdapter {
    public final WPSPreviewActivity activity;
    public final int kind;

    public PreviewAnimatorListener(WPSPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Shown at the start, so the bar is visible for the whole time it grows in.
        if (kind == 4 && activity.progressBar != null) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only kind 4 acts. An activity that is finishing or destroyed gets no conversion started.
        if (kind != 4 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The converter of any earlier run is cancelled before a new one replaces it on the
        // activity.
        DocumentToPdfConverter previous = activity.viewerHelper;
        if (previous != null) {
            previous.cancel();
        }
        // The container is looked up once and then kept on the activity.
        if (activity.containerLayout == null) {
            activity.containerLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        }
        DocumentToPdfConverter converter = new DocumentToPdfConverter(activity, activity.containerLayout, StorageHelper.getExternalBaseDir(), activity);
        activity.viewerHelper = converter;
        Uri document = activity.documentUri;
        // A missing document URI passes null as the path.
        converter.convert(document == null ? null : document.getPath());
    }
}
