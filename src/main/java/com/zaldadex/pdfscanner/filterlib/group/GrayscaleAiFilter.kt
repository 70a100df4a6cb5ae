/*
 * Turns the source grayscale on the GPU as the CPU step, leaving contrast, brightness and sharpen
 * to the adjustment chain that the base class applies to the cached result.
 */
package com.zaldadex.pdfscanner.filterlib.group

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.google.android.play.core.assetpacks.g0_2
import jp.co.cyberagent.android.gpuimage.GPUImage
import effect.GrayscaleFilter
import adjustable.BrightnessFilter
import adjustable.ContrastFilter
import adjustable.SharpenFilter

class GrayscaleAiFilter(context: Context) : BaseGroupAiFilter(context) {

    override val filterType: GroupAiFilterType
        get() = GroupAiFilterType.GRAYSCALE

    override fun initFilters() {
        // Order here is the order of the GPU filter chain
        adjustments.add(AdjustableAiFilterModel(AdjustableType.CONTRAST, ContrastFilter()))

        adjustments.add(AdjustableAiFilterModel(AdjustableType.BRIGHTNESS, BrightnessFilter()))
        adjustments.add(AdjustableAiFilterModel(AdjustableType.SHARPEN, SharpenFilter()))
    }

    override fun applyFilter(context: Context, src: Bitmap): Bitmap {
        return try {
            // Check if GPU (OpenGL ES 2.0+) is available
            val gpuSupported = g0_2.b ?: run {
                try {
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    val configurationInfo = activityManager?.deviceConfigurationInfo
                    val supported = configurationInfo?.reqGlEsVersion?.let { it >= 0x20000 } ?: false
                    g0_2.b = supported
                    supported
                } catch (_: Throwable) {
                    g0_2.b = false
                    false
                }
            }

            if (!gpuSupported) {
                // Without GPU support the source stays in color and is cached as it is.
                return src
            }

            // This GPUImage is separate from the base class's gpuImage and is built on every call.
            val gpu = GPUImage(context)
            gpu.setFilter(GrayscaleFilter())
            gpu.getBitmapWithFilterApplied(src)
        } catch (t: Throwable) {
            t.printStackTrace()
            // Errors are logged and the source is returned, so no exception reaches updateBitmap.
            src
        }
    }
}
