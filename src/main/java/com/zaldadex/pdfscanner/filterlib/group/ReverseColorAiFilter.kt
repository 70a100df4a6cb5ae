/*
 * Inverts the source's colors on the GPU as the CPU step, then leaves contrast, brightness and
 * sharpen to the base class's adjustment chain, which runs on the cached result.
 */
package com.zaldadex.pdfscanner.filterlib.group

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.google.android.play.core.assetpacks.g0_2
import jp.co.cyberagent.android.gpuimage.GPUImage
import effect.InvertColorFilter
import adjustable.BrightnessFilter
import adjustable.ContrastFilter
import adjustable.SharpenFilter

class ReverseColorAiFilter(context: Context) : BaseGroupAiFilter(context) {

    override val filterType: GroupAiFilterType
        get() = GroupAiFilterType.REVERSE_COLOR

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
                    // For example, 0x30000 passes and 0x10001 fails; a null service or
                    // configuration info gives false.
                    val supported = configurationInfo?.reqGlEsVersion?.let { it >= 0x20000 } ?: false
                    g0_2.b = supported
                    supported
                } catch (_: Throwable) {
                    g0_2.b = false
                    false
                }
            }

            if (!gpuSupported) {
                // With no GPU the colors are not inverted, and the source is cached unchanged.
                return src
            }

            val gpu = GPUImage(context)
            // The fragment shader outputs 1.0 minus each RGB channel and keeps alpha, so (0.2,
            // 0.5, 1.0, 0.8) becomes (0.8, 0.5, 0.0, 0.8).
            gpu.setFilter(
                InvertColorFilter(
                    "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nvoid main()\n{\n    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n    \n    gl_FragColor = vec4((1.0 - textureColor.rgb), textureColor.w);\n}"
                )
            )
            // A fresh GPUImage on each call renders only the inversion; the adjustment filters run
            // later in applyGpuFilters.
            gpu.getBitmapWithFilterApplied(src)
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any error is logged and the uninverted source is returned.
            src
        }
    }
}
