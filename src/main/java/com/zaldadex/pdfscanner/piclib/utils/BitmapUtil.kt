/*
 * Loads image files into bitmaps through Glide's blocking submit().get(), choosing the requested
 * size from getImageSize and the caller's limits. It also rotates, scales, saves bitmaps as JPEG
 * and perspective-crops a quadrilateral. Suspend variants run the blocking load on Dispatchers.IO,
 * while the non-suspend ones block the calling thread. Most loaders catch any Throwable, log it
 * through ErrorLogger and return a small blank ARGB_8888 bitmap instead of failing. An optional
 * ObjectKey is added to Glide's cache key as a signature.
 */
package com.zaldadex.pdfscanner.piclib.utils

import com.bumptech.glide.signature.ObjectKey as d_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.lib.cp.Cp
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import app.base.ThemedActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bitmap工具类。
 */
object BitmapUtil {
    /**
     * Picks one of four sizing cases: both dimensions nonzero, width only, height only, or
     * neither. isFirstTry allows exactly one retry after a failure.
     */
    private suspend fun String.getBitmapFromFilePath(context: Context, bitmapWidth:Int?, bitmapHeight:Int?,objectKey: d_2?,isFirstTry:Boolean): Bitmap {
        return withContext(Dispatchers.IO) {
            try {
                // Fits the image inside the width by height box while keeping its ratio, and never
                // goes above the source size. For example, a 4000x3000 image (rate 1.33) in a
                // 1000x1000 box has the larger rate, so tw = 1000 and th = 1000 / 1.33 = 750.
                if(bitmapWidth!=null&&bitmapHeight!=null&&bitmapWidth!=0&&bitmapHeight!=0){

                    val imageSize = getImageSize(context, this@getBitmapFromFilePath)

                    val w_h_rate = imageSize.width*1.0f/imageSize.height
                    val w_h_rate_expected = bitmapWidth*1.0f/bitmapHeight
                    var tw: Int
                    var th: Int
                    if(w_h_rate>w_h_rate_expected){
                        tw = imageSize.width
                        if(tw>bitmapWidth){
                            tw = bitmapWidth
                        }
                        th = (tw/w_h_rate).toInt()
                    }else{
                        th = imageSize.height
                        if(th>bitmapHeight){
                            th = bitmapHeight
                        }
                        tw = (th*w_h_rate).toInt()
                    }
                    // Both arms build the same request; the second only adds the signature to the
                    // cache key.
                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).fitCenter()
                        val futureTarget = request.submit(tw,th)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .fitCenter()
                        val futureTarget = request.submit(tw,th)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }


                }else if(bitmapWidth!=null&&bitmapWidth!=0){
                    // Only the width is given, so the height comes from the source ratio. This can
                    // ask for more than the source: an 800x600 image with width 1600 requests
                    // 1600x1200.
                    val imageSize = getImageSize(context, this@getBitmapFromFilePath)
                    val bitmapHeightConverted : Int = (bitmapWidth*1.0f*imageSize.height/imageSize.width).toInt()

                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).fitCenter()
                        val futureTarget = request.submit(bitmapWidth,bitmapHeightConverted)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .fitCenter()
                        val futureTarget = request.submit(bitmapWidth,bitmapHeightConverted)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }

                }else if(bitmapHeight!=null&&bitmapHeight!=0){
                    // Mirror of the width-only case. For example, a 600x800 image with height 400
                    // requests 300x400.
                    val imageSize = getImageSize(context, this@getBitmapFromFilePath)
                    val bitmapWidthConverted : Int = (bitmapHeight*1.0f*imageSize.width/imageSize.height).toInt()

                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).fitCenter()
                        val futureTarget = request.submit(bitmapWidthConverted,bitmapHeight)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .fitCenter()
                        val futureTarget = request.submit(bitmapWidthConverted,bitmapHeight)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }

                }else{
                    // With no usable limits, the source size is used unless one side passes 4320.
                    val imageSize = getImageSize(context, this@getBitmapFromFilePath)
                    val w_h_rate = imageSize.width*1.0f/imageSize.height
                    var actualSize: Size = imageSize
                    // Cap the longer side at 4320 px while keeping the aspect ratio
                    if(imageSize.width>4320||imageSize.height>4320){
                        // For example, a 6000x4000 image has rate 1.5, so its width is capped at
                        // 4320 and its height becomes 4320 / 1.5 = 2880.
                        if(imageSize.width>imageSize.height){
                            val tw = 4320
                            val th = (tw/w_h_rate).toInt()
                            actualSize = Size(tw,th)
                        }else{
                            val th = 4320
                            val tw = (th*w_h_rate).toInt()
                            actualSize = Size(tw,th)
                        }
                    }

                    // Unlike the sized cases, this case applies no fitCenter transform.
                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath)
                        val futureTarget = request.submit(actualSize.width,actualSize.height)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath)
                            .signature(objectKey)
                        val futureTarget = request.submit(actualSize.width,actualSize.height)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }

                }
            } catch (e: Throwable) {
                // The first failure is logged and the same load is run again with isFirstTry
                // false. A second failure returns a 24x24 blank bitmap, so there is never a third
                // try.
                if(isFirstTry){
                    ErrorLogger.logError("bugbffpfirst",e)
                    this@getBitmapFromFilePath.getBitmapFromFilePath(context, bitmapWidth, bitmapHeight, objectKey, false)
                }else{
                    ErrorLogger.logError("bugbffpsecond",e)
                    Bitmap.createBitmap(
                        24,
                        24,
                        Bitmap.Config.ARGB_8888
                    )
                }

            }
        }
    }

    /**
     * The signature falls back to an ObjectKey of the path itself, and fitCenter keeps the image
     * inside maxWidth by maxHeight. There is no catch here, so load failures reach the caller.
     */
    suspend fun String.getBitmapFromFilePathWithMaxSize(context: Context,maxWidth: Int,maxHeight: Int,objectKey:d_2?): Bitmap {
        return withContext(Dispatchers.IO){
            val ob = objectKey?:d_2(this@getBitmapFromFilePathWithMaxSize)

            val s = Glide.with(context).asBitmap().signature(ob).load(this@getBitmapFromFilePathWithMaxSize).fitCenter().submit(maxWidth,maxHeight).get()
            s
        }
    }

    /**
     * The public entry always starts with isFirstTry true, which grants the one retry.
     */
    suspend fun getBitmapFromFilePath(context: Context, path: String, bitmapWidth:Int?, bitmapHeight:Int?,objectKey: d_2?): Bitmap {
        return path.getBitmapFromFilePath(context,bitmapWidth,bitmapHeight,objectKey,true)
    }

    /**
     * Returns a new bitmap sized to the rotated bounds, with filtering on. For example, 100x50
     * turned by 90 degrees gives 50x100.
     */
    suspend fun rotateBitmap(bitmap: Bitmap,angle: Float):Bitmap{
        return withContext(Dispatchers.IO) {
            val matrix = Matrix()
            matrix.postRotate(angle)
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true
            )
        }

    }
    /** Blocking form of rotateBitmap for callers already on a worker thread. */
    @JvmStatic
    fun rotateBitmapDegrees(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
    /**
     * The x and y factors are independent, so the aspect ratio is not kept: 200x100 to 100x100
     * uses 0.5 and 1.0. Passing false turns off bilinear filtering.
     */
    suspend fun scaleBitmap(bitmap: Bitmap,width : Int, height:Int):Bitmap{
        return withContext(Dispatchers.IO) {
            val matrix = Matrix()
            var xRate = width*1.0f/bitmap.width
            var yRate = height*1.0f/bitmap.height

            matrix.postScale(xRate,yRate)
            Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, false
            )
        }

    }






    /**
     * Writes JPEG at the given quality and returns what compress reported. It returns false when
     * any exception or error is thrown.
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, filePath: String, quality: Int): Boolean {
        var result = false
        try {
            File(filePath).apply {
                deleteOnExit()
                // createNewFile leaves an existing file in place, and opening the output stream
                // then truncates it, so an earlier image at the same path is overwritten.
                createNewFile()
                FileOutputStream(this).run {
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
     * Expects at least four points in the order top-left, top-right, bottom-left, bottom-right, as
     * the dst mapping below shows. Cp.crop gets them in clockwise order (0, 1, 3, 2). If it
     * throws, the failure is logged and the crop is done with a perspective matrix instead.
     */
    @JvmStatic
    fun cropToQuad(bitmap: Bitmap, pointList: ArrayList<Point>): Bitmap {
        try {
            return Cp.crop(bitmap, arrayOf(pointList[0], pointList[1], pointList[3], pointList[2]))
        } catch (e: Throwable) {
            ErrorLogger.logError("bucb", e)
        }
        val p0 = pointList[0]
        val p1 = pointList[1]
        val p2 = pointList[2]
        val p3 = pointList[3]
        // Width is the mean of the top and bottom edge lengths, and height is the mean of the left
        // and right edges. For example, points (10,10), (110,10), (10,60) and (110,60) give
        // 100x50.
        val width = ((distance(p0, p1) + distance(p2, p3)) / 2).toInt()
        val height = ((distance(p0, p2) + distance(p1, p3)) / 2).toInt()
        // When the points collapse to a line or a single point, the source bitmap is returned
        // uncropped.
        if (width <= 0 || height <= 0) {
            return bitmap
        }
        val cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The corners are listed clockwise so that each lines up with the dst rectangle corner at
        // the same index.
        val src = floatArrayOf(
            p0.x.toFloat(), p0.y.toFloat(), p1.x.toFloat(), p1.y.toFloat(),
            p3.x.toFloat(), p3.y.toFloat(), p2.x.toFloat(), p2.y.toFloat()
        )
        val dst = floatArrayOf(
            0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(),
            0f, height.toFloat()
        )
        val matrix = Matrix().apply {
            // Four point pairs give a full perspective mapping from the quadrilateral onto the
            // output rectangle.
            setPolyToPoly(src, 0, dst, 0, 4)
        }

        // A null paint means no bitmap filtering. Output pixels that map outside the source stay
        // transparent.
        Canvas(cropped).drawBitmap(bitmap, matrix, null)
        return cropped
    }

    /**
     * Runs the blocking loader on Dispatchers.IO with showToast set to true.
     */
    suspend fun getBitmapFromFilePath(
        filePath: String,
        activity: ThemedActivity,
        maxWidth: Int?,
        maxHeight: Int?,
        imageSource: ObjectKey?
    ): Bitmap {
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

    /**
     * Shrinks only when both limits are given and the image goes past either one. The longer image
     * side decides which limit applies: 3000x2000 with limits 1000x500 requests 1000x666.
     */
    private fun getBitmapFromFilePathBlock(
        maxWidth: Int?,
        maxHeight: Int?,
        activity: ThemedActivity,
        filePath: String,
        imageSource: ObjectKey?,
        showToast: Boolean
    ): Bitmap {
        return try {
            val size = getImageSize(activity, filePath)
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

            if (imageSource == null) com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(filePath)
                .submit(resultSize.width, resultSize.height)
                .get()
            else com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(filePath)
                .signature(imageSource)
                .submit(resultSize.width, resultSize.height)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.logError("pugpsfp", e)
            // On failure the user is sent the cant_open_image text through activity.infoShort
            // before the 100x100 blank bitmap is returned.
            if (showToast) activity.infoShort(activity.getString(R.string.cant_open_image))
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * The same 4320 px cap that the private path loader writes as a literal.
     */
    private const val MAX_SAFE_SIZE = 4320

    /**
     * Not a suspend function, so it blocks the calling thread. Glide's future get() is rejected on
     * the main thread, so this must run on a worker thread.
     */
    fun String.decodeScaledBitmap(context: Context): Bitmap {
        try {
            val size = getImageSize(context, this)
            val ratio = 1f * size.width / size.height
            val resultSize = if (size.width > MAX_SAFE_SIZE || size.height > MAX_SAFE_SIZE) {
                if (size.width > size.height) {
                    Size(MAX_SAFE_SIZE, (MAX_SAFE_SIZE / ratio).toInt())
                } else {
                    Size((MAX_SAFE_SIZE * ratio).toInt(), MAX_SAFE_SIZE)
                }
            } else {
                size
            }

            return com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(this)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .submit(resultSize.width, resultSize.height)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.logError("bugbffp", e)
            e.message
        }

        // Reached only after the catch block, and returns a 24x24 blank bitmap.
        return Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
    }

    /**
     * Upper bound for the square limit in loadBitmapWithMaxSize.
     */
    private const val MAX_WIDTH_BITMAP = MAX_SAFE_SIZE

    /**
     * Uses one limit for both sides, capped at 4320. For example, maxWH 5000 becomes 4320, and an
     * 8640x4320 image then requests 4320x2160. On failure it returns a 100x100 blank bitmap
     * without logging.
     */
    @JvmStatic
    fun loadBitmapWithMaxSize(
        path: String,
        activity: ThemedActivity,
        imageSource: ObjectKey?,
        maxWH: Int
    ): Bitmap {
        return try {
            var maxWidth = maxWH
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
                com.bumptech.glide.Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .submit(resultSize.width, resultSize.height)
                    .get()
            } else {
                return com.bumptech.glide.Glide.with(activity)
                    .asBitmap()
                    .load(path)
                    .signature(imageSource)
                    .submit(resultSize.width, resultSize.height)
                    .get()
            }
        } catch (e: Throwable) {
            e.message
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Asks Glide for exactly maxWidth by maxHeight, with no ratio calculation and no fitCenter.
     */
    suspend fun getBitmapFromFilePathWithMaxSize(
        filePath: String,
        activity: FilterImageActivity,
        maxWidth: Int,
        maxHeight: Int,
        imageSource: ObjectKey?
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

    private fun getBitmapFromFilePathWithMaxSizeBlock(
        activity: FilterImageActivity,
        imageSource: ObjectKey?,
        filePath: String,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap {
        return try {
            if (imageSource == null) com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(filePath)
                .submit(maxWidth, maxHeight)
                .get()
            else com.bumptech.glide.Glide.with(activity)
                .asBitmap()
                .load(filePath)
                .signature(imageSource)
                .submit(maxWidth, maxHeight)
                .get()
        } catch (e: Throwable) {
            ErrorLogger.logError("pugpsfp1", e)
            activity.infoShort(activity.getString(R.string.cant_open_image))
            // The blank fallback has the requested size, unlike the fixed sizes used elsewhere.
            // createBitmap needs both values to be positive.
            Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Straight-line distance; for example, (0,0) to (3,4) is 5.
     */
    private fun distance(point1: Point, point2: Point): Double {
        return Math.sqrt(
            (point1.x.toFloat() - point2.x.toFloat()).toDouble().pow(2.0)
                    + (point1.y.toFloat() - point2.y.toFloat()).toDouble().pow(2.0)
        )
    }
}
