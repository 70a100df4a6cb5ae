// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior of material, whose served version hides the member the app reads (the package-private swipeDirection), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** 0: swipe from start to end, 1: from end to start, 2: either way. */
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
