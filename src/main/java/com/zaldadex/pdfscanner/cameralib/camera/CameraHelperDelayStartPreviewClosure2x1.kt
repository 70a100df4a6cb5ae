/*
 * Waits for an earlier operation thread, makes sure a camera is open, then starts the preview on
 * the view's surface. If no camera id is set, it opens through `openCamera`; otherwise it opens
 * the camera by id, using `orientation` as a retry counter. The preview starts only when the view
 * has a surface and a camera exists.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import android.hardware.Camera
import com.zaldadex.pdfscanner.loglib.ErrorLogger

internal class CameraHelperDelayStartPreviewClosure2x1(private val currentOperateThread: Thread?, private val helper: CameraHelper) :
    () -> Unit {
    override fun invoke() {
        // Blocks until the given thread ends, so this open and start does not overlap the
        // operation still running on it.
        currentOperateThread?.join()
        val cameraId = helper.cameraId
        if (cameraId == null) {
            helper.openCamera()
        } else {
            if (helper.camera == null) {
                try {
                    helper.camera = Camera.open(cameraId.toInt())
                    // A successful open resets the counter that limits retries.
                    helper.orientation = 0
                } catch (e: Throwable) {
                    ErrorLogger.logError("chspo", e)
                    // retry opening the camera at most twice
                    if (helper.orientation < 2) {
                        // The counter rises after each retry, so starting from 0 only the values 0
                        // and 1 lead to a retry.
                        helper.startPreview(); helper.orientation++
                    }
                }
            }
        }
        if (helper.cameraView?.surfaceHolder?.surface != null) {
            val d1 = helper.camera
            if (d1 != null) {
                // Reads the holder again because `cameraView` may change after the check; if it is
                // now null, nothing is started.
                val surfaceHolder1 = helper.cameraView?.surfaceHolder ?: return
                try {
                    // Parameters are set before the display is attached and the preview starts;
                    // any failure is logged and the preview stays off.
                    helper.configureParameters()
                    d1.setPreviewDisplay(surfaceHolder1)
                    d1.startPreview()
                    helper.zoomController.applyZoom(d1, 0f)
                } catch (e: Throwable) {
                    ErrorLogger.logError("chsp", e)
                }
            }
        }
    }
}
