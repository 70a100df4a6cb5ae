/*
 * As a hierarchy listener, it turns on adjustViewBounds for each ImageView added directly to the
 * watched ViewGroup.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ImageBoundsListener : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            child.adjustViewBounds = true
        }
    }

    /**
     * Removed views keep their setting.
     */
    override fun onChildViewRemoved(parent: View, child: View) {

    }
}
