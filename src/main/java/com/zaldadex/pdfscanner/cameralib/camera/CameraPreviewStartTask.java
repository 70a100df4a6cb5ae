package com.zaldadex.pdfscanner.cameralib.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.appcompat.app.a.CameraView;

import functions.NoArgFunction;
import threads.CameraInitThread;
import values.UnitValue;

/**
 * Opens the camera if needed and starts the preview on the view's surface after any earlier init
 * thread has finished.
 */
public final class CameraPreviewStartTask implements NoArgFunction {
    public final CameraInitThread previousThread;
    public final CameraController helper;

    public CameraPreviewStartTask(CameraInitThread cameraInitThread, CameraController cameraController) {
        this.previousThread = cameraInitThread;
        this.helper = cameraController;
    }

    @Override
    public final Object invoke() {
        try {
            CameraInitThread cameraInitThread = this.previousThread;
            if (cameraInitThread != null) {
                cameraInitThread.join();
            }
            CameraController cameraController = this.helper;
            Number num = cameraController.cameraId;
            // With no camera id chosen yet, lockCamera handles the selection and opening.
            if (num == null) {
                cameraController.lockCamera();
            } else {
                int intValue = num.intValue();
                if (cameraController.camera == null) {
                    try {
                        // A successful open resets the retry counter.
                        cameraController.camera = Camera.open(intValue);
                        cameraController.openRetries = 0;
                    } catch (Throwable unused) {
                        int retries = cameraController.openRetries;
                        // Up to two failed opens release the lock and raise the counter. After
                        // that, failures are ignored and the camera stays null.
                        if (retries < 2) {
                            cameraController.unlockCamera();
                            int retries2 = retries + 1;
                            cameraController.openRetries = retries2;
                        }
                    }
                }
            }
            Surface surface = null;
            CameraView cameraView = cameraController.previewView;
            SurfaceHolder holder = cameraView != null ? cameraView.getSurfaceHolder() : null;
            if (holder != null) {
                surface = holder.getSurface();
            }
            // Without a ready surface the preview cannot start, so the task ends quietly and
            // leaves the camera open.
            if (surface != null) {
                Camera camera = cameraController.camera;
                CameraView view = camera != null ? cameraController.previewView : null;
                SurfaceHolder previewHolder = view != null ? view.getSurfaceHolder() : null;
                if (camera != null && previewHolder != null) {
                    try {
                        // Parameters have to be applied before the preview starts. Zoom is then
                        // reset to 0 on the new preview.
                        cameraController.applyParameters();
                        camera.setPreviewDisplay(previewHolder);
                        camera.startPreview();
                        cameraController.zoomController.setZoom(camera, 0.0f);
                    } catch (Throwable unused2) {
                    }
                }
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from join) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
