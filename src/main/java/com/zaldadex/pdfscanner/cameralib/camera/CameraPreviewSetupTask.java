/*
 * Opens the camera through the shared CameraHelper, picks a preview size for the requested width
 * and height, and then starts the preview. The chosen size is stored on the helper and handed to a
 * PreviewSizeSaver, which is posted to the CameraView. The task reads only the values captured at
 * construction.
 */
package com.zaldadex.pdfscanner.cameralib.camera;

import android.content.SharedPreferences;
import android.hardware.Camera;

import androidx.appcompat.app.a.CameraView;

import com.zaldadex.pdfscanner.cameralib.camera.util.CameraUtil;
import camerasize.CameraSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPreviewSetupTask implements Function0<Object> {
    public final CameraHelper helper;
    public final int width;
    public final int height;
    public final CameraView view;
    public final int cbWidth;
    public final int cbHeight;
    public final SharedPreferences prefs;

    public CameraPreviewSetupTask(CameraHelper cameraController, int width, int height, CameraView cameraView, int cbWidth, int cbHeight, SharedPreferences sharedPreferences) {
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
        CameraHelper cameraController = this.helper;
        // openCamera may open the camera. When it is still null afterwards, the task returns
        // early.
        cameraController.openCamera();
        try {
            Camera camera = cameraController.camera;
            if (camera == null) {
                // This early return skips startPreview.
                return Unit.INSTANCE;
            }
            // Any Throwable from sizing or posting is swallowed, so startPreview below still runs
            // with whatever preview size the helper already held.
            CameraSize calculate = CameraUtil.INSTANCE.getBestCameraPreviewSize(camera, new CameraSize(width, height));
            // The size is stored on the helper before the post, so the helper holds it before the
            // posted saver hands it to the view.
            cameraController.cameraPreviewSize = calculate;
            // cbWidth and cbHeight pass through unchanged; the saver writes the size to
            // preferences only when one of them is 0.
            cameraView.post(new PreviewSizeSaver(cameraView, calculate, cbWidth, cbHeight, sharedPreferences));
        } catch (Throwable unused) {
        }
        cameraController.startPreview();
        return Unit.INSTANCE;
    }
}
