package com.zaldadex.pdfscanner.piclib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.util.Size

import com.lib.cp.Cp

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity

import java.io.File
import java.io.FileOutputStream

import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import image.ImageSource
import app.base.ThemedActivity
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import cache.ImageCacheStrategy

/**
 * Helpers for saving, cropping, loading, rotating and scaling bitmaps; loaders return a
 * placeholder bitmap instead of throwing.
 */
object BitmapUtil {

    /**
     * Writes the bitmap as JPEG; returns the result of compress, so a failed open or write leaves
     * it false.
     */
    fun saveBitmap(bitmap: Bitmap, filePath: String, quality: Int): Boolean {
        var result = false
        try {
            File(filePath).apply {
                deleteOnExit()
                createNewFile()
                FileOutputStream(this).run {
                    // quality is passed straight to compress, which expects 0..100.
                    result = bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        quality, this
                    )
                    flush()
                    close()
                }
                exists()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            e.toString()
        }
        return result
    }

    /**
     * pointList must hold at least four points; the native crop takes them in order 0, 1, 3, 2,
     * while the fallback below reads 0 and 1 as the top edge and 2 and 3 as the bottom edge.
     */
    fun cropToQuad(bitmap: Bitmap, pointList: ArrayList<Point>): Bitmap {
        try {
            return Cp.crop(bitmap, arrayOf(pointList[0], pointList[1], pointList[3], pointList[2]))
        } catch (e: Throwable) {
            // Any failure in the native crop falls through to the matrix-based crop below instead
            // of propagating.
            ErrorLogger.log("bucb", e)
        }
        val p0 = pointList[0]
        val p1 = pointList[1]
        val p2 = pointList[2]
        val p3 = pointList[3]
        // Output size averages opposite edges, e.g. top 100 and bottom 120 give a width of 110.
        val width = ((distance(p0, p1) + distance(p2, p3)) / 2).toInt()
        val height = ((distance(p0, p2) + distance(p1, p3)) / 2).toInt()
        // Degenerate quads give a zero size, which createBitmap rejects, so the input is returned
        // unchanged.
        if (width <= 0 || height <= 0) {
            return bitmap
        }
        val cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Corners are listed clockwise (p0, p1, p3, p2) to match dst's top-left, top-right,
        // bottom-right, bottom-left order.
        val src = floatArrayOf(
            p0.x.toFloat(), p0.y.toFloat(), p1.x.toFloat(), p1.y.toFloat(),
            p3.x.toFloat(), p3.y.toFloat(), p2.x.toFloat(), p2.y.toFloat()
        )
        val dst = floatArrayOf(
            0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            0f, height.toFloat()
        )
        val matrix = Matrix().apply {
            setPolyToPoly(src, 0, dst, 0, 4)
        }

        Canvas(cropped).drawBitmap(bitmap, matrix, null)
        return cropped
    }

    /**
     * Decodes on the IO dispatcher; on failure it shows a toast and returns a 100x100 blank
     * bitmap, never null in practice.
     */
    suspend fun getBitmapFromFilePath(
        filePath: String,
        activity: ThemedActivity,
        maxWidth: Int?,
        maxHeight: Int?,
        imageSource: ImageSource?
    ): Bitmap? {
        return withContext(Dispatchers.IO) {
            getBitmapFromFilePathBlock(
                maxWidth,
                maxHeight,
                activity,
                filePath,
                imageSource,
                true
            )
        }
    }

    private fun getBitmapFromFilePathBlock(
        maxWidth: Int?,
        maxHeight: Int?,
        activity: ThemedActivity,
        filePath: String,
        imageSource: ImageSource?,
        showToast: Boolean
    ): Bitmap? {
        return try {
            val size = getImageSize(activity, filePath)
            // A zero height from a failed bounds read would make this ratio infinite or NaN.
            val propotion = 1.0f * size.width / size.height
            val resultSize =
                if (maxWidth != null && maxHeight != null && (size.width > maxWidth || size.height > maxHeight)) {
                    if (size.width > size.height) {
                        Size(maxWidth, (maxWidth / propotion).toInt())
                    } else {
                        Size((maxHeight * propotion).toInt(), maxHeight)
                    }
                } else {
                    size
                }

            if (imageSource == null) com.bumptech.glide.b_2.d(activity)
                .f(activity)
                .e()
                .E(filePath)
                .G(resultSize.width, resultSize.height)
                .get()
            else com.bumptech.glide.b_2.d(activity)
                .f(activity)
                .e()
                .E(filePath)
                .p(imageSource)
                .G(resultSize.width, resultSize.height)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.log("pugpsfp", e)
            // This call comes from the IO dispatcher, so the toast is requested off the main
            // thread.
            if (showToast) activity.infoShort(activity.getString(R.string.cant_open_image))
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Upper bound on either side of a decoded bitmap, in pixels.
     */
    private const val MAX_SAFE_SIZE = 4320

    fun String.decodeScaledBitmap(context: Context): Bitmap {
        try {
            val size = getImageSize(context, this)
            val ratio = 1f * size.width / size.height
            // The longer side is clamped to 4320 with the aspect ratio kept, e.g. 8640x4320
            // becomes 4320x2160.
            val resultSize = if (size.width > MAX_SAFE_SIZE || size.height > MAX_SAFE_SIZE) {
                if (size.width > size.height) {
                    Size(MAX_SAFE_SIZE, (MAX_SAFE_SIZE / ratio).toInt())
                } else {
                    Size((MAX_SAFE_SIZE * ratio).toInt(), MAX_SAFE_SIZE)
                }
            } else {
                size
            }

            return com.bumptech.glide.b_2.d(context)
                .f(context)
                .e()
                .E(this)
                .e(ImageCacheStrategy.DEFAULT)
                .G(resultSize.width, resultSize.height)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.log("bugbffp", e)
            e.message
        }

        // Reached only after a failure; returns a 24x24 blank bitmap.
        return Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
    }

    private const val MAX_WIDTH_BITMAP = MAX_SAFE_SIZE

    fun loadBitmapWithMaxSize(
        path: String,
        activity: ThemedActivity,
        imageSource: ImageSource?,
        maxWH: Int
    ): Bitmap {
        return try {
            var maxWidth = maxWH
            // maxWH is capped at MAX_WIDTH_BITMAP, and the cap applies to both sides.
            if (maxWidth >= MAX_WIDTH_BITMAP) {
                maxWidth = MAX_WIDTH_BITMAP
            }
            val size = getImageSize(activity, path)
            val propotion = 1.0f * size.width / size.height
            val resultSize = if (size.width > maxWidth || size.height > maxWidth) {
                if (size.width > size.height) {
                    Size(maxWidth, (maxWidth / propotion).toInt())
                } else {
                    Size((maxWidth * propotion).toInt(), maxWidth)
                }
            } else {
                size
            }

            if (imageSource == null) {
                com.bumptech.glide.b_2.d(activity)
                    .f(activity)
                    .e()
                    .E(path)
                    .G(resultSize.width, resultSize.height)
                    .get()
            } else {
                // This branch returns directly from the function, while the other branch's value
                // becomes the result of try.
                return com.bumptech.glide.b_2.d(activity)
                    .f(activity)
                    .e()
                    .E(path)
                    .p(imageSource)
                    .G(resultSize.width, resultSize.height)
                    .get()
            }
        } catch (e: Throwable) {
            e.message
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    suspend fun getBitmapFromFilePathWithMaxSize(
        filePath: String,
        activity: FilterImageActivity,
        maxWidth: Int,
        maxHeight: Int,
        imageSource: ImageSource?
    ): Bitmap {
        return withContext(Dispatchers.IO) {
            getBitmapFromFilePathWithMaxSizeBlock(
                activity,
                imageSource,
                filePath,
                maxWidth,
                maxHeight
            )
        }
    }

    /**
     * On failure the placeholder is a blank bitmap of the requested size, so maxWidth and
     * maxHeight must be positive.
     */
    private fun getBitmapFromFilePathWithMaxSizeBlock(
        activity: FilterImageActivity,
        imageSource: ImageSource?,
        filePath: String,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap {
        return try {
            if (imageSource == null) com.bumptech.glide.b_2.d(activity)
                .f(activity)
                .e()
                .E(filePath)
                .G(maxWidth, maxHeight)
                .get()
            else com.bumptech.glide.b_2.d(activity)
                .f(activity)
                .e()
                .E(filePath)
                .p(imageSource)
                .G(maxWidth, maxHeight)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.log("pugpsfp1", e)
            activity.showToast(activity.getString(R.string.cant_open_image))
            Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
        }
    }

    private fun distance(point1: Point, point2: Point): Double {
        return Math.sqrt(
            (point1.x.toFloat() - point2.x.toFloat()).toDouble().pow(2.0)
                    + (point1.y.toFloat() - point2.y.toFloat()).toDouble().pow(2.0)
        )
    }

    /**
     * Rotates on the Default dispatcher.
     */
    suspend fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        return withContext(Dispatchers.Default) {
            rotateBitmapBlock(bitmap, degrees)
        }
    }

    private fun rotateBitmapBlock(
        bitmap: Bitmap,
        degrees: Float
    ): Bitmap {
        // If rotation fails, including OutOfMemoryError, the original bitmap is returned
        // unrotated.
        try {
            val matrix = android.graphics.Matrix()
            matrix.postRotate(degrees)
            return android.graphics.Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun scaleBitmapBlock(width: Int, bitmap: Bitmap, height: Int): Bitmap {
        val width_bmp = bitmap.width
        val height_bmp = bitmap.height

        // The target height is divided by the source width, and the target width by the source
        // height, so these factors are swapped relative to their names.
        val scaleWidth = (height / width_bmp.toDouble())
        val scaleHeight = (width / height_bmp.toDouble())

        val matrix = android.graphics.Matrix()
        matrix.postScale(
            scaleWidth.toFloat(),
            scaleHeight.toFloat()
        ) /* 长和宽放大缩小的比例*/

        return Bitmap.createBitmap(bitmap, 0, 0, width_bmp, height_bmp, matrix, true)
    }

    suspend fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            scaleBitmapBlock(width, bitmap, height)
        }
    }
}
