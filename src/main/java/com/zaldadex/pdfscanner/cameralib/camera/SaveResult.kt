/*
 * Writes captured JPEG bytes to `filePath` on the IO dispatcher and records the orientation in
 * EXIF. It then queues `retrofitResult` behind the previous `pendingJob`, so jobs run one after
 * another, and adds each job to `jobs`. Any failure closes the stream and drops the error, and no
 * job is queued.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import androidx.exifinterface.media.ExifInterface
import com.zaldadex.pdfscanner.cameralib.camera.util.CameraUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import camerasize.CameraSize

internal suspend fun CameraHelper.saveResult(
    filePath: String,
    imageData: ByteArray,
    cameraId: Int,
    deviceRotation: Int,
    cameraPreviewSize: CameraSize,
    showPreviewMaxSize: CameraSize,
    userSeePreviewMaxSize: CameraSize,
    maxPicSize: Int
) {
    withContext(Dispatchers.IO) {
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(CameraHelper.createFileWithParents(filePath))
            fileOutputStream.write(imageData)
            fileOutputStream.flush()
            fileOutputStream.close()
            val resultOrientation =
                (CameraUtil.getCameraDisplayOrientation(this@saveResult.activity, cameraId) + deviceRotation) % 360
            if (resultOrientation != 0) {
                // Any result other than 90, 180 or 270 is written as `ORIENTATION_UNDEFINED`.
                val exifOrientation = when (resultOrientation) {
                    0 -> ExifInterface.ORIENTATION_NORMAL
                    90 -> ExifInterface.ORIENTATION_ROTATE_90
                    180 -> ExifInterface.ORIENTATION_ROTATE_180
                    270 -> ExifInterface.ORIENTATION_ROTATE_270
                    else -> ExifInterface.ORIENTATION_UNDEFINED
                }
                val imageFile = File(filePath)
                if (imageFile.exists()) {
                    val exifInterface = ExifInterface(filePath)
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, exifOrientation.toString())
                    exifInterface.saveAttributes()
                }
            }
            // Read before `pendingJob` is reassigned, so the new job joins the old job and not
            // itself.
            val nowJob = pendingJob
            // each job waits for the previous one before processing its picture
            pendingJob = scope.launch(Dispatchers.IO) {
                nowJob?.join()
                // Gets the in-memory `imageData`, not bytes read back from the file.
                CameraHelper.retrofitResult(this@saveResult, filePath, imageData, cameraId, deviceRotation, cameraPreviewSize,
                    showPreviewMaxSize, userSeePreviewMaxSize, maxPicSize)
            }
            pendingJob?.let { jobs.add(it) }
        } catch (e: Throwable) {
            try {
                fileOutputStream?.close()
            } catch (e: Throwable) {
            }
        }
    }
}
