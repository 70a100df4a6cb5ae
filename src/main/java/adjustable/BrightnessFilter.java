package adjustable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** Brightness as an adjustment: 0.5 leaves it, 0 darkens by half, 1 lightens by half. */
public class BrightnessFilter extends GPUImageBrightnessFilter implements AdjustableAiFilter {
    private float value;

    public BrightnessFilter() {
        // Applies the neutral value right away, so a new filter leaves the picture unchanged.
        setValue(initialize());
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public void setValue(float value) {
        this.value = value;
        // Centred on 0.5: a value of 0.8 gives brightness 0.3, and 0.2 gives -0.3.
        setBrightness(value - 0.5f);
    }

    @Override
    public float initialize() {
        return 0.5f;
    }
}
