/*
 * Receives the captured picture data from the camera and hands it to a coroutine, together with
 * the rotation, file name, quality, the three sizes, the mode and the activity captured at
 * construction. The coroutine is launched in the CameraHelper's scope with an empty extra context
 * and default start. Its Job is stored in the helper's saveJob field, replacing any earlier
 * reference. No processing happens inside the callback itself; the closure receives the same byte
 * array the camera delivered.
 */
package com.zaldadex.pdfscanner.cameralib.camera;

import android.hardware.Camera;

import camerasize.CameraSize;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;

public final class PictureTakenCallback implements android.hardware.Camera.PictureCallback {
    public final int          rotation;
    public final String       fileName;
    public final int          quality;
    public final CameraSize   pictureSize;
    public final CameraSize   previewSize;
    public final CameraSize   outputSize;
    public final CameraActivity activity;
    public final CameraHelper helper;
    public final int mode;

    public PictureTakenCallback(
            CameraHelper cameraController,
            int rotation,
            String fileName,
            int quality,
            CameraSize pictureSize,
            CameraSize previewSize,
            CameraSize outputSize,
            int mode,
            CameraActivity cameraActivity) {
        this.helper = cameraController;
        this.rotation = rotation;
        this.fileName = fileName;
        this.quality = quality;
        this.pictureSize = pictureSize;
        this.previewSize = previewSize;
        this.outputSize = outputSize;
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final void onPictureTaken(byte[] bArr, Camera camera) {
        CameraHelper      cameraController = helper;
        CameraActivity    cameraActivity   = this.activity;
        int               rotation         = this.rotation;
        String            str              = this.fileName;
        int               quality           = this.quality;
        CameraSize        pictureSize      = this.pictureSize;
        CameraSize        previewSize      = this.previewSize;
        CameraSize        outputSize       = this.outputSize;
        int mode            = this.mode;
        // CoroutineStart.DEFAULT schedules the closure right away, and EmptyCoroutineContext
        // leaves the scope's own context in charge.
        cameraController.saveJob = kotlinx.coroutines.BuildersKt.launch(cameraController.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraHelperTakePhotoClosure1x1(cameraController, bArr, rotation, str, quality, pictureSize, previewSize, outputSize, mode, cameraActivity));
    }
}
