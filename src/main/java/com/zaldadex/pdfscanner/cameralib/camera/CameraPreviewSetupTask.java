package com.zaldadex.pdfscanner.cameralib.camera;

import android.content.SharedPreferences;
import android.hardware.Camera;

import androidx.appcompat.app.a.CameraView;

import calculator.CameraSizeCalculator;
import camerasize.CameraSize;
import functions.NoArgFunction;
import values.UnitValue;

/**
 * Works out the preview size for the requested view size while holding the camera lock, then hands
 * it to the UI thread.
 */
public final class CameraPreviewSetupTask implements NoArgFunction {
    public final CameraController helper;
    public final int width;
    public final int height;
    public final CameraView view;
    public final int cbWidth;
    public final int cbHeight;
    public final SharedPreferences prefs;

    public CameraPreviewSetupTask(CameraController cameraController, int width, int height, CameraView cameraView, int cbWidth, int cbHeight, SharedPreferences sharedPreferences) {
        this.helper = cameraController;
        this.width = width;
        this.height = height;
        this.view = cameraView;
        this.cbWidth = cbWidth;
        this.cbHeight = cbHeight;
        this.prefs = sharedPreferences;
    }

    @Override
    public final Object invoke() {
        int width = this.width;
        int height = this.height;
        CameraView cameraView = this.view;
        int cbWidth = this.cbWidth;
        int cbHeight = this.cbHeight;
        SharedPreferences sharedPreferences = this.prefs;
        CameraController cameraController = this.helper;
        // lockCamera may open the camera. When it is still null afterwards, the task returns
        // early.
        cameraController.lockCamera();
        try {
            Camera camera = cameraController.camera;
            if (camera == null) {
                // This early return skips unlockCamera.
                return UnitValue.INSTANCE;
            }
            CameraSize calculate = CameraSizeCalculator.calculate(camera, new CameraSize(width, height));
            cameraController.previewSize = calculate;
            // The view has to be changed on its own thread, so the update is posted.
            cameraView.post(new PreviewSizeSaver(cameraView, calculate, cbWidth, cbHeight, sharedPreferences));
        } catch (Throwable unused) {
        }
        // Runs after a caught failure as well, but not after the null-camera return.
        cameraController.unlockCamera();
        return UnitValue.INSTANCE;
    }
}
