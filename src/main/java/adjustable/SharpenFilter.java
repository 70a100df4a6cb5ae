/*
 * Maps the 0 to 1 value linearly onto sharpness -4 to 4; the constructor applies the neutral 0.5,
 * which is sharpness 0.
 */
package adjustable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** Sharpness as an adjustment: 0.5 leaves it, 0 blurs (-4), 1 sharpens (+4). */
public class SharpenFilter extends GPUImageSharpenFilter implements AdjustableAiFilter {
    private float value;

    public SharpenFilter() {
        setValue(initialize());
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public void setValue(float value) {
        this.value = value;
        // For example, 0.75 gives (0.25) × 8 = 2 and 0.25 gives -2.
        setSharpness((value - 0.5f) * 8.0f);
    }

    @Override
    public float initialize() {
        return 0.5f;
    }
}
