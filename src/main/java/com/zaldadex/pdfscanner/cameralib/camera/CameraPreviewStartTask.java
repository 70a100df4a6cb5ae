/*
 * Waits for an earlier camera thread to finish, makes sure the CameraHelper holds an open camera,
 * then starts the preview on the CameraView's surface. Camera selection, the preview display and
 * zoom are all applied through the same helper's shared fields. Failures while opening or starting
 * the preview are swallowed. Only exceptions outside those inner blocks, such as an interrupted
 * join, reach the caller.
 */
package com.zaldadex.pdfscanner.cameralib.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.appcompat.app.a.CameraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPreviewStartTask implements Function0<Object> {
    public final Thread previousThread;
    public final CameraHelper helper;

    public CameraPreviewStartTask(Thread cameraInitThread, CameraHelper cameraController) {
        this.previousThread = cameraInitThread;
        this.helper = cameraController;
    }

    @Override
    public final Object invoke() {
        try {
            Thread cameraInitThread = this.previousThread;
            if (cameraInitThread != null) {
                // Joining first means this task never touches the camera while the earlier thread
                // is still using the helper.
                cameraInitThread.join();
            }
            CameraHelper cameraController = this.helper;
            Number num = cameraController.cameraId;
            // With no camera id chosen yet, openCamera handles the selection and opening.
            if (num == null) {
                cameraController.openCamera();
            } else {
                int intValue = num.intValue();
                if (cameraController.camera == null) {
                    try {
                        // The open is attempted only when no camera is held yet, so a camera that
                        // is already open is reused.
                        cameraController.camera = Camera.open(intValue);
                        // The orientation field is reset to 0 after a successful open and counts
                        // failed opens in the catch below.
                        cameraController.orientation = 0;
                    } catch (Throwable unused) {
                        int retries = cameraController.orientation;
                        // This caps the recovery calls: with the count at 0, one failure calls
                        // startPreview and sets it to 1, a second failure does the same and sets
                        // it to 2, and a third failure does nothing.
                        if (retries < 2) {
                            cameraController.startPreview();
                            int retries2 = retries + 1;
                            cameraController.orientation = retries2;
                        }
                    }
                }
            }
            Surface surface = null;
            CameraView cameraView = cameraController.cameraView;
            SurfaceHolder holder = cameraView != null ? cameraView.getSurfaceHolder() : null;
            if (holder != null) {
                surface = holder.getSurface();
            }
            // The preview starts only when the view already has a surface; otherwise the task
            // returns without starting it.
            if (surface != null) {
                Camera camera = cameraController.camera;
                CameraView view = camera != null ? cameraController.cameraView : null;
                SurfaceHolder previewHolder = view != null ? view.getSurfaceHolder() : null;
                if (camera != null && previewHolder != null) {
                    try {
                        // Parameters are configured before the display is attached and the preview
                        // starts; zoom is then reset to 0.0 on the running camera.
                        cameraController.configureParameters();
                        camera.setPreviewDisplay(previewHolder);
                        camera.startPreview();
                        cameraController.zoomController.applyZoom(camera, 0.0f);
                    } catch (Throwable unused2) {
                    }
                }
            }
            return Unit.INSTANCE;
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
