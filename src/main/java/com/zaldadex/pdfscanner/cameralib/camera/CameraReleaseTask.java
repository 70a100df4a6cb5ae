/*
 * Runs one of two jobs chosen by type. Type 0 shuts the camera down: it waits for the init thread,
 * turns flash off, stops the preview, cancels the pending autofocus reset and releases the camera.
 * Any other type casts target to a SystemHandler and helper to a String and returns the result of
 * handle. The fields are typed Object, so passing the wrong objects for the chosen type fails with
 * a ClassCastException.
 */
package com.zaldadex.pdfscanner.cameralib.camera;

import android.hardware.Camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.file.scan.ScanTask;

import java.util.List;

import lib.android.wps.system.SystemHandler;

public final class CameraReleaseTask implements Function0<Object> {
    public final int   type;
    public final Object target;
    public final Object helper;

    public CameraReleaseTask(int i, Object target, Object helper) {
        this.type   = i;
        this.target = target;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                default:
                    // The default branch covers every type other than 0.
                    SystemHandler handler = (SystemHandler) this.target;
                    String file = (String) this.helper;
                    return handler.handle(file);
                case 0:
                    Thread cameraInitThread = (Thread) this.target;
                    if (cameraInitThread != null) {
                        cameraInitThread.join();
                    }
                    CameraHelper cameraController = (CameraHelper) this.helper;
                    try {
                        Camera camera = cameraController.camera;
                        Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
                        List<String> supportedFlashModes = parameters != null ? parameters.getSupportedFlashModes() : null;
                        // Flash is changed only when the camera reports a non-empty list of flash
                        // modes that includes FLASH_MODE_OFF.
                        if (supportedFlashModes != null && !supportedFlashModes.isEmpty() && parameters != null) {
                            List<String> flashModes = parameters.getSupportedFlashModes();
                            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                Camera camera2 = cameraController.camera;
                                if (camera2 != null) {
                                    camera2.setParameters(parameters);
                                }
                            }
                        }
                    } catch (Throwable unused) {
                    }
                    // Each shutdown step has its own try, so a failure in flash or stopPreview
                    // does not skip releasing the camera.
                    try {
                        Camera camera3 = cameraController.camera;
                        if (camera3 != null) {
                            camera3.stopPreview();
                        }
                    } catch (Throwable unused2) {
                    }
                    try {
                        // The callback is removed before release so the autofocus reset cannot run
                        // against a released camera.
                        ScanTask scanTask = cameraController.autoFocusResetTask;
                        if (scanTask != null) {
                            cameraController.handler.removeCallbacks(scanTask);
                        }
                        Camera camera4 = cameraController.camera;
                        if (camera4 != null) {
                            camera4.release();
                        }
                        // These are cleared only if release did not throw; a null cameraId makes
                        // CameraPreviewStartTask go through openCamera next time.
                        cameraController.camera   = null;
                        cameraController.cameraId = null;
                    } catch (Throwable unused3) {
                    }
                    return Unit.INSTANCE;
            }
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
