/*
 * Finds a document's four corners in an image as eight coordinates scaled to 0..1. A path is
 * loaded through Glide with a 720 by 720 override. A native session kept in session turns the
 * bitmap into an edge bitmap, and RTT.findRectPoint reads the corner points from it. Missing
 * input, a recycled bitmap, an uninitialized native helper or any error yields defaultCorners.
 * detectCorners creates the session lazily; release frees it and clears the field, so a later call
 * builds a new one.
 */
package app.edge

import android.content.Context
import android.graphics.Bitmap
import app.collections.CollectionUtils
import app.dispatch.ListUtils
import app.detect.EdgeDetectSession
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.dj.lib.rtt.RTT
import com.zaldadex.pdfscanner.loglib.ErrorLogger
import com.lib.detect.edge.MNNDetectEdgeNativeHelper
import java.io.File

class EdgeDetector(context: Context) {
    var session: EdgeDetectSession? = null

    fun release() {
        try {
            val session = this.session
            if (session != null) {
                try {
                    // The native release is skipped when the helper is not initialized, and an
                    // exception there is only logged, so the field is still cleared below.
                    if (MNNDetectEdgeNativeHelper.isInitialized) {
                        MNNDetectEdgeNativeHelper.releaseSession(session.handle)
                    }
                } catch (e: Exception) {
                    ErrorLogger.logError(
                        "MNNDetectEdgeImageHelper destroy: " + e.message,
                        e
                    )
                }
            }
            this.session = null
        } catch (error: Throwable) {
            ErrorLogger.logError("destroy error:" + error.message, error)
        }
    }

    fun detectCorners(context: Context, bitmap: Bitmap): List<Float> {
        // A recycled bitmap returns the defaults before any session is created.
        if (bitmap.isRecycled) return defaultCorners
        if (session == null) {
            session = EdgeDetectSession(context)
        }
        val session = this.session
        if (session != null && !bitmap.isRecycled) {
            var returnBitmap: Bitmap? = null
            // With no initialized native helper, or a null result from it, there is no edge bitmap
            // and the defaults are returned.
            val edgeBitmap = if (MNNDetectEdgeNativeHelper.isInitialized) MNNDetectEdgeNativeHelper.processImageWithMNN(session.handle, bitmap) else null
            if (edgeBitmap != null) {
                returnBitmap = edgeBitmap
            }
            val edgeBitmap2 = returnBitmap
            if (edgeBitmap2 != null) {
                val xy = RTT.findRectPoint(edgeBitmap2)
                val cornersF = FloatArray(8)
                // Each coordinate is divided by the edge bitmap's size, e.g. x 360 on a 720-wide
                // bitmap becomes 0.5; values outside 0..1 are clamped below.
                cornersF[0] = xy[0] / edgeBitmap2.width
                cornersF[1] = xy[1] / edgeBitmap2.height
                cornersF[2] = xy[2] / edgeBitmap2.width
                cornersF[3] = xy[3] / edgeBitmap2.height
                cornersF[4] = xy[4] / edgeBitmap2.width
                cornersF[5] = xy[5] / edgeBitmap2.height
                cornersF[6] = xy[6] / edgeBitmap2.width
                cornersF[7] = xy[7] / edgeBitmap2.height
                for (i in 0..7) {
                    if (cornersF[i] < 0.0f) {
                        cornersF[i] = 0.0f
                    } else if (cornersF[i] > 1.0f) {
                        cornersF[i] = 1.0f
                    }
                }
                return ListUtils.toFloatList(cornersF)
            }
        }
        return defaultCorners
    }

    fun detectCornersFromPath(context: Context, filePath: String?): List<Float> {
        try {
            if (filePath != null) {
                if (filePath.isNotEmpty()) {
                    val file = File(filePath)
                    if (!file.exists()) {
                        return defaultCorners
                    }
                    // The file's modification time is the Glide cache signature, so a changed file
                    // is decoded again; get blocks until the load ends.
                    return detectCorners(context, loadBitmap(context, filePath, file.lastModified()))
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, a failed image load included, is logged and gives the defaults.
            ErrorLogger.logError("detectDocEdgeSync error: " + e.message, e)
        }
        return defaultCorners
    }

    companion object {
        /**
         * x,y pairs for top-left, top-right, bottom-left and bottom-right of the whole image.
         */
        @JvmField
        val defaultCorners: ArrayList<Float> = CollectionUtils.toArrayList(
            0.0f,
            0.0f,
            1.0f,
            0.0f,
            0.0f,
            1.0f,
            1.0f,
            1.0f
        )

        @JvmStatic
        fun loadBitmap(context: Context, imagePath: String, imageFileModTime: Long): Bitmap {
            return Glide.with(context).asBitmap().load(imagePath)
                .signature(ObjectKey(imageFileModTime))
                .apply(RequestOptions().override(720, 720))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        }
    }
}
