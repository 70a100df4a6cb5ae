package transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object Transitions {
    /** The cross-fade the file list shows covers with. */
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
