/*
 * Looks each font resource id up in a SparseArray while holding that array's lock, so calls from
 * several threads share one map. On a miss it loads the font through ResourcesCompat and stores
 * it; callers get null when loading fails.
 */
package font

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import androidx.core.content.res.ResourcesCompat

/*
 * Typefaces of res/font, loaded once per resource id and kept for the next screens.
 */
object FontCache {
    private val cache = SparseArray<Typeface>()

    @JvmStatic
    fun get(fontId: Int, context: Context): Typeface? {
        synchronized(cache) {
            var typeface = cache.get(fontId)
            if (typeface == null) {
                typeface = try {
                    ResourcesCompat.getFont(context, fontId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Only successful loads are stored, so an id whose font failed to load is tried
                // again on every later call.
                if (typeface != null) {
                    cache.put(fontId, typeface)
                }
            }
            return typeface
        }
    }
}
