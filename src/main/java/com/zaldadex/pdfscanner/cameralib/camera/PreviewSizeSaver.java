/*
 * Hands a chosen preview size to the CameraView, and saves that size to shared preferences when
 * the saved width or height is missing.
 */
package com.zaldadex.pdfscanner.cameralib.camera;

import android.content.SharedPreferences;

import androidx.appcompat.app.a.CameraView;

import camerasize.CameraSize;

public final class PreviewSizeSaver implements Runnable {
    public final CameraView      view;
    public final CameraSize      previewSize;
    public final int             cbWidth;
    public final int             cbHeight;
    public final SharedPreferences prefs;

    public PreviewSizeSaver(CameraView view, CameraSize size, int w, int h, SharedPreferences prefs) {
        this.view = view;
        this.previewSize = size;
        this.cbWidth = w;
        this.cbHeight = h;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        CameraView  cameraView    = this.view;
        CameraSize  previewSize   = this.previewSize;
        cameraView.setCameraPreviewSize(previewSize);
        // Either one being 0 counts as missing; for example, cbWidth 0 with cbHeight 720 still
        // stores both dimensions.
        if (this.cbWidth == 0 || this.cbHeight == 0) {
            SharedPreferences sharedPreferences = this.prefs;
            // The width and height are written in two separate edits, each committed
            // asynchronously with apply.
            sharedPreferences.edit().putInt("pi_cbpw", previewSize.width).apply();
            sharedPreferences.edit().putInt("pi_cbph", previewSize.height).apply();
        }
    }
}
