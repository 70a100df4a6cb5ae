/*
 * Suspend lambda that returns a copy of `bitmap` rotated by `angle` degrees.
 */
package com.zaldadex.pdfscanner.cameralib.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.CoroutineScope

internal class CameraHelperRotateBitmapClosure2(private val angle: Float, private val bitmap: Bitmap) :
    suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // `filter` set to true smooths pixels, and 90 degrees swaps the sides, so 4000x3000
        // becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
