package listener

import android.graphics.Bitmap

/** Hears the filtered bitmap of a rotate screen's filter preview (null when the filter made none). */
fun interface RotateImageListener {
    fun onFilterBitmap(bitmap: Bitmap?)

    /** The filtered bitmap, for a preview while isFinish is false and for the full picture once it is true. */
    fun onFilterResult(bitmap: Bitmap?, isFinish: Boolean) {
        // By default, preview and final results both go to onFilterBitmap, and isFinish is not
        // used.
        onFilterBitmap(bitmap)
    }
}
