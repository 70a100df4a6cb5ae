/*
 * Coroutine body for a captured shot. It saves and queues the bytes, clears `saveJob`, cancels the
 * capture timeout, restores the torch and preview, then calls `finishWithResult`. The listener
 * must be a `CameraActivity`, or the cast throws.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import picture.TakePictureListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import kotlinx.coroutines.CoroutineScope
import camerasize.CameraSize

internal class CameraHelperTakePhotoClosure1x1(
    private val helper: CameraHelper,
    private val data: ByteArray,
    private val cameraId: Int,
    private val filePath: String,
    private val deviceRotation: Int,
    private val cameraPreviewSize: CameraSize,
    private val showPreviewMaxSize: CameraSize,
    private val userSeePreviewMaxSize: CameraSize,
    private val maxPicSize: Int,
    private val listener: TakePictureListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the file and EXIF are written; later processing runs as a separate queued
        // job.
        helper.saveResult(filePath, data, cameraId, deviceRotation, cameraPreviewSize, showPreviewMaxSize, userSeePreviewMaxSize, maxPicSize)
        helper.saveJob = null
        // Cancels the timeout callback now that the picture has been handled.
        helper.takePictureTimeout?.let { helper.handler.removeCallbacks(it) }
        try {
            helper.previewState = false
            helper.setTorch(helper.torchEnabled)
            helper.startPreview()
        } catch (e: Throwable) {
            // One retry if restoring the torch or the preview threw; a second failure leaves this
            // method.
            helper.startPreview()
        }
        (listener as CameraActivity).finishWithResult()
    }
}
