package effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** The colour-inverting effect of the reverse-colour group, run with the shaders it is given. */
public class InvertColorFilter extends GPUImageFilter {
    /**
     * Both shader sources go to GPUImageFilter exactly as given.
     */
    public InvertColorFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
