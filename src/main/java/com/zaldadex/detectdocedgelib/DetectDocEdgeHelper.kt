/*
 * Finds the four corners of a document in a bitmap and returns them as eight fractions of the
 * image size, each as x then y, in the order top-left, top-right, bottom-left, bottom-right. Both
 * detection methods scale the bitmap with a processor that is created lazily and kept in the
 * instance. They pass the scaled bitmap to RTT.findRectPoint, divide each pixel coordinate by the
 * scaled size, and swap implausible values for the matching image corner. The path variant first
 * decodes the file through Glide and falls back to the full-image corners on any error.
 */
package com.zaldadex.detectdocedgelib

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.dj.lib.rtt.RTT
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import com.bumptech.glide.signature.ObjectKey
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import processor.BitmapProcessor

class DetectDocEdgeHelper(context: Context) {
    /**
     * Created on the first detection call and then shared by both detection methods.
     */
    private var bitmapProcessor: BitmapProcessor? = null

    suspend fun detectDocEdgeSuspend(
        context: Context,
        bitmap: Bitmap,
        openZoomOut: Boolean
    ): List<Float> {
        // Runs the same steps as detectDocEdge on the Default dispatcher, so the scaling and
        // corner search stay off the caller's thread.
        return withContext(Dispatchers.Default) {
            if (bitmapProcessor == null) {
                bitmapProcessor = BitmapProcessor(context)
            }
            val scaleBm = bitmapProcessor!!.scaleBitmap(bitmap)
            val points = RTT.findRectPoint(scaleBm)

            // Dividing by the scaled bitmap's size turns pixels into fractions. For example,
            // points[0]=120 on width 400 gives 0.3, which is kept. points[2]=150 gives 0.375,
            // which is below 0.5, so index 2 becomes 1.
            val arrayF = Array(8) { 0f }
            arrayF[0] = points[0] / scaleBm.width
            arrayF[1] = points[1] / scaleBm.height
            arrayF[2] = points[2] / scaleBm.width
            arrayF[3] = points[3] / scaleBm.height
            arrayF[4] = points[4] / scaleBm.width
            arrayF[5] = points[5] / scaleBm.height
            arrayF[6] = points[6] / scaleBm.width
            arrayF[7] = points[7] / scaleBm.height

            // Normalized corner coordinates outside their half of the image fall back to the image corner
            if (arrayF[0] < 0 || arrayF[0] > 0.5) {
                arrayF[0] = 0f
            }

            if (arrayF[1] < 0 || arrayF[1] > 0.5) {
                arrayF[1] = 0f
            }

            if (arrayF[2] < 0.5 || arrayF[2] > 1) {
                arrayF[2] = 1f
            }

            if (arrayF[3] < 0 || arrayF[3] > 0.5) {
                arrayF[3] = 0f
            }

            if (arrayF[4] < 0 || arrayF[4] > 0.5) {
                arrayF[4] = 0f
            }

            if (arrayF[5] < 0.5 || arrayF[5] > 1) {
                arrayF[5] = 1f
            }

            if (arrayF[6] < 0.5 || arrayF[6] > 1) {
                arrayF[6] = 1f
            }

            if (arrayF[7] < 0.5 || arrayF[7] > 1) {
                arrayF[7] = 1f
            }
           arrayF.toList()
        }

    }

    /**
     * Blocking counterpart of detectDocEdgeSuspend, giving the same result on the caller's thread.
     */
    fun detectDocEdge(context: Context, bitmap: Bitmap, openZoomOut: Boolean): List<Float> {
        if (bitmapProcessor == null) {
            bitmapProcessor = BitmapProcessor(context)
        }
        val scaleBm = bitmapProcessor!!.scaleBitmap(bitmap)
        val points = RTT.findRectPoint(scaleBm)

        val arrayF = Array(8) { 0f }
        arrayF[0] = points[0] / scaleBm.width
        arrayF[1] = points[1] / scaleBm.height
        arrayF[2] = points[2] / scaleBm.width
        arrayF[3] = points[3] / scaleBm.height
        arrayF[4] = points[4] / scaleBm.width
        arrayF[5] = points[5] / scaleBm.height
        arrayF[6] = points[6] / scaleBm.width
        arrayF[7] = points[7] / scaleBm.height

        // Normalized corner coordinates outside their half of the image fall back to the image corner
        if (arrayF[0] < 0 || arrayF[0] > 0.5) {
            arrayF[0] = 0f
        }

        if (arrayF[1] < 0 || arrayF[1] > 0.5) {
            arrayF[1] = 0f
        }

        if (arrayF[2] < 0.5 || arrayF[2] > 1) {
            arrayF[2] = 1f
        }

        if (arrayF[3] < 0 || arrayF[3] > 0.5) {
            arrayF[3] = 0f
        }

        if (arrayF[4] < 0 || arrayF[4] > 0.5) {
            arrayF[4] = 0f
        }

        if (arrayF[5] < 0.5 || arrayF[5] > 1) {
            arrayF[5] = 1f
        }

        if (arrayF[6] < 0.5 || arrayF[6] > 1) {
            arrayF[6] = 1f
        }

        if (arrayF[7] < 0.5 || arrayF[7] > 1) {
            arrayF[7] = 1f
        }
        return arrayF.toList()
    }

    fun detectDocEdgeFromPath(
        lifecycleOwner: CameraActivity,
        filePath: String,
        modifiedTime: Long,
        openZoomOut: Boolean
    ): List<Float> {
        try {
            val bitmap: Bitmap = loadBitmap(lifecycleOwner, filePath, modifiedTime)
            // The activity serves as the Context used to create the processor on first use.
            return detectDocEdge(lifecycleOwner, bitmap, openZoomOut)
        } catch (e: Throwable) {
            // Any failure, whether in decoding or in detection, is logged and then replaced by the
            // full-image corners returned below.
            ErrorLogger.logError("ddehdde", e)
        }
        return defaultEdges
    }

    companion object {
        /**
         * Blocks on futureTarget.get(), so it must run off the main thread, where Glide rejects
         * this call. The time signature is part of the cache key, so a file rewritten at the same
         * path with a new modified time is decoded again. The bitmap is requested at a target size
         * of 256 by 256.
         */
        fun loadBitmap(activity: CameraActivity, uri: String?, timeSignature: Long): Bitmap {
            val futureTarget = Glide.with(activity).asBitmap().load(uri)
                .signature(ObjectKey(timeSignature)).submit(256, 256)
            val bitmap = futureTarget.get()
            return bitmap
        }

        /**
         * Full-image corners in the same order as detection produces: (0,0), (1,0), (0,1), (1,1).
         */
        val defaultEdges = arrayListOf(0f, 0f, 0f + 1f, 0f, 0f, 0f + 1f, 0f + 1f, 0f + 1f)
    }
}
