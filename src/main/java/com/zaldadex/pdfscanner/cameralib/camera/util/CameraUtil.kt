/*
 * Picks picture and preview sizes for the legacy android.hardware.Camera API and works out the
 * rotation for its preview. Both size methods read the camera's current parameters and favour
 * sizes of at least 1920x1080. The preview method also requires an aspect ratio that some such
 * picture size shares. When nothing qualifies, both methods drop to looser lists and finally
 * return the shared fallbackSize.
 */
package com.zaldadex.pdfscanner.cameralib.camera.util

import android.app.Activity
import android.hardware.Camera
import android.view.Surface
import camerasize.CameraSize
import kotlin.math.abs
import kotlin.math.max

object CameraUtil {

    /**
     * Falls through four tiers. First, the largest 1080p-or-larger picture size whose aspectRatio
     * is within 0.01 of the desired one. Then the largest 1080p-or-larger size. Then the largest
     * supported size. Then fallbackSize.
     */
    fun getBestCameraCaptureSize(camera: Camera, desiredSize: CameraSize): CameraSize {
        val supportedPictureSizes = camera.parameters.supportedPictureSizes
        val result = supportedPictureSizes
            .map { CameraSize(it.width, it.height) }
            .filter { it.width * it.height >= 1920 * 1080 }

        // Sorts by descending pixel area, so each tier's first hit is its biggest size.
        val availableSizes = result.sortedWith { o1, o2 ->
            (o2.width * o2.height).compareTo(o1.width * o1.height)
        }
        for (size in availableSizes) {
            val aspectRatio = size.aspectRatio()
            if (abs(aspectRatio - desiredSize.aspectRatio()) < 0.01) {
                return size
            }
        }

        // Reached only when no size matched the ratio; result and availableSizes hold the same
        // elements, so either emptiness check works.
        if (result.isNotEmpty()) {
            return availableSizes.first()
        }

        // get first one
        val fallbackResult = supportedPictureSizes
            .map { CameraSize(it.width, it.height) }
            .sortedWith { o1, o2 -> (o2.width * o2.height).compareTo(o1.width * o1.height) }

        if (fallbackResult.isNotEmpty()) {
            return fallbackResult.first()
        }

        return fallbackSize
    }

    fun getBestCameraPreviewSize(camera: Camera, desiredSize: CameraSize): CameraSize {
        val params = camera.parameters
        val supportedPreviewSizes = params.supportedPreviewSizes
        val supportedPictureSizes: List<Camera.Size?> = params.supportedPictureSizes
        val ps = ArrayList<CameraSize>()
        // Bounds are 0.6x to 1.5x of the desired size, with a 1280 floor on the maxima. For a
        // desired 1080x1920 they are height 1152..2880 and width 648..1620, so a 1920x1080 preview
        // is kept.
        val maxHeight = max((desiredSize.height * 1.5).toInt(), 1280)
        val maxWidth = max((desiredSize.width * 1.5).toInt(), 1280)
        val minHeight = (desiredSize.height * 0.6).toInt()
        val minWidth = (desiredSize.width * 0.6).toInt()
        for (size in supportedPreviewSizes) {
            val width = size!!.width
            val height = size.height
            // preview sizes are landscape, so their width is matched against the desired height
            if (width in minHeight..maxHeight && height in minWidth..maxWidth) {
                ps.add(CameraSize(width, height))
            }
        }
        // The ratio is inverted because candidates are compared as width/height of landscape
        // sizes.
        val targetRatio = 1 / desiredSize.aspectRatio()
        ps.sortWith({ o1, o2 ->
            val o1Ratio = (o1.width * 1.0f / o1.height)
            val o2Ratio = (o2.width * 1.0f / o2.height)
            val diff1 = abs(o1Ratio - targetRatio)
            val diff2 = abs(o2Ratio - targetRatio)
            val diff = diff1 - diff2
            // Sizes whose ratio distances differ by under 0.001 count as ties, and the larger area
            // goes first; otherwise the closer ratio goes first.
            return@sortWith if (abs(diff) < 0.001) {
                (o2.width * o2.height) - (o1.width * o1.height)
            } else if (diff < 0.0F) {
                return@sortWith -1
            } else {
                return@sortWith 1;
            }
        })

        val validPictureSizes = ArrayList<CameraSize>()
        for (ep in supportedPictureSizes) {
            if (ep!!.width * ep.height >= 1920 * 1080) {
                validPictureSizes.add(CameraSize(ep.width, ep.height))
            }
        }
        validPictureSizes.sortWith { o1, o2 ->
            (o2.width * o2.height).compareTo(o1.width * o1.height)
        }
        // Walks candidates from closest ratio onward and returns the first whose aspectRatio is
        // within 0.01 of any 1080p-or-larger picture size, keeping preview and capture framing
        // alike.
        for (size in ps) {
            val ratio = size.aspectRatio()
            for (pictureSize in validPictureSizes) {
                val pictureRatio = pictureSize.aspectRatio()
                if (abs(ratio - pictureRatio) < 0.01) {
                    return size
                }
            }
        }

        if (ps.isNotEmpty()) {
            return ps.first()
        }

        // Last resort: applies the same ratio ordering to every supported preview size, ignoring
        // the size bounds.
        supportedPreviewSizes.sortWith { o1, o2 ->
            val o1Ratio = (o1.width * 1.0f / o1.height)
            val o2Ratio = (o2.width * 1.0f / o2.height)
            val diff1 = abs(o1Ratio - targetRatio)
            val diff2 = abs(o2Ratio - targetRatio)
            val diff = diff1 - diff2
            return@sortWith if (abs(diff) < 0.001) {
                (o2.width * o2.height) - (o1.width * o1.height)
            } else if (diff < 0.0F) {
                return@sortWith -1
            } else {
                return@sortWith 1;
            }
        };

        if (supportedPreviewSizes.isNotEmpty()) {
            val first = supportedPreviewSizes.first()
            return CameraSize(first.width, first.height)
        }

        return fallbackSize
    }

    val fallbackSize = CameraSize(1920, 1080)

    /**
     * 计算摄像头预览画面的旋转角度（相对于自然方向），也可以用于静止画面的旋转角度
     */
    fun getCameraDisplayOrientation(
        activity: Activity,
        cameraId: Int
    ): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = activity.windowManager.defaultDisplay
            .rotation
        var degrees = 0
        // An unrecognised rotation value leaves degrees at 0.
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            else -> {}
        }
        // Example: a front sensor at 270 with display rotation 90 gives (360 - 0) % 360 = 0. A
        // back sensor at 90 with rotation 90 gives 0; with rotation 0 it gives 90.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360 // compensate the mirror
        } else { // back-facing
            (info.orientation - degrees + 360) % 360
        }
    }

}
