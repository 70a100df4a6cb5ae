package effect;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** The grayscale effect of the grayscale filter group. */
public class GrayscaleFilter extends GPUImageGrayscaleFilter {
}
