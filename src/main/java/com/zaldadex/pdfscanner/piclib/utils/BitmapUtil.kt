package com.zaldadex.pdfscanner.piclib.utils

import O2.d_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size
import com.bumptech.glide.Glide
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bitmap工具类。
 */
object BitmapUtil {
    /**
     * Loads the image at this path through Glide, sized by whichever of bitmapWidth and
     * bitmapHeight are non-null and non-zero. Any failure is logged and retried once with
     * isFirstTry false. A second failure returns a blank 24x24 ARGB_8888 bitmap instead of
     * throwing.
     */
    private suspend fun String.getBitmapFromFilePath(context: Context, bitmapWidth:Int?, bitmapHeight:Int?,objectKey: d_2?,isFirstTry:Boolean): Bitmap {
        return withContext(Dispatchers.IO) {
            try {
                // Both bounds given: fit inside the box keeping the source aspect ratio, never
                // exceeding the source size on the limiting side.
                if(bitmapWidth!=null&&bitmapHeight!=null&&bitmapWidth!=0&&bitmapHeight!=0){

                    val imageSize = ImageSizeUtil.getImageSize(context, this@getBitmapFromFilePath)

                    val w_h_rate = imageSize.width*1.0f/imageSize.height
                    val w_h_rate_expected = bitmapWidth*1.0f/bitmapHeight
                    var tw: Int
                    var th: Int
                    // Source relatively wider than the box, so width limits. For example,
                    // 4000x3000 into 1000x1000 gives rate 1.33 > 1, tw 1000, th 750.
                    if(w_h_rate>w_h_rate_expected){
                        tw = imageSize.width
                        if(tw>bitmapWidth){
                            tw = bitmapWidth
                        }
                        th = (tw/w_h_rate).toInt()
                    }else{
                        // Source relatively taller or equal in ratio, so height limits. For
                        // example, 3000x4000 into 1000x1000 gives th 1000, tw 750.
                        th = imageSize.height
                        if(th>bitmapHeight){
                            th = bitmapHeight
                        }
                        tw = (th*w_h_rate).toInt()
                    }
                    // A non-null objectKey is passed as the Glide signature, so cached results are
                    // keyed by it as well as the path.
                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).b()
                        val futureTarget = request.submit(tw,th)
                        // get() blocks this IO thread until Glide delivers the bitmap or throws,
                        // and any throw lands in the catch below.
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .b()
                        val futureTarget = request.submit(tw,th)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }


                }else if(bitmapWidth!=null&&bitmapWidth!=0){
                    val imageSize = ImageSizeUtil.getImageSize(context, this@getBitmapFromFilePath)
                    // Only width given: height follows the source ratio. For example, width 800
                    // for a 4000x3000 source gives 600.
                    val bitmapHeightConverted : Int = (bitmapWidth*1.0f*imageSize.height/imageSize.width).toInt()

                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).b()
                        val futureTarget = request.submit(bitmapWidth,bitmapHeightConverted)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .b()
                        val futureTarget = request.submit(bitmapWidth,bitmapHeightConverted)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }

                }else if(bitmapHeight!=null&&bitmapHeight!=0){
                    val imageSize = ImageSizeUtil.getImageSize(context, this@getBitmapFromFilePath)
                    // Only height given: width follows the source ratio. For example, height 600
                    // for a 4000x3000 source gives 800.
                    val bitmapWidthConverted : Int = (bitmapHeight*1.0f*imageSize.width/imageSize.height).toInt()

                    if(objectKey==null){
                        val request = Glide.with(context).asBitmap().load(this@getBitmapFromFilePath).b()
                        val futureTarget = request.submit(bitmapWidthConverted,bitmapHeight)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }else{
                        val request = Glide.with(context).asBitmap()
                            .load(this@getBitmapFromFilePath).signature(objectKey)
                            .b()
                        val futureTarget = request.submit(bitmapWidthConverted,bitmapHeight)
                        val cachedBitmap = futureTarget.get()
                        cachedBitmap
                    }

                }else{
                    val imageSize = ImageSizeUtil.getImageSize(context, this@getBitmapFromFilePath)
                    val w_h_rate = imageSize.width*1.0f/imageSize.height
                    var actualSize: Size = imageSize
                    // Cap the longer side at 4320 px while keeping the aspect ratio
                    if(imageSize.width>4320||imageSize.height>4320){
                        // For example, 6000x4000 becomes 4320x2880; a square source takes the else
                        // branch and becomes 4320x4320.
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
                if(isFirstTry){
                    ErrorLogger.logError("bugbffpfirst",e)
                    // Retry once with the same arguments; passing false stops any further
                    // recursion.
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
     * Falls back to d_2 built from the path when objectKey is null. Unlike the method above,
     * errors are not caught here and reach the caller.
     */
    suspend fun String.getBitmapFromFilePathWithMaxSize(context: Context,maxWidth: Int,maxHeight: Int,objectKey:d_2?): Bitmap {
        return withContext(Dispatchers.IO){
            val ob = objectKey?:d_2(this@getBitmapFromFilePathWithMaxSize)

            val s = Glide.with(context).asBitmap().signature(ob).load(this@getBitmapFromFilePathWithMaxSize).b().submit(maxWidth,maxHeight).get()
            s
        }
    }

    suspend fun getBitmapFromFilePath(context: Context, path: String, bitmapWidth:Int?, bitmapHeight:Int?,objectKey: d_2?): Bitmap {
        return path.getBitmapFromFilePath(context,bitmapWidth,bitmapHeight,objectKey,true)
    }

    /**
     * Rotates with filtering; createBitmap sizes the result to the rotated bounds, so 90 degrees
     * swaps width and height.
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
    /**
     * Each axis is scaled independently to exactly width by height, so the aspect ratio is not
     * kept. For example, 200x100 to 100x100 uses xRate 0.5 and yRate 1.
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




}
