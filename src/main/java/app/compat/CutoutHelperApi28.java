/*
 * API 28 helpers for cutout mode, foreground job importance and ImageDecoder allocators;
 * BitmapHeaderListener uses the two allocator setters.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class CutoutHelperApi28 {
    public static void setShortEdgesCutout(WindowManager.LayoutParams layoutParams) {
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setImportantInForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setHardwareAllocator(ImageDecoder imageDecoder) {
        // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        // Allocator 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
}
