/*
 * Maps the 0 to 1 value linearly onto GPUImage contrast 0 to 2; the constructor applies the
 * neutral 0.5, which is contrast 1.
 */
package adjustable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/** Contrast as an adjustment: 0 gives contrast 0, 0.5 leaves it, 1 doubles it. */
public class ContrastFilter extends GPUImageContrastFilter implements AdjustableAiFilter {
    private float value;

    public ContrastFilter() {
        setValue(initialize());
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public void setValue(float value) {
        this.value = value;
        // For example, 0.75 gives contrast 1.5 and 0.25 gives 0.5.
        setContrast(value * 2.0f);
    }

    @Override
    public float initialize() {
        return 0.5f;
    }
}
