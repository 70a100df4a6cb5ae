package ui.listener;

import androidx.core.view.ViewPropertyAnimatorCompat;
import compat.ViewSupport;

import accessibility.ViewDismissCheck;

import android.view.View;

import unreachable.com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissTouchListener implements ViewDismissCheck {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissTouchListener(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean canDismiss(View child) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (swipeDismissBehavior.canSwipeDismissView(child)) {
            // Reading the map makes sure the helper class is initialised.
            WeakHashMap<View, ViewPropertyAnimatorCompat> propertyMap = ViewSupport.tracker;
            boolean isRtl = ViewSupport.LayoutApi.getLayoutDirection(child) == 1;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
                child.offsetLeftAndRight(-child.getWidth());
            } else {
                child.offsetLeftAndRight(child.getWidth());
            }
            child.setAlpha(0.0f);
            return true;
        }
        return false;
    }
}
