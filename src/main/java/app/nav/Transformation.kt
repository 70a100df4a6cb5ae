package app.nav

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource

/** Turns a loaded resource into another one; null when it cannot. */
interface Transformation<T> {
    /**
     * The input is never null; only the result may be.
     */
    fun transform(resource: Resource<T>, options: Options): Resource<T>?
}
