package drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** A drawable that plays its frames by itself; NavRequest hands such drawables to its AppUtils instead of the bitmap transformer. */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
}
