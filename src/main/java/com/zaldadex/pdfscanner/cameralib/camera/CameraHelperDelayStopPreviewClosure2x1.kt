/*
 * Waits for the given thread, then shuts the camera down in three steps: flash off, preview
 * stopped, then release. Each step has its own empty catch, so a failure in one does not skip the
 * next. Clearing `cameraId` makes the next start go through `openCamera`.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import android.hardware.Camera

internal class CameraHelperDelayStopPreviewClosure2x1(private val currentOperateThread: Thread?, private val helper: CameraHelper) :
    () -> Unit {
    override fun invoke() {
        currentOperateThread?.join()
        try {
            val dParam = helper.camera?.parameters
            val flashModes = dParam?.supportedFlashModes
            // Flash is written only when `FLASH_MODE_OFF` is in the supported list.
            if (dParam != null && !flashModes.isNullOrEmpty() && flashModes.contains(
                    Camera.Parameters.FLASH_MODE_OFF)) {
                dParam.flashMode = Camera.Parameters.FLASH_MODE_OFF
                helper.camera?.parameters = dParam
            }
        } catch (e: Throwable) {
        }
        try {
            helper.camera?.stopPreview()
        } catch (e: Throwable) {
        }
        try {
            // The queued autofocus reset is removed from the handler before the release.
            helper.autoFocusResetTask?.let { helper.handler.removeCallbacks(it) }
            helper.camera?.release()
            // If `release` throws, `camera` and `cameraId` keep their values.
            helper.camera = null
            helper.cameraId = null
        } catch (e: Throwable) {
        }
    }
}
