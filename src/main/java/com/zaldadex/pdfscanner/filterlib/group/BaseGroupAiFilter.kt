package com.zaldadex.pdfscanner.filterlib.group

import adjustable.AdjustableAiFilter
import adjustable.AdjustableValue
import android.content.Context
import android.graphics.Bitmap
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseGroupAiFilter(protected val context: Context) {
    data class AdjustableAiFilterModel(
        val type: AdjustableType,
        val adjustableAiFilter: AdjustableAiFilter,
    )

    abstract val filterType: GroupAiFilterType

    protected var gpuImage: GPUImage? = null
    var bitmap: Bitmap? = null
        private set
    @JvmField
    val adjustments = ArrayList<AdjustableAiFilterModel>(3)

    /**
     * initFilters runs inside the base constructor, before subclass property initializers; a
     * subclass field with an initializer would overwrite what initFilters assigned.
     */
    init {
        initFilters()
    }

    /**
     * Subclasses should override this method to add their specific filters to the group.
     */
    protected abstract fun initFilters()


    /**
     * Only the first entry of the given type changes; a type absent from this group is ignored.
     */
    fun setAdjustmentValue(type: AdjustableType, value: Float) {
        for (entry in adjustments) {
            if (entry.type == type) {
                entry.adjustableAiFilter.value = value
                break
            }
        }
    }

    /**
     * Matches by type, so the order of entries doesn't matter; types this group lacks are skipped.
     */
    fun syncAdjustments(entries: ArrayList<AdjustableAiFilterModel>) {
        for (src in entries) {
            for (dst in adjustments) {
                if (src.type == dst.type) {
                    dst.adjustableAiFilter.value = src.adjustableAiFilter.value
                    break
                }
            }
        }
    }

    /**
     * The copies hold values only, in new AdjustableValue objects, so editing them leaves the live
     * filters untouched until passed to syncAdjustments.
     */
    fun copyAdjustments(): ArrayList<AdjustableAiFilterModel> {
        val result = ArrayList<AdjustableAiFilterModel>()
        for (entry in adjustments) {
            val cloned = AdjustableValue()
            cloned.value = cloned.initialize()
            cloned.value = entry.adjustableAiFilter.value
            result.add(AdjustableAiFilterModel(entry.type, cloned))
        }
        return result
    }

    open fun applyFilter(context: Context, src: Bitmap): Bitmap = src

    /**
     * Runs the CPU filter on a background dispatcher and caches the result.
     */
    suspend fun setBitmap(src: Bitmap?) = withContext(Dispatchers.Default) {
        updateBitmap(src)
    }

    /**
     * Caches the CPU-filtered bitmap, or the source itself if filtering fails.
     */
    fun updateBitmap(src: Bitmap?) {
        // A null source clears the cache, which makes applyGpuFilters return null.
        bitmap = if (src == null) {
            null
        } else {
            try {
                applyFilter(context, src)
            } catch (t: Throwable) {
                src
            }
        }
    }

    /**
     * Apply all GPU adjustments on the cached bitmap.
     */
    fun applyGpuFilters(): Bitmap? {
        bitmap ?: return null
        return try {
            // Built lazily and reused; if construction throws it stays null and is tried again on
            // the next call.
            if (gpuImage == null) {
                gpuImage = try {
                    GPUImage(context.applicationContext)
                } catch (_: Throwable) {
                    null
                }
            }
            val img = gpuImage ?: return bitmap
            // The chain is rebuilt on every call in list order, so current values apply. Each
            // filter must cast to GPUImageFilter, otherwise the catch returns the cached bitmap.
            img.setFilter(
                GPUImageFilterGroup(
                    adjustments.map { it.adjustableAiFilter as GPUImageFilter }
                )
            )
            img.getBitmapWithFilterApplied(bitmap) ?: bitmap
        } catch (t: Throwable) {
            t.printStackTrace()
            bitmap
        }
    }
}
