/*
 * Reacts to a SplashScreenView added under the activity's decor view. It computes system window
 * insets into a Rect that starts at the widest possible bounds, then removes itself as the decor's
 * hierarchy listener so that later children are ignored.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import android.app.Activity

class SplashChildListener(
    val dialog: SplashDialog,
    val activity: Activity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            val destBounds = Rect(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
            )
            val result = child.rootView.computeSystemWindowInsets(insets, destBounds)
            if (insets === result) {
                destBounds.isEmpty()
            }
            // Stop listening once the splash screen view has been added
            val decor = activity.window.decorView as ViewGroup
            // Passing null clears whatever listener the decor holds, so this fires at most once
            // per registration.
            decor.setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // No action needed
    }
}
