package app.file.scan;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A click listener that hides the specified layout and stops
 * the animation of a given drawable.
 *
 * <p>When the view is clicked, the layout is hidden by setting its visibility
 * to {@link View#GONE}, and the drawable, an {@link AnimationDrawable} or null,
 * has its animation stopped. The specified view is also removed from the parent
 * container.</p>
 */
public final class HideOnClickListener implements View.OnClickListener {

    public final ConstraintLayout layout;
    public final Drawable drawable;
    public final ViewGroup container;
    public final View view;

    /**
     * Constructs a new {@code HideOnClickListener} with the given parameters.
     *
     * @param layout    the layout to hide when clicked
     * @param drawable  the {@link AnimationDrawable} to stop, or null
     * @param container the parent container from which the view will be removed
     * @param view      the view to remove from the container
     */
    public HideOnClickListener(ConstraintLayout layout, Drawable drawable, ViewGroup container, View view) {
        this.layout = layout;
        this.drawable = drawable;
        this.container = container;
        this.view = view;
    }

    /**
     * Hides the banner, stops its animation and detaches the overlay in one tap.
     */
    @Override
    public final void onClick(View v) {
        layout.setVisibility(View.GONE);

        // The cast fails for any drawable that is not an AnimationDrawable; only null is
        // tolerated.
        AnimationDrawable animation = (AnimationDrawable) drawable;
        if (animation != null) {
            animation.stop();
        }

        // Removing the overlay from its container also removes the views that hold this listener.
        container.removeView(view);
    }
}
