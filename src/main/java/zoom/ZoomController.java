package zoom;

import android.hardware.Camera;

/** Sets the camera's zoom from a fraction: 0 is no zoom, 1 the camera's largest zoom. */
public final class ZoomController {

    public final void applyZoom(Camera camera, float fraction) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null || !parameters.isZoomSupported()) {
                return;
            }
            int maxZoom = parameters.getMaxZoom();
            // Out-of-range fractions are clamped, so 1.5 acts as 1 and -0.2 as 0.
            float clamped = Math.max(0.0f, Math.min(1.0f, fraction));
            // Example: fraction 0.5 with max zoom 30 gives zoom 15. Fraction 0.51 gives
            // round(15.3) = 15.
            int zoom = Math.round(clamped * maxZoom);
            // The parameters are written only when the zoom changes.
            if (zoom != parameters.getZoom()) {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // A camera that was released or is busy keeps its zoom.
        }
    }
}
