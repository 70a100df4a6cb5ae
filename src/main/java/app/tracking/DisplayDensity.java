package app.tracking;

import android.content.res.Resources;

/** The screen's density, read once: BitmapDecoder decodes the SDK's images to it. */
public final class DisplayDensity {
    private DisplayDensity() {
    }

    public static final class DensityValues {
        /** The screen's density in dots per inch. */
        public static final int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        private DensityValues() {
        }
    }
}
