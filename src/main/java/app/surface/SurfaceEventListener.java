package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceEventListener {
    void onSurfaceDetached(SurfaceHolder surfaceHolder);

    void onTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height);

    void onSurfaceReady(SurfaceHolder surfaceHolder);

    void onSurfaceSizeChanged(SurfaceHolder holder, int format, int width, int height);

    boolean onTextureDestroyed(SurfaceTexture surfaceTexture);
}
