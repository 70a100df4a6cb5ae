/*
 * Runs a native filter on a copy of the source and, if that fails and the device reports OpenGL ES
 * 2.0 or later, a fixed GPU contrast pass instead. initFilters puts a blend shader filter in the
 * CONTRAST slot ahead of brightness and sharpen, and applyFilter also queues the source onto that
 * blend filter. Any failure returns the source unchanged, so the base class caches either a
 * filtered bitmap or the original.
 */
package com.zaldadex.pdfscanner.filterlib.group

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import app.file.scan.TaskRunnable
import com.dj.lib.ftt.FTT
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import com.google.android.play.core.assetpacks.g0_2
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.util.Rotation
import adjustable.BlendAlphaFilter
import adjustable.BrightnessFilter
import adjustable.ContrastFilter
import adjustable.SharpenFilter

class BlendAlphaAiFilter(context: Context) : BaseGroupAiFilter(context) {
    override val filterType: GroupAiFilterType
        get() = GroupAiFilterType.BLEND_ALPHA

    /**
     * Left lateinit with no initializer because the base constructor calls initFilters() before
     * this class's initializers run; an initializer here would overwrite the value set there.
     */
    private lateinit var blendFilter: BlendAlphaFilter

    override fun initFilters() {
        // The fragment shader mixes the second texture's RGB into the first by the second's alpha
        // times mixturePercent and keeps the first's alpha; alpha 1.0 with mixturePercent 0.4
        // gives 60% first color plus 40% second.
        blendFilter = BlendAlphaFilter(
            "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 = inputTextureCoordinate2.xy;\n}",
            "varying highp vec2 textureCoordinate;\n varying highp vec2 textureCoordinate2;\n\n uniform sampler2D inputImageTexture;\n uniform sampler2D inputImageTexture2;\n \n uniform lowp float mixturePercent;\n\n void main()\n {\n   lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n   lowp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate2);\n\n   gl_FragColor = vec4(mix(textureColor.rgb, textureColor2.rgb, textureColor2.a * mixturePercent), textureColor.a);\n }"
        ).apply {
            textureId = -1
            // 32 bytes hold the eight floats returned for Rotation.NORMAL with no flips, in native
            // byte order.
            l = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder())
                .apply {
                    asFloatBuffer().apply {
                        put(
                            TextureRotationUtil.getRotation(Rotation.NORMAL, false, false)
                        )
                        flip()
                    }
                }
            o = 0.5f
            value = initialize()
            o = 0.39999998f
            o(o, n)
        }

        // Order here is the order of the GPU filter chain
        val contrastLambda = blendFilter
        // The blend filter fills the CONTRAST slot, so setAdjustmentValue(CONTRAST, v) and
        // syncAdjustments write to its value, and it runs first in the chain that applyGpuFilters
        // builds.
        adjustments.add(AdjustableAiFilterModel(AdjustableType.CONTRAST, contrastLambda))

        adjustments.add(AdjustableAiFilterModel(AdjustableType.BRIGHTNESS, BrightnessFilter()))
        adjustments.add(AdjustableAiFilterModel(AdjustableType.SHARPEN, SharpenFilter()))
    }

    override fun applyFilter(context: Context, src: Bitmap): Bitmap {
        return try {
            // Hand the source to the blend filter as its second input, loaded on the next draw
            if (::blendFilter.isInitialized && !src.isRecycled) {
                blendFilter.apply {
                    m = src
                    val task = TaskRunnable(this, 2, src, false)
                    synchronized(a) {
                        a.addLast(task)
                    }
                }
            }

            // The native step works on this mutable ARGB_8888 copy, which is what gets returned on
            // success; the GPU branch below still reads src.
            val working = src.copy(Bitmap.Config.ARGB_8888, true)

            // 1) Native filtering first
            if (FTT.filterBitmap(context, working, 0)) {
                return working
            }

            // 2) Fall back to GPU
            // Check if GPU (OpenGL ES 2.0+) is available
            val gpuSupported = g0_2.b ?: run {
                try {
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    val configurationInfo = activityManager?.deviceConfigurationInfo
                    // For example, 0x30000 passes and 0x10001 fails; a missing service or
                    // configuration info counts as unsupported.
                    val supported = configurationInfo?.reqGlEsVersion?.let { it >= 0x20000 } ?: false
                    // Storing the answer lets later calls here and in the other group filters skip
                    // the system query.
                    g0_2.b = supported
                    supported
                } catch (_: Throwable) {
                    g0_2.b = false
                    false
                }
            }

            if (gpuSupported) {
                // A new GPUImage is built on each call, and its contrast of 0.49 does not depend
                // on the CONTRAST adjustment.
                val gpu = GPUImage(context)

                // Contrast filter at a fixed level
                gpu.setFilter(ContrastFilter().apply { value = 0.49f })

                // Run the GPUImage filter
                gpu.getBitmapWithFilterApplied(src)
            } else {
                // 3) No GPU available, return the original
                src
            }
        } catch (t: Throwable) {
            // Returning src here means that updateBitmap's own catch is never reached for errors
            // in this method.
            src
        }
    }
}
